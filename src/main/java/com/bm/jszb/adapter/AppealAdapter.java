/*
 * Lists appeal reasons with a single choice. Tapping a row makes its bean the chosen one and
 * redraws every row, and onBindViewHolder shows the check image only on the row whose bean is that
 * object. getmChoiceBean returns the current choice, null until a row is tapped.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AppealBean;

/**
 * 申诉
 */
public class AppealAdapter extends BaseRecycleAdapter<AppealBean, AppealAdapter.AppealHolder>
{

    /**
     * Compared by reference with ==, so only the very object from the data list counts as chosen.
     */
    private AppealBean mChoiceBean;

    @Override
    protected AppealHolder onCreateHolder(View rootView, int viewType)
    {
        return new AppealHolder(rootView);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.adapter_appeal;
    }

    @Override
    protected void onBindViewHolder(final AppealBean bean, AppealHolder holder, int position)
    {
        // Visibility is written only when it differs from the wanted state, so a recycled holder
        // that already matches is left alone.
        if (mChoiceBean == bean && holder.mChoicePic.getVisibility() == View.INVISIBLE)
        {
            holder.mChoicePic.setVisibility(View.VISIBLE);
        } else if (mChoiceBean != bean && holder.mChoicePic.getVisibility() == View.VISIBLE)
        {
            holder.mChoicePic.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the row that is already chosen does nothing, so a choice can be moved
                // but not cleared by tapping.
                if (bean != mChoiceBean)
                {
                    mChoiceBean = bean;
                    notifyDataSetChanged();
                }
            }
        });
        holder.mContentTV.setText(bean.getComplaintName());
    }

    class AppealHolder extends BaseRecycleHolder
    {
        @BindView(R.id.tv_count)
        TextView mContentTV;
        @BindView(R.id.iv_choice)
        ImageView mChoicePic;

        public AppealHolder(View itemView)
        {
            super(itemView);
        }
    }


    public AppealBean getmChoiceBean()
    {
        return mChoiceBean;
    }
}
