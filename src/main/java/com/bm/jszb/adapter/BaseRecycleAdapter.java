/*
 * Base RecyclerView adapter holding a list of beans. onCreateViewHolder inflates the subclass's
 * layout and asks it for a holder, and the framework's position-based bind is routed to the
 * subclass's bind with the bean at that position. setmData replaces the list and refreshes every
 * row, while addMdata appends and notifies only the new range.
 */
package com.bm.jszb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;
    protected OnRecycleItemClickListener<T> onRecycleItemClickListener;

    @Override
    public void onBindViewHolder(K holder, int position) {
        onBindViewHolder(mData.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setmData(List<T> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's params be read against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return onCreateHolder(view, viewType);
    }

    protected abstract K onCreateHolder(View rootView, int viewType);

    protected abstract int getLayoutId();

    protected abstract void onBindViewHolder(T bean, K holder, int position);


    public OnRecycleItemClickListener<T> getOnRecycleItemClickListener() {
        return this.onRecycleItemClickListener;
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener<T> onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    /**
     * 添加数据到adapter
     *
     * @param mData 需要添加的数据
     */
    public void addMdata(List<T> mData) {
        if (mData != null) {
            // With no list yet, the given list itself becomes mData; later appends go into it
            // through addAll, so it must be mutable.
            if (this.mData == null) {
                setmData(mData);
            } else {
                // For example, with 10 rows and 5 new beans, the insert is reported as 5 items
                // starting at position 10.
                int positionStart = this.mData.size();
                this.mData.addAll(mData);
                notifyItemRangeInserted(positionStart, mData.size());

            }
        }
    }

    public List<T> getmData() {
        return mData;
    }


    /**
     * 点击监听
     *
     * @param <T>
     */
    public interface OnRecycleItemClickListener<T> {
        void onRecycleItemClick(BaseRecycleAdapter adapter, int position, T bean);
    }

}
