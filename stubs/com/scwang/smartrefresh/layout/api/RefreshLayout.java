// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the finish calls a refresh or load-more listener makes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishRefresh(boolean success);

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
