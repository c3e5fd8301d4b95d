package com.bm.jszb.ui.view.activity.magazine;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find -> 杂志: an ordinary magazine's issues, and the pages of a serial one. */
@RunWith(RobolectricTestRunner.class)
public class RecordMagazineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /** Opens the magazine list from the Find tab, scrolls to the row at position (after the banner) and clicks it. */
    private static RecordMagazineActivity openMagazine(int position, String title) throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000002");
        click(main, R.id.tab_find);
        click(main, R.id.ll_magazine);
        RecordMagazineActivity magazines = next(main, RecordMagazineActivity.class);
        final ListView list = ((PullToRefreshListView) magazines.findViewById(R.id.prt_list)).getRefreshView();
        RunningBackend.await(() -> list.getCount() > position);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        shownText(row, title);
        click(row);
        return magazines;
    }

    @Test
    public void anOrdinaryMagazineOpensItsIssues() throws Exception {
        RecordMagazineActivity magazines = openMagazine(2, "健身画报");
        JournalListActivity issues = next(magazines, JournalListActivity.class);
        shownText(issues.findViewById(R.id.title_bar_view_id), "健身画报");
        final RecyclerView grid = ((PullToRefreshRecycleView) issues.findViewById(R.id.rv_journal)).getRefreshView();
        RunningBackend.await(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getChildCount());
        shownText(grid, "2026年12月刊");
    }

    @Test
    public void aSerialMagazinesPagesShowTheirPictures() throws Exception {
        RecordMagazineActivity magazines = openMagazine(1, "健身月刊");
        SteroidHomeActivity home = next(magazines, SteroidHomeActivity.class);
        RunningBackend.await(() -> home.findViewById(R.id.tv_start_read) != null);
        click(home, R.id.tv_start_read);
        ReadLGBBannerActivity reader = next(home, ReadLGBBannerActivity.class);
        final View banner = reader.findViewById(R.id.banner);
        RunningBackend.await(() -> hasPicture(banner));
        assertTrue(hasPicture(banner));

        // a tap in the middle of the page shows the reader's title, whose 返回 leaves
        long now = SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f, y = banner.getHeight() / 2f;
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        click(shownText(reader.findViewById(R.id.rl_title), "返回"));
        assertTrue(reader.isFinishing());
    }

    /** Whether a page of the reader shows a picture that was loaded (not its placeholder). */
    private static boolean hasPicture(View view) {
        if (view instanceof ImageView && view.isShown()) {
            Drawable picture = ((ImageView) view).getDrawable();
            // a loaded picture fades in over the placeholder
            if (picture instanceof TransitionDrawable) {
                picture = ((TransitionDrawable) picture).getDrawable(1);
            }
            return picture instanceof GlideBitmapDrawable;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
