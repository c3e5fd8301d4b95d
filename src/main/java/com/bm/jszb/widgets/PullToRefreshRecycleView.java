/*
 * Wraps a RecyclerView in a pull-to-refresh container by overriding the view hooks of
 * PullToRefreshBase. The hooks inflate one layout and find the SmartRefreshLayout, the
 * RecyclerView and the empty view by id. Emptiness is judged from the adapter's item count.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.jszb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {


    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View inflaterRootView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.widget_pull_to_recycle_view, this, true);
    }

    @Override
    protected SmartRefreshLayout initSmartRefreshLayout(View rootView) {
        return (SmartRefreshLayout) rootView.findViewById(R.id.smart);
    }

    @Override
    protected RecyclerView initRefreshContentView(View rootView) {
        return (RecyclerView) rootView.findViewById(R.id.recyclerView);
    }

    @Override
    protected NetUnConnectEmptyRefreshView getEmptyView(View mRootView) {
        return (NetUnConnectEmptyRefreshView) mRootView.findViewById(R.id.empty_view);
    }

    @Override
    protected boolean isChildViewEmpty() {
        RecyclerView.Adapter adapter = refreshView.getAdapter();
        // A null adapter counts as empty, the same as an adapter with zero items.
        return (adapter == null || adapter.getItemCount() == 0);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Adds nothing to the base setup.
        super.init(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        refreshView.setAdapter(adapter);
    }
}
