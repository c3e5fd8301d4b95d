// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDeciderAdapter: decides whether a pull may start a refresh or a load more.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

public class ScrollBoundaryDeciderAdapter {

    /** A pull down may refresh when the content cannot scroll further up. */
    public boolean canRefresh(View content) {
        return !content.canScrollVertically(-1);
    }

    /** A pull up may load more when the content cannot scroll further down. */
    public boolean canLoadmore(View content) {
        return !content.canScrollVertically(1);
    }
}
