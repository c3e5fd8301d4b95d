/*
 * Spaces out grid items, and paints the gaps, for a RecyclerView using a grid. getItemOffsets
 * divides the gap among columns using the span count from getSpanCount. onDraw fills the reserved
 * gap around each visible child with mPaint.
 */
package com.bm.jszb.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格列表的间隔：列与列、行与行之间留出space像素，并用color填充间隔
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final Paint mPaint;

    public GridDividerItemDecoration(int space, int color) {
        mSpace = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed or not yet bound have no adapter position, so they get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // 每列分到相同的总间隔，列宽保持一致
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Only items in the first row get no top gap, so there is no gap above the grid.
        outRect.top = position >= spanCount ? mSpace : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Fills the band above the child, widened by mSpace on both sides so the corners where
            // row and column gaps meet are also painted.
            c.drawRect(left - mSpace, top - mSpace, right + mSpace, top, mPaint);
            c.drawRect(right, top, right + mSpace, bottom, mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Any other layout manager is treated as a single column. The column is then always 0 and
        // both side offsets are 0.
        return 1;
    }
}
