/*
 * Wraps a ListView in a pull-to-refresh container by overriding the view hooks of
 * PullToRefreshBase. The hooks inflate one layout and pull the SmartRefreshLayout, the list and
 * the empty view out of it. init reads an optional divider drawable and height from XML
 * attributes. It then installs a scroll-boundary decider, so a pull starts a refresh only while
 * the list is at its top or has nothing to scroll.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bm.jszb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshListView);
        // Index 0 is the divider drawable and index 1 is its height; both follow the attribute
        // order of the PullToRefreshListView styleable.
        Drawable drawable = array.getDrawable(0);
        int dividerHeight = array.getDimensionPixelOffset(1, 0);
        array.recycle();
        // A missing attribute keeps the ListView's own divider, and a height of 0 keeps its own
        // height, so neither is overwritten with a blank value.
        if (drawable != null) {
            refreshView.setDivider(drawable);
        }
        if (dividerHeight != 0) {
            refreshView.setDividerHeight(dividerHeight);
        }
        // The refresh layout asks this decider whether a downward pull may start a refresh; the
        // answer comes from canRefresh below.
        getmRefreshView().setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canRefresh(View content) {
                return PullToRefreshListView.this.canRefresh();
            }
        });
    }

    @Override
    protected View inflaterRootView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.widget_pull_list_view, this, true);
    }

    @Override
    protected SmartRefreshLayout initSmartRefreshLayout(View mRootView) {
        return (SmartRefreshLayout) mRootView.findViewById(R.id.refresh);
    }

    @Override
    protected ListView initRefreshContentView(View mRootView) {
        return (ListView) mRootView.findViewById(R.id.lv_list_view);
    }

    @Override
    protected NetUnConnectEmptyRefreshView getEmptyView(View mRootView) {
        return (NetUnConnectEmptyRefreshView) mRootView.findViewById(R.id.emptyView);
    }

    @Override
    protected boolean isChildViewEmpty() {
        Adapter mAdapter = refreshView.getAdapter();
        // A null adapter counts as empty, the same as an adapter with no rows.
        return (mAdapter == null || mAdapter.getCount() == 0);
    }

    public void setAdapter(ListAdapter mAdapter) {
        refreshView.setAdapter(mAdapter);
    }

    /**
     * Returns true when a pull should refresh rather than scroll the list. For example, with the
     * first visible position at 0 and that child's top at -5, the list is part-way scrolled and
     * the result is false. With the top at 0 the result is true.
     */
    private boolean canRefresh() {
        //当isEmpty时，不滚动
        if (mEmptyView != null && mEmptyView.isShowToUser()) {
            return true;
        }

        ListView mListView = getRefreshView();
        //当listView为空时，不滚动
        ListAdapter mAdapter = mListView.getAdapter();
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return true;
        }
        int position = mListView.getFirstVisiblePosition();
        if (position > 0) {
            return false;
        }
        // The position is always 0 at this point, so this reads the first child; a null child
        // leaves the result true.
        final View view = mListView.getChildAt(position);
        if (view != null) {
            final int top = view.getTop();
            if (top < 0) {
                return false;
            }
        }
        return true;
    }

}
