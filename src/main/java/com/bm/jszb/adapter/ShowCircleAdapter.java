/*
 * Adapter for show-circle items. Each row is inflated from adapter_show_circle into a holder that
 * binds no views. onBindViewHolder does nothing, so each row shows the layout as inflated.
 */
package com.bm.jszb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.jszb.R;
import com.bm.jszb.bean.showcircle.ShowCircleBean;

public class ShowCircleAdapter extends BaseRecycleAdapter<ShowCircleBean, ShowCircleAdapter.BaseShowCircleHolder> {
    /**
     * This inflates the row directly with attachToRoot false, leaving attachment to the
     * RecyclerView. onCreateHolder builds the same holder type from an already inflated root.
     */
    @Override
    public BaseShowCircleHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_show_circle,parent,false);
        return new BaseShowCircleHolder(view);
    }

    @Override
    protected BaseShowCircleHolder onCreateHolder(View rootView, int viewType) {
        return new BaseShowCircleHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_show_circle;
    }

    @Override
    protected void onBindViewHolder(ShowCircleBean bean, BaseShowCircleHolder holder, int position) {

    }

    public class BaseShowCircleHolder extends RecyclerView.ViewHolder {

        public BaseShowCircleHolder(View itemView) {
            super(itemView);
        }
    }
}
