package com.bm.jszb.easeuidemo.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class ViewHeightUtil {
    private static ViewHeightUtil instance;

    public static ViewHeightUtil getInstance() {
        if (instance == null) {
            instance = new ViewHeightUtil();
        }
        return instance;
    }

    /**
     * Sets the grid's height to hold all its rows (numColumns items a row), so it can sit inside
     * a scroll view.
     */
    public void setListViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
