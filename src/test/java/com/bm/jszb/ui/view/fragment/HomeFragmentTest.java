/*
 * Checks the home tab against a backend started once for the class. Without a login, the banner
 * picture and all three recommended masters appear. Logged in as 1003, tapping a recommended
 * post's author name or avatar opens the author's page for user 1001. That page's more menu shares
 * it to the circle, and the backend stores the share as a new show.
 */
package com.bm.jszb.ui.view.fragment;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.mine.OtherCenterInfoActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: the banners, the recommended masters and posts, and a recommended post's author. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }


    @Test
    public void theBannersPictureAndEveryRecommendedMasterAreShown() throws Exception {
        MainActivity main = UserSteps.startApp();
        final RecyclerView masters = main.findViewById(R.id.rc_master);
        final View banner = main.findViewById(R.id.bg_banner);
        RunningBackend.await(() -> masters.getAdapter().getItemCount() > 0 && UserSteps.showsPicture(banner));
        assertTrue(UserSteps.showsPicture(banner));

        // An item count of 3 with a child count of 3 means every master is laid out, not only the
        // first few.
        assertEquals(3, masters.getAdapter().getItemCount());
        assertEquals(3, masters.getChildCount());
        shownText(masters, "赛事主办方");
    }

    @Test
    public void aRecommendedPostsAuthorOpensTheAuthorsPage() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000003");
        click(main, R.id.tab_home);
        final ViewGroup posts = main.findViewById(R.id.prl_show_convert);
        // The first recommended post showing its text is taken as the list having been bound.
        RunningBackend.await(() -> posts.getChildAt(0).findViewById(R.id.tv_content).isShown());

        click(shownText(posts, "健身教练小王"));
        OtherCenterInfoActivity author = next(main, OtherCenterInfoActivity.class);
        // The author's id reaches the page as a string extra under USER_ID.
        assertEquals("1001", author.getIntent().getStringExtra(OtherCenterInfoActivity.USER_ID));
        // The ll_convert area being shown marks the author's page as loaded before its text is
        // read.
        RunningBackend.await(() -> author.findViewById(R.id.ll_convert).isShown());
        shownText(author.getWindow().getDecorView(), "秀ID：1001");
    }

    @Test
    public void anAuthorsPageIsSharedToTheShowCircleFromItsMoreMenu() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000003");
        final ViewGroup posts = main.findViewById(R.id.prl_show_convert);
        RunningBackend.await(() -> posts.getChildAt(0).findViewById(R.id.tv_content).isShown());
        click(posts.getChildAt(0).findViewById(R.id.iv_header));
        OtherCenterInfoActivity author = next(main, OtherCenterInfoActivity.class);
        RunningBackend.await(() -> author.findViewById(R.id.ll_convert).isShown());

        // The more menu and the share menu are separate dialogs, so each step reads the newest
        // dialog again.
        UserSteps.clickText(author, "更多");
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享"));
        click((View) shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "秀圈").getParent());
        ShareIssueActivity share = next(author, ShareIssueActivity.class);
        // The share screen opens with prefilled text that names the author, so it can be sent
        // without typing.
        shownText(share.getWindow().getDecorView(), "分享健身教练小王的秀健身主页");
        click(share, R.id.tv_right);
        RunningBackend.await(share::isFinishing);

        JSONObject repost = BackendServer.store().shows.get(BackendServer.store().shows.size() - 1);
        // The new show records moduleType 5 and, in shows.sid, the shared user's id as a string.
        assertEquals(5, repost.getIntValue("moduleType"));
        assertEquals("1001", repost.getJSONObject("shows").getString("sid"));
    }
}
