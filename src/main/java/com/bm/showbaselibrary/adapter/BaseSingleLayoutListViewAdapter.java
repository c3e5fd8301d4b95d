/*
 * List adapter base for rows that all use one layout. branchDispose inflates a row only when no
 * recycled view is supplied, and keeps its holder in the view tag. It then binds the current item
 * through the subclass hooks. Optionally, it also reports taps on the whole row.
 */
package com.bm.showbaselibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @类   描   述：单一布局，抽取 holder 、initView
 */
public abstract class BaseSingleLayoutListViewAdapter<DataType, ViewHolder> extends BaseListViewAdapter<DataType> {

    @Override
    protected View branchDispose(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // The holder is set as the tag before ButterKnife binds its fields. disposeFixedLogic then
        // runs once per inflated view, with the position at inflation time, so per-item data
        // belongs in bindView instead.
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
            mHolder = createViewHolder(mContext, convertView);
            convertView.setTag(mHolder);
            ButterKnife.bind(mHolder, convertView);
            disposeFixedLogic(position, convertView, mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        //当前数据源
        final DataType bean = getItem(position);
        // A null item skips binding, so a recycled row keeps whatever the earlier item left in it.
        if (bean != null) {
            bindView(position, convertView, parent, mHolder, bean);
        }
        if (isNeedRootViewClick()) {
            final ViewHolder o = mHolder;
            // The listener is replaced on every call so that it captures this call's position and
            // bean, not those of the item that last used the recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRootViewClick(position, o, bean);
                }
            });
        }
        return convertView;
    }

    /**
     * 初始化创建 viewHolder
     */
    protected abstract ViewHolder createViewHolder(Context context, View convertView);

    /**
     * 处理固定逻辑（控件初始化、控件间逻辑处理【eg:点击控件间联动】）
     */
    protected void disposeFixedLogic(int position, View convertView, ViewHolder mHolder) {
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 数据绑定
     */
    protected abstract void bindView(int position, View convertView, ViewGroup parent, ViewHolder mHolder, DataType bean);

    /**
     * 是否 所有数据都是单布局，根View是否需要点击事件处理
     */
    protected boolean isNeedRootViewClick() {
        return false;
    }

    /**
     * root view 监听事件通知。只有在设定为 true 的时候才会有效
     */
    protected void onRootViewClick(int position, ViewHolder mHolder, DataType bean) {
    }
}
