/*
 * Draws the adapter's section titles as an even vertical column, and maps touches to a section
 * index. The sections are read from the SectionIndexer on setListView and again on every press. A
 * section is reported to the listener only when the finger enters a different one than last time,
 * and lifting the finger clears that memory.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

/**
 * 字母索引条：竖排显示适配器的分组标题(getSections)，按下或滑到某个标题时回调OnRecycleViewSelectionListener
 */
public class RecycleViewSideBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionIndexer mIndexer;
    private OnRecycleViewSelectionListener mListener;
    /**
     * Each section is converted with String.valueOf, so a null entry is drawn as "null".
     */
    private String[] mSections = new String[0];
    /**
     * -1 means nothing is selected, so the first section touched is always reported.
     */
    private int mSelected = -1;

    public RecycleViewSideBar(Context context) {
        this(context, null);
    }

    public RecycleViewSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setListView(SectionIndexer indexer, OnRecycleViewSelectionListener listener) {
        mIndexer = indexer;
        mListener = listener;
        refreshSections();
    }

    private void refreshSections() {
        Object[] sections = mIndexer == null ? null : mIndexer.getSections();
        if (sections == null) {
            mSections = new String[0];
        } else {
            mSections = new String[sections.length];
            for (int i = 0; i < sections.length; i++) {
                mSections[i] = String.valueOf(sections[i]);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSections.length == 0) {
            return;
        }
        // Rows share the height between the paddings evenly. For example, 520 px and 26 sections
        // give rows of 20 px.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mSections.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < mSections.length; i++) {
            // The ascent is negative, so subtracting half of (descent + ascent) puts the text's
            // vertical centre on the row's centre.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(mSections[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 列表数据可能在setListView之后才加载，按下时取最新的分组
                refreshSections();
            // ACTION_DOWN falls through to here, so pressing on a section selects it at once.
            case MotionEvent.ACTION_MOVE:
                select(sectionAt(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that the next press reports a section again, even if it is the same
                // one.
                mSelected = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int sectionAt(float y) {
        if (mSections.length == 0) {
            return -1;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mSections.length;
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        // Touches above or below the column are clamped to the first or last section. For example,
        // a negative y gives 0.
        return Math.max(0, Math.min(index, mSections.length - 1));
    }

    private void select(int index) {
        // Skips -1 and the section already reported, so a slow drag inside one row calls the
        // listener once.
        if (index < 0 || index == mSelected) {
            return;
        }
        mSelected = index;
        if (mListener != null) {
            mListener.onSelection(mSections[index], index);
        }
    }

    public interface OnRecycleViewSelectionListener {
        void onSelection(String headerString, int position);
    }
}
