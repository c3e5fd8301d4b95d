/*
 * Extends BGABanner for page-style reading. A tap in the middle third of the width fires
 * onCenterClick, and every page change fires onFlip. setData also remembers the model list, so
 * getCurrentObject can return the model of the visible page. setAdapter wraps an adapter that
 * receives this banner's own type.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 阅读用的BGABanner：点击中间三分之一回调onCenterClick，翻到另一页回调onFlip；
 * 可取得当前页的数据对象
 */
public class CenterFlipBGABanner extends BGABanner {
    private OnCenterFlipListener mListener;
    private List<?> mModels;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public CenterFlipBGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterFlipBGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Registered on super in the constructor so onFlip fires for every selected page,
        // including before any listener is set; the null check covers that case.
        super.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onFlip();
                }
            }
        });
    }

    public void setmListener(OnCenterFlipListener listener) {
        mListener = listener;
    }

    /**
     * Wraps the caller's adapter so fillBannerItem receives this CenterFlipBGABanner instead of
     * the base BGABanner type.
     */
    public <V extends View, M> void setAdapter(final Adapter<V, M> adapter) {
        super.setAdapter(new BGABanner.Adapter<V, M>() {
            @Override
            public void fillBannerItem(BGABanner banner, V itemView, M model, int position) {
                adapter.fillBannerItem(CenterFlipBGABanner.this, itemView, model, position);
            }
        });
    }

    @Override
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        // Kept before calling super so getCurrentObject can index the same list the banner shows.
        mModels = models;
        super.setData(layoutResId, models, tips);
    }

    @Override
    public void setData(List<View> views, List<? extends Object> models, List<String> tips) {
        mModels = models;
        super.setData(views, models, tips);
    }

    /**
     * 当前页的数据对象，没有数据时为null
     */
    public Object getCurrentObject() {
        int index = getCurrentItem();
        // Returns null when there is no data or the index falls outside the list.
        return mModels != null && index >= 0 && index < mModels.size() ? mModels.get(index) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A press counts as a tap only if the finger moved less than the system touch slop
                // on both axes, which keeps swipes from firing onCenterClick.
                boolean isTap = Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop;
                float third = getWidth() / 3f;
                // With a width of 900, third is 300, so only taps with 300 < x < 600 count as
                // center clicks.
                if (isTap && ev.getX() > third && ev.getX() < third * 2 && mListener != null) {
                    mListener.onCenterClick();
                }
                break;
            default:
                break;
        }
        // Every event is still passed to BGABanner, so swiping and page selection keep working
        // after a center tap.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnCenterFlipListener {
        void onCenterClick();

        void onFlip();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(CenterFlipBGABanner banner, V itemView, M model, int position);
    }
}
