/*
 * Draws a Drawable divider between items of a vertical or horizontal linear RecyclerView.
 * getItemOffsets reserves the divider's intrinsic size after each item except the last. onDraw
 * paints the divider into that space. Both methods skip the last adapter item through isLast, and
 * both do nothing when no divider is available.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：条目之间画Drawable（默认系统的listDivider），最后一项后面不画
 */
public class NormalItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private Drawable mDivider;

    /**
     * @param orientation LinearLayoutManager.VERTICAL或HORIZONTAL
     */
    public NormalItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Reads listDivider from the context's theme. The attribute can be absent, leaving
        // mDivider null.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * A null drawable is ignored so the theme divider stays. Returns this so the call can be
     * chained after the constructor.
     */
    public NormalItemDecoration setDrawable(Drawable drawable) {
        if (drawable != null) {
            mDivider = drawable;
        }
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item reserves nothing, so no gap remains at the end of the list.
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists reserve space below each item and horizontal lists reserve space to
            // its right, matching where onDraw places the divider.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                // The divider spans the parent's width inside its padding, starting just below the
                // child's bottom margin.
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter nothing is treated as last. NO_POSITION (-1) can only match when the
        // adapter has zero items.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
