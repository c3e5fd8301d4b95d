/*
 * Shows each system push message as one text row laid out by adapter_system_push. createViewHolder
 * returns an empty holder whose mContentTV is filled through its @BindView annotation. bindView
 * then writes the bean's message content into that view.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class SystemPushAdapter extends BaseSingleLayoutListViewAdapter<SystemPushBean, SystemPushAdapter.SystemPushHolder> {
    @Override
    protected SystemPushHolder createViewHolder(Context context, View convertView) {
        return new SystemPushHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_system_push;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, SystemPushHolder mHolder, SystemPushBean bean) {
        mHolder.mContentTV.setText(bean.getMessageContent());
    }

    /**
     * This is a plain holder object, not a view. Its single field is set from the row view by the
     * matching ViewBinder.
     */
    class SystemPushHolder {

        @BindView(R.id.tv_content)
        TextView mContentTV;
    }
}
