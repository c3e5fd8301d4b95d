// Stand-in for SmartRefreshLayout 1.x (pull-to-refresh layout): holds its content, a pull down at the top fires refresh, a pull up at the bottom fires load more, and the finish calls end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike SmartRefreshLayout, this stub draws no header or footer and runs no animation: during a
 * pull only the content view moves, and it snaps back on release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private ScrollBoundaryDeciderAdapter decider = new ScrollBoundaryDeciderAdapter();
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    private final Runnable startRefresh = new Runnable() {
        @Override
        public void run() {
            startRefresh();
        }
    };
    private final Runnable endRefresh = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
        }
    };
    private final Runnable endLoadmore = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setScrollBoundaryDecider(ScrollBoundaryDeciderAdapter boundaryDecider) {
        decider = boundaryDecider;
    }

    /** Starts a refresh on the next pass of the main looper, as if pulled; false when one cannot start now. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        post(startRefresh);
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (refreshing || loading) {
            return;
        }
        loading = true;
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        removeCallbacks(endRefresh);
        if (delayed <= 0) {
            endRefresh.run();
        } else {
            postDelayed(endRefresh, delayed);
        }
    }

    /**
     * SmartRefreshLayout passes success on so its header can show a failed refresh; this stub
     * ignores it and ends the refresh at once.
     */
    @Override
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        removeCallbacks(endLoadmore);
        if (delayed <= 0) {
            endLoadmore.run();
        } else {
            postDelayed(endLoadmore, delayed);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /** Follows a gesture until it turns into a pull; true from then on. */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && decider.canRefresh(content)) {
                pull = 1;
            } else if (dy < -touchSlop && enableLoadmore && decider.canLoadmore(content)) {
                pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child takes come here: keep following them, so a pull on empty content works too.
        if (!track(ev) && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
        View content = content();
        if (content == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half speed, only in the direction of the pull.
                content.setTranslationY(pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean far = Math.abs(dy / 2) >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = pull;
                pull = 0;
                if (far && direction > 0) {
                    startRefresh();
                } else if (far && direction < 0) {
                    startLoadmore();
                }
                return true;
            default:
                return true;
        }
    }
}
