/*
 * Turns touches into page moves on the reading state kept by BaseReadView, and draws the current
 * page. A touch that stays within the touch slop is a tap, judged by which horizontal third it
 * lands in. A touch that leaves the slop is a swipe, judged by its horizontal distance. Both end
 * in flip, which calls nextPage or prePage and reports onFlip only on success. onDraw prefers the
 * page's cached bitmap, stretched over the whole view; otherwise it lays out the page text inside
 * a 16dp margin.
 */
package com.bm.jszb.read.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bm.jszb.read.bean.PageBean;
import com.bm.jszb.read.enums.BookStatus;
import com.bm.jszb.read.listener.OnReadStateChangeListener;
import com.bm.jszb.read.util.CacheBookInfoHelper;
import com.bm.jszb.read.util.CacheBookInfoHelperIml;

/**
 * 翻页阅读视图：点击左侧三分之一或向右滑动翻到上一页，点击右侧三分之一或向左滑动翻到下一页，
 * 点击中间回调onCenterClick；每次翻页成功回调onFlip。页面有缓存图片时显示图片，否则显示页的文字。
 */
public class PageWidget extends BaseReadView {
    private final TextPaint mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mPadding;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public PageWidget(Context context, int bookId, OnReadStateChangeListener listener) {
        // Uses CacheBookInfoHelper. The package-private constructor accepts any
        // CacheBookInfoHelperIml instead.
        this(context, bookId, listener, new CacheBookInfoHelper());
    }

    PageWidget(Context context, int bookId, OnReadStateChangeListener listener, CacheBookInfoHelperIml cacheHelper) {
        super(context, bookId, listener, cacheHelper);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                // Returning true on down is what makes the view receive the later move and up
                // events of the same gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Either axis past the slop turns the gesture into a move, so it no longer counts
                // as a tap.
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    float dx = event.getX() - mDownX;
                    // Only horizontal distance decides, so a mostly vertical drag flips nothing.
                    // With a slop of 8px, dx -40 goes to the next page and dx 40 to the previous
                    // one.
                    if (Math.abs(dx) > mTouchSlop) {
                        flip(dx < 0);
                    }
                } else {
                    onTap(event.getX());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onTap(float x) {
        int width = getWidth();
        // With width 900, x below 300 goes back, x above 600 goes forward, and 300 to 600 is the
        // centre.
        if (x < width / 3f) {
            flip(false);
        } else if (x > width * 2 / 3f) {
            flip(true);
        } else if (mListener != null) {
            mListener.onCenterClick();
        }
    }

    private void flip(boolean next) {
        BookStatus status = next ? nextPage() : prePage();
        if (status == BookStatus.LOAD_SUCCESS && mListener != null) {
            mListener.onFlip();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = getCurrentPageBitmap();
        // A recycled bitmap cannot be drawn, so drawing falls back to the page text.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
            return;
        }
        PageBean page = getCurrentPage();
        if (page == null || TextUtils.isEmpty(page.context)) {
            return;
        }
        int textWidth = getWidth() - 2 * mPadding;
        if (textWidth <= 0) {
            return;
        }
        // Rebuilt on every draw with 1.2 line spacing, wrapping the text to the width inside the
        // margins.
        StaticLayout layout = new StaticLayout(page.context, mTextPaint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        canvas.save();
        canvas.translate(mPadding, mPadding);
        layout.draw(canvas);
        canvas.restore();
    }
}
