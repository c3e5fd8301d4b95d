/*
 * Supplies a ListView with rows from mData. getView takes the context and inflater from the first
 * parent it sees, then hands each row to branchDispose in the subclass. setData, addData and
 * removeData change the list and then call notifyDataSetChanged, so the ListView refreshes after
 * each change.
 */
package com.bm.showbaselibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @类   描   述：ListView 适配器基类，持有数据源；mContext 与 mInflater 取自首次 getView 的 parent
 */
public abstract class BaseListViewAdapter<DataType> extends BaseAdapter {

    /**
     * Null until setData or addData. The getters treat null as an empty list.
     */
    protected List<DataType> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DataType getItem(int position) {
        // With non-null data, an out-of-range position throws from List.get.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Filled once from the first parent, so subclasses can use mContext and mInflater inside
        // branchDispose but not before the first getView.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return branchDispose(position, convertView, parent);
    }

    /**
     * 分支处理：按 position 返回该行的 View
     */
    protected abstract View branchDispose(int position, View convertView, ViewGroup parent);

    /**
     * 替换数据源并刷新
     */
    public void setData(List<DataType> data) {
        // The list is stored as is, so later addData calls append to the caller's list.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新；尚无数据源时新建
     */
    public void addData(List<DataType> data) {
        // addData on an adapter with no data creates a new list rather than failing.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据并刷新
     */
    public void removeData() {
        // A new list is assigned instead of clearing the old one, so a list given to setData is
        // left as it was.
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<DataType> getmData() {
        return mData;
    }
}
