/*
 * Base ViewHolder that binds a subclass's ButterKnife-annotated views against the item view in its
 * constructor, and keeps the item view's Context for binding code.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView的ViewHolder基类：构造时用ButterKnife绑定子类的@BindView，并持有条目的Context
 */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {
    public Context mContext;

    public BaseRecycleHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return mContext;
    }
}
