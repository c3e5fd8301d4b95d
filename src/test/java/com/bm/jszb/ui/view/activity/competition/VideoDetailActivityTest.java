/*
 * Drives the match video screen under Robolectric against a backend that the class starts once
 * before all tests and stops after them, so every test works on the same store of users, videos
 * and accounts. Most tests reach the screen through openNewVideo: one seeded user signs up with a
 * video, a second opens the match and picks the first row of its newest list. Each test then acts
 * through UserSteps and waits with RunningBackend.await for the asynchronous reply. It asserts on
 * views, toasts, dialogs or the backend store. Two tests instead check the match's video search
 * and its hottest list.
 */
package com.bm.jszb.ui.view.activity.competition;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.dialog.GiftBottomDialog;
import com.bm.jszb.dialog.NotSufficientFundsDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.mine.account.RechargeShowBeansActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.ui.view.fragment.OnLineVideoListFragment;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A match video opened from the match's newest videos: votes, gifts and its share. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    /**
     * Runs once for the whole class, not before each test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /** User 1 enters a video; user 2 opens it: home -> 赛事 -> the match -> 最新 -> the video. */
    private static VideoDetailActivity openNewVideo() throws Exception {
        // The sign-up goes straight through the REST client and is executed before the next step,
        // so the video exists before user 2 opens the match.
        String token = SeedUsers.login("13800000001").getToken();
        RestClient.api().signUpMatchWithVideo(token, "files/squat.mp4", 3001, "小王", "上海", "13800000001", "acc").execute();
        OnLineActivity match = OnLineMatchTest.openOnlineMatch("13800000002");
        // The TabLayout's first child holds the tab views, so child index 1 is the second tab,
        // taken here as the newest list.
        click(((ViewGroup) ((TabLayout) match.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1));
        RecyclerView videos = null;
        // Several video list fragments can be attached at once; the newest list is the one whose
        // FROM argument is 1, and if more than one matches, the last one seen wins.
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnLineVideoListFragment && f.getArguments().getInt(OnLineVideoListFragment.FROM) == 1) {
                videos = ((OnLineVideoListFragment) f).getmPullView().getRefreshView();
            }
        }
        // videos is reassigned in the loop and so cannot be captured by the lambda; this final
        // copy can.
        final RecyclerView list = videos;
        // Rows appear only once the backend answers, so the click waits until at least one row is
        // laid out.
        RunningBackend.await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        // next returns the activity started from the match screen, here the detail of the first
        // row in the newest list.
        VideoDetailActivity video = next(match, VideoDetailActivity.class);
        final TextView votes = (TextView) video.findViewById(R.id.tv_votes);
        // Callers get the screen only after the vote label has text, that is, after the video's
        // data has loaded.
        RunningBackend.await(() -> votes.getText().length() > 0);
        return video;
    }

    @Test
    public void theVideoIsShownAndASecondVoteIsRefused() throws Exception {
        VideoDetailActivity video = openNewVideo();
        final TextView votes = (TextView) video.findViewById(R.id.tv_votes);
        assertEquals("健身教练小王", ((TextView) video.findViewById(R.id.tv_nickname)).getText().toString());
        // A freshly signed-up video starts at zero votes.
        assertEquals("票数：0", votes.getText().toString());

        // User 2's first vote moves the count from 0 to 1.
        click(video, R.id.btn_vote);
        RunningBackend.await(() -> "票数：1".equals(votes.getText().toString()));
        assertEquals("票数：1", votes.getText().toString());

        // A second vote by the same user is refused with a toast, and the count stays at 1.
        click(video, R.id.btn_vote);
        RunningBackend.await(() -> "你已为该视频投过票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你已为该视频投过票", ShadowToast.getTextOfLatestToast());
        assertEquals("票数：1", votes.getText().toString());
    }

    @Test
    public void aGiftCostsItsBeansAndAddsItsVotes() throws Exception {
        // User 2 gets 150 beans before the screen opens. The second gift costs 100 beans and adds
        // 10 votes, so the test expects 150 - 100 = 50 beans left and 0 + 10 = 10 votes.
        BackendServer.store().account(BackendServer.store().userByMobile("13800000002")).put("showBean", 150);
        VideoDetailActivity video = openNewVideo();
        final TextView votes = (TextView) video.findViewById(R.id.tv_votes);

        click(video, R.id.btn_gift);
        // The gift picker is a dialog, so the test waits until it is the latest dialog shown.
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof GiftBottomDialog);
        GiftBottomDialog gifts = (GiftBottomDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = (RecyclerView) gifts.findViewById(R.id.rv_gift_list);
        // Child 1 is the second gift in the grid, the same gift the recharge test sends.
        click(grid.getChildAt(1));
        click(gifts.findViewById(R.id.tv_send));
        RunningBackend.await(() -> "票数：10".equals(votes.getText().toString()));
        assertEquals("票数：10", votes.getText().toString());
        // The balance is read back from the backend store rather than from the screen.
        assertEquals(50, BackendServer.store().account(BackendServer.store().userByMobile("13800000002")).getIntValue("showBean"));
    }

    @Test
    public void aGiftBeyondTheBeansOffersARechargeAndAddsNoVotes() throws Exception {
        // The balance is left as stored, and the test expects it to fall short of the second gift.
        VideoDetailActivity video = openNewVideo();
        click(video, R.id.btn_gift);
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof GiftBottomDialog);
        GiftBottomDialog gifts = (GiftBottomDialog) ShadowDialog.getLatestDialog();
        click(((RecyclerView) gifts.findViewById(R.id.rv_gift_list)).getChildAt(1));
        click(gifts.findViewById(R.id.tv_send));
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof NotSufficientFundsDialog);

        // A shortfall shows a toast as well as the recharge dialog.
        assertEquals("赛事值不足，请先充值", ShadowToast.getTextOfLatestToast());
        // shownText finds the recharge button by its text inside the dialog's decor view.
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值"));
        next(video, RechargeShowBeansActivity.class);
        // A refused gift leaves the vote label at 0.
        assertEquals("票数：0", ((TextView) video.findViewById(R.id.tv_votes)).getText().toString());
    }

    @Test
    public void theSearchFindsAVideoByItsMakersNameAndWithAnEmptyFieldAllOfThem() throws Exception {
        RunningBackend.start();
        // Two users sign up to the same match under different names, so one name finds one video
        // and an empty key finds both.
        RestClient.api().signUpMatchWithVideo(SeedUsers.login("13800000001").getToken(), "files/squat.mp4", 3001, "小王", "上海", "13800000001", "acc").execute();
        RestClient.api().signUpMatchWithVideo(SeedUsers.login("13800000003").getToken(), "files/press.mp4", 3001, "主办", "广州", "13800000003", "acc").execute();
        OnLineActivity match = OnLineMatchTest.openOnlineMatch("13800000002");
        // A search started from the match screen's own field opens a separate search screen with
        // that key.
        type(match, R.id.et_content, "小王");
        UserSteps.pressKeyboardAction(match.findViewById(R.id.et_content));
        SearchMatchVideoActivity search = next(match, SearchMatchVideoActivity.class);
        RecyclerView found = ((PullToRefreshRecycleView) search.findViewById(R.id.pull_view)).getRefreshView();
        // The key 小王 matches only the first user's video.
        RunningBackend.await(() -> found.getChildCount() == 1);
        assertEquals(1, found.getChildCount());

        // An empty key followed by the search button lists both videos.
        type(search, R.id.et_search, "");
        click(search, R.id.tv_search);
        RunningBackend.await(() -> found.getChildCount() == 2);
        assertEquals(2, found.getChildCount());

        // the search screen's own field searches on the keyboard's search key too
        type(search, R.id.et_search, "主办");
        UserSteps.pressKeyboardAction(search.findViewById(R.id.et_search));
        RunningBackend.await(() -> found.getChildCount() == 1);
        assertEquals(1, found.getChildCount());
    }

    @Test
    public void theShareCarriesTheMatchsPictureAndTitle() throws Exception {
        VideoDetailActivity video = openNewVideo();
        click(video, R.id.btn_share);
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ThirdPartyShareDialog);
        // The second cell of the share grid leads to ShareIssueActivity.
        click(((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_share)).getChildAt(1));
        ShareIssueActivity share = next(video, ShareIssueActivity.class);
        // The share intent carries the match's title and the URL of the match's seeded picture.
        assertEquals("线上深蹲挑战", share.getIntent().getStringExtra("title"));
        assertEquals(BackendServer.fileUrl("seed-online.jpg"), share.getIntent().getStringExtra("head_image"));
    }

    @Test
    public void aVideoWith12000VotesReads1Point2wInTheMatchsHottestList() throws Exception {
        RestClient.api().signUpMatchWithVideo(SeedUsers.login("13800000001").getToken(), "files/squat.mp4", 3001, "小王", "上海", "13800000001", "acc").execute();
        // The sign-up just made is the last entry in the store's video list; its vote count is set
        // directly to 12000.
        BackendServer.store().videos.get(BackendServer.store().videos.size() - 1).put("votesNumber", 12000);
        OnLineActivity match = OnLineMatchTest.openOnlineMatch("13800000002");
        RecyclerView list = OnLineMatchTest.hotList(match);
        RunningBackend.await(() -> list.getChildCount() > 0);
        // the hottest video's row shows its 12000 votes as 1.2w
        TextView votes = (TextView) list.getChildAt(0).findViewById(R.id.tv_votes);
        assertTrue(votes.isShown());
        // 12000 votes are shown as 12000 / 10000 = 1.2 followed by w.
        assertEquals("1.2w", votes.getText().toString());
    }
}
