/*
 * Lists CompetitionProjectBean entries through BaseSingleLayoutListViewAdapter and shows each
 * bean's item name in one TextView per row. The base class supplies convertView and the position.
 * This class only gives the layout, creates an empty holder and writes the text.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class CompetitionProjectAdapter extends BaseSingleLayoutListViewAdapter<CompetitionProjectBean ,CompetitionProjectAdapter.CompetitionProjectHolder>{

    @Override
    protected CompetitionProjectHolder createViewHolder(Context context, View convertView) {
        return new CompetitionProjectHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_competition_project;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, CompetitionProjectAdapter.CompetitionProjectHolder mHolder, CompetitionProjectBean bean) {
        mHolder.mContentTV.setText(bean.getItemname());
    }

    class CompetitionProjectHolder{
        @BindView(R.id.tv_content)
        TextView mContentTV;
    }
}
