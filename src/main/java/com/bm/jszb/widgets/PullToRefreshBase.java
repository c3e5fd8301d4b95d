/*
 * An abstract LinearLayout that pairs a SmartRefreshLayout with page counting and an optional
 * empty or no-network overlay. init calls the four abstract factory methods in order: root view,
 * refresh layout, content view, empty view. Since this runs from the constructor, subclass fields
 * are not initialised yet when those methods are called. Pull-to-refresh resets pageNumber to 1,
 * load more increments it, and both pass the page to the listener. The caller then reports the
 * outcome through finishBySuccess, finishByListEmpty or finishByError; these stop the animations,
 * step back a page that loaded nothing, and drive the overlay.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.jszb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, OnLoadmoreListener {

    /**
     * The page number starts at 1; it is set to 1 on refresh and moves up or down by one on load
     * more.
     */
    protected int pageNumber = 1;
    protected T refreshView;
    protected int pageSize;
    private SmartRefreshLayout mRefreshView;
    private OnRefreshListener onRefreshListener;
    protected boolean isShowEmpty;
    protected NetUnConnectEmptyRefreshView mEmptyView;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        View mRootView = inflaterRootView(context);

        // Handlers are attached to the SmartRefreshLayout before the content view is created.
        mRefreshView = initSmartRefreshLayout(mRootView);

        mRefreshView.setOnLoadmoreListener(this);
        mRefreshView.setOnRefreshListener(this);

        refreshView = initRefreshContentView(mRootView);

        // Indices into R.styleable.PullToRefreshBase: 0 forbid refresh, 1 forbid load more, 2 page
        // size (default 10), 3 show the overlay, 4 show its extra button, 5 extra text, 6 empty
        // image, 7 empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshBase);
        pageSize = a.getInteger(2, 10);
        boolean forbidRefresh = a.getBoolean(0, false);
        boolean forbidLoadMore = a.getBoolean(1, false);
        isShowEmpty = a.getBoolean(3, false);

        String emptyContent = a.getString(7);
        Drawable emptyDraw = a.getDrawable(6);

        String extContent = a.getString(5);
        boolean isShowExtView = a.getBoolean(4, false);

        a.recycle();

        if (forbidRefresh) {
            mRefreshView.setEnableRefresh(false);
        }

        if (forbidLoadMore) {
            mRefreshView.setEnableLoadmore(false);
        }

        mEmptyView = getEmptyView(mRootView);

        // bindOtherView hides the content view and shows the overlay until the first loadByNet
        // result.
        if (isShowEmpty && mEmptyView != null) {
            mEmptyView.bindOtherView(refreshView);

            mEmptyView.setEmptyContent(emptyContent);
            mEmptyView.setEmptyDraw(emptyDraw);
            mEmptyView.setShowExtView(isShowExtView);
            mEmptyView.setShowExtContent(extContent);
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
            mRefreshView.setVisibility(VISIBLE);
        }
    }

    protected abstract View inflaterRootView(Context context);

    protected abstract SmartRefreshLayout initSmartRefreshLayout(View rootView);

    protected abstract T initRefreshContentView(View rootView);

    protected abstract NetUnConnectEmptyRefreshView getEmptyView(View rootView);

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is incremented before the callback, so after page 2 the listener is asked for
        // page 3.
        ++pageNumber;
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore(pageNumber, pageSize, refreshlayout);
        } else {
            // With no listener, the footer animation is closed after a 3000 ms delay instead of
            // hanging.
            refreshlayout.finishLoadmore(3000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always goes back to the first page, e.g. from page 4 to 1.
        pageNumber = 1;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(pageNumber, pageSize, refreshlayout);
        } else {
            refreshlayout.finishRefresh(3000);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public int getPageSize() {
        return pageSize;
    }

    public T getRefreshView() {
        return refreshView;
    }

    /**
     * Starts the first load straight through the listener, with no pull gesture, and passes the
     * SmartRefreshLayout as the RefreshLayout.
     */
    public void initData() {
        if (onRefreshListener != null) {
            pageNumber = 1;
            onRefreshListener.onRefresh(pageNumber, pageSize, mRefreshView);
        }
    }

    /**
     * A load more that brought nothing closes the footer and takes back the page it added, e.g. 3
     * to 2, and shows the overlay only if the child holds no items. An empty first page closes the
     * header and shows the empty panel.
     */
    public void finishByListEmpty() {
        if (pageNumber > 1) {
            mRefreshView.finishLoadmore();
            --pageNumber;
            loadByNet(true, isChildViewEmpty());
        } else {
            pageNumber = 1;
            mRefreshView.finishRefresh();
            loadByNet(true, true);
        }
    }

    protected abstract boolean isChildViewEmpty();

    public SmartRefreshLayout getmRefreshView() {
        return mRefreshView;
    }

    /**
     * Animations are closed first; the error panel appears only when the overlay is on and no
     * items are loaded yet.
     */
    public void finishByError() {
        finishBySuccess();
        if (mEmptyView != null && isShowEmpty && isChildViewEmpty()) {
            mEmptyView.serviceConnectError();
        }

        // Only roll back a page that was added by load more
        if (pageNumber > 1) {
            --pageNumber;
        }
    }

    public void finishBySuccess() {
        // At page 1 the request may have come from refresh or from initData, so both the header
        // and the footer are closed.
        if (pageNumber == 1) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadmore();
        } else {
            mRefreshView.finishLoadmore();
        }
    }

    /**
     * Does nothing unless the overlay is on and the subclass supplied one.
     */
    public void loadByNet(boolean isSuccess, boolean contentIsEmpty) {
        if (isShowEmpty && mEmptyView != null)
            mEmptyView.loadByNet(isSuccess, contentIsEmpty);
    }

    public void setUpView(NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView onNetUnConnectEmptyRefreshView) {
        if (mEmptyView != null)
            mEmptyView.setUpView(onNetUnConnectEmptyRefreshView);
    }

    public interface OnRefreshListener {

        void onRefresh(int pageNumber, int pageSize, RefreshLayout smartRefreshLayout);

        void onLoadMore(int pageNumber, int pageSize, RefreshLayout smartRefreshLayout);
    }

    public NetUnConnectEmptyRefreshView getmEmptyView() {
        return mEmptyView;
    }
}
