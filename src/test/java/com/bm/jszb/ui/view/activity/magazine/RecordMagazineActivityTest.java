/*
 * Drives the magazine flow under Robolectric, starting from the main screen's Find tab.
 * openMagazine logs a seed user in, opens the magazine list, scrolls to a row, checks its title
 * and clicks it. Each test then follows the activity that the row starts. One test checks an
 * ordinary magazine's issue grid. The other opens a serial magazine's reader, checks that its
 * banner fills the window, sets a page number through the title bar's dialog, shares that page and
 * leaves through 返回. The backend starts once for the class, so both tests read the same seeded
 * data.
 */
package com.bm.jszb.ui.view.activity.magazine;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        // Waits until the list holds more than position rows, so setSelection targets a row that
        // has loaded.
        RunningBackend.await(() -> list.getCount() > position);
        list.setSelection(position);
        // Idling the main looper lets the list lay itself out after setSelection, so getChildAt
        // sees the scrolled children.
        shadowOf(Looper.getMainLooper()).idle();
        // Children are indexed from the first visible row, so the adapter position is shifted. For
        // example, position 2 with first visible position 1 is child 1.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Checks that the row shows the expected title before clicking, so the test cannot open
        // the wrong magazine unnoticed.
        shownText(row, title);
        click(row);
        return magazines;
    }

    @Test
    public void anOrdinaryMagazineOpensItsIssues() throws Exception {
        // Row 2 is 健身画报, an ordinary magazine, which leads to JournalListActivity.
        RecordMagazineActivity magazines = openMagazine(2, "健身画报");
        JournalListActivity issues = next(magazines, JournalListActivity.class);
        shownText(issues.findViewById(R.id.title_bar_view_id), "健身画报");
        final RecyclerView grid = ((PullToRefreshRecycleView) issues.findViewById(R.id.rv_journal)).getRefreshView();
        // The issues load after the screen opens, so the test waits for exactly two cells in the
        // grid.
        RunningBackend.await(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getChildCount());
        shownText(grid, "2026年12月刊");
    }

    @Test
    public void aSerialMagazinesPagesShowTheirPictures() throws Exception {
        // Row 1 is the serial 健身月刊, which leads to SteroidHomeActivity instead of the issue list.
        RecordMagazineActivity magazines = openMagazine(1, "健身月刊");
        SteroidHomeActivity home = next(magazines, SteroidHomeActivity.class);
        // The start-reading view is looked up until it exists, because the home screen's content
        // arrives after the activity starts.
        RunningBackend.await(() -> home.findViewById(R.id.tv_start_read) != null);
        click(home, R.id.tv_start_read);
        ReadLGBBannerActivity reader = next(home, ReadLGBBannerActivity.class);
        final View banner = reader.findViewById(R.id.banner);
        // The banner's picture loads asynchronously, so the test waits for it to be drawn before
        // asserting.
        RunningBackend.await(() -> UserSteps.showsPicture(banner));
        assertTrue(UserSteps.showsPicture(banner));
        View screen = reader.getWindow().getDecorView();
        // Width and height are compared as one "WxH" string, so a failure shows both sizes at
        // once; the banner must match the window exactly.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), banner.getWidth() + "x" + banner.getHeight());

        // a tap in the middle of the page shows the reader's title: its page number goes to page 2,
        // which is shared to the show circle as 第2页, and its 返回 leaves
        tapTheMiddle(banner);
        ViewGroup icons = reader.findViewById(R.id.v_title_container);
        // The first icon in the title container opens the page-number dialog; the second, clicked
        // after the next tap, opens the share dialog.
        click(icons.getChildAt(0));
        Dialog pageNumber = ShadowDialog.getLatestDialog();
        type((TextView) pageNumber.findViewById(R.id.et_page_number), "2");
        click(pageNumber.findViewById(R.id.tv_page_confirm));
        // A second tap shows the title again, so the share icon can be clicked.
        tapTheMiddle(banner);
        click(icons.getChildAt(1));
        // The share dialog can appear late, so the test waits until the latest dialog is a
        // ThirdPartyShareDialog rather than the page-number one.
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ThirdPartyShareDialog);
        // Cell 1 of the share grid is the show-circle target, which starts ShareIssueActivity.
        click(((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_share)).getChildAt(1));
        ShareIssueActivity share = next(reader, ShareIssueActivity.class);
        shownText(share.getWindow().getDecorView(), "第2页");
        back(share);
        click(shownText(reader.findViewById(R.id.rl_title), "返回"));
        // isFinishing confirms that 返回 closed the reader, not just the title.
        assertTrue(reader.isFinishing());
    }

    /**
     * Sends a down and then an up at the banner's centre, both with the same timestamp, which
     * makes a tap with no movement. For example, a 1080x1920 banner is tapped at 540,960.
     */
    private static void tapTheMiddle(View banner) {
        long now = SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f, y = banner.getHeight() / 2f;
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
