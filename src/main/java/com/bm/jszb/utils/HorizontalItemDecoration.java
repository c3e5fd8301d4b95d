/*
 * Adds a fixed left gap before every item except the first in a horizontal RecyclerView.
 */
package com.bm.jszb.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的条目间隔：除第一项外，每项左侧留出space像素
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public HorizontalItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) both give 0, so only real items after the first are
        // shifted.
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? mSpace : 0;
    }
}
