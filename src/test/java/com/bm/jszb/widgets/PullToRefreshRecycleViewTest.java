/*
 * Runs the paged list through a real refresh layout. A listener logs each refresh and load-more
 * request with its page numbers. The view is measured and laid out at 480×800 so that touches land
 * inside it. Then an automatic refresh, a pull-up, finishByListEmpty and a second pull-up are
 * played on the main looper. The expected log shows that the refresh asks for page 1 and the first
 * pull-up for page 2 with size 10. After an empty page, the same page 2 is asked for again, not
 * page 3.
 */
package com.bm.jszb.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paged list: a pull up asks for the next page, and a page that came back empty is asked for again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the list needs no app start-up
public class PullToRefreshRecycleViewTest {

    @Test
    public void pullUpLoadsNextPageAndAnEmptyPageIsAskedForAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecycleView view = new PullToRefreshRecycleView(activity, Robolectric.buildAttributeSet().build());
        final List<String> asked = new ArrayList<>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int pageNumber, int pageSize, RefreshLayout layout) {
                asked.add("refresh " + pageNumber);
                // The refresh is ended here so the layout leaves its refreshing state before the
                // pull-up; load-more requests are left open for the view to close.
                layout.finishRefresh();
            }

            @Override
            public void onLoadMore(int pageNumber, int pageSize, RefreshLayout layout) {
                asked.add("more " + pageNumber + "/" + pageSize);
            }
        });
        activity.setContentView(view);
        // Exact measure specs and layout give the list a real size, so the touches at x 240 fall
        // on it.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        view.getmRefreshView().autoRefresh();
        // Idling the looper lets the refresh started by autoRefresh reach the listener before the
        // first pull-up.
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(view.getmRefreshView());
        view.finishByListEmpty();
        pullUp(view.getmRefreshView());

        assertEquals(Arrays.asList("refresh 1", "more 2/10", "more 2/10"), asked);
    }

    /**
     * Plays one finger drag upward at x 240: down at y 600, moves to 400 and then 200, and up at
     * 200, with events 10 ms apart. The looper is then idled so that any load-more callback runs
     * before the caller checks the log.
     */
    private static void pullUp(View layout) {
        long now = SystemClock.uptimeMillis();
        float[] ys = {600, 400, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 10, actions[i], 240, ys[i], 0);
            layout.dispatchTouchEvent(event);
            // Events come from a pool through obtain, so each is handed back after dispatch.
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
