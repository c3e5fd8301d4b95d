/*
 * Receives refreshed or appended page data, and supplies the pull-to-refresh view those results
 * are shown in.
 */
package com.bm.jszb.listeners;

import com.bm.jszb.widgets.PullToRefreshBase;

import java.util.List;

/**
 * 说明: 下拉刷新,上拉加载,结果处理回调
 */
public interface OnPullResultListener<T> {
    /**
     * 下拉刷新需做的事儿
     */
    void onRefreshSuccess(List<T> data);

    /**
     * 上拉加载需做的事儿
     */
    void onLoadMoreSuccess(List<T> data);

    PullToRefreshBase getPullToRefreshBase();
}
