/*
 * Lists selectable positions as one line of address text each, and reports a tapped row to an
 * optional listener.
 */
package com.bm.jszb.adapter.showcircle;

import android.view.View;
import android.widget.TextView;

import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.showcircle.LocalPositionBean;

/**
 * 发布秀圈时可选的位置列表，点击某行回调OnItemClickListener
 */
public class LocalPositionAdapter extends BaseRecycleAdapter<LocalPositionBean, LocalPositionAdapter.LocalPositionHolder> {
    /**
     * May be set or replaced at any time; it is read on each click, not at bind time.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected LocalPositionHolder onCreateHolder(View rootView, int viewType) {
        return new LocalPositionHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        // The platform's one-line layout, whose TextView has the id text1 that the holder looks
        // up.
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void onBindViewHolder(LocalPositionBean bean, final LocalPositionHolder holder, int position) {
        holder.mAddressTV.setText(bean.address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the position stays current
                    // after inserts or removals; it is RecyclerView.NO_POSITION if the row is
                    // gone.
                    mOnItemClickListener.onItemCliick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class LocalPositionHolder extends BaseRecycleHolder {
        final TextView mAddressTV;

        LocalPositionHolder(View itemView) {
            super(itemView);
            mAddressTV = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public interface OnItemClickListener {
        void onItemCliick(View v, int position);
    }
}
