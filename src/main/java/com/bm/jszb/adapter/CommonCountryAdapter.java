/*
 * Shows a list of ChoiceCountryLocalBean items with one TextView row per item, built on
 * BaseRecycleAdapter. The base class takes the layout from getLayoutId and a holder from
 * onCreateHolder, then calls onBindViewHolder to write each bean's name into its row.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCountryLocalBean;

public class CommonCountryAdapter extends BaseRecycleAdapter<ChoiceCountryLocalBean, CommonCountryAdapter.CommonCountryHolder>{


    @Override
    protected CommonCountryHolder onCreateHolder(View rootView, int viewType) {
        return new CommonCountryHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_common_choice_country;
    }

    @Override
    protected void onBindViewHolder(ChoiceCountryLocalBean bean, CommonCountryHolder holder, int position) {
        holder.mCountryNameTV.setText(bean.getName());
    }

    /**
     * The constructor does not set mCountryNameTV; the matching ViewBinder assigns it from the
     * tv_name view.
     */
    public class CommonCountryHolder extends BaseRecycleHolder{

        @BindView(R.id.tv_name)
        TextView mCountryNameTV;

        public CommonCountryHolder(View itemView) {
            super(itemView);
        }
    }
}
