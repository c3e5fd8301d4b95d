/*
 * Exercises the square feed reached from the find tab as one seed user, 1003, acting on the newest
 * post, 2002: likes, collections, following its author, sharing to the circle and to a chat
 * friend, commenting and the title-bar search. The backend restarts before each test, so every
 * test begins from the seeded store. firstRow navigates to the feed and keeps the main and circle
 * activities in fields for later steps of the same test. Each test acts through the UI, waits for
 * the screen to reflect the action and then checks the store directly through show().
 */
package com.bm.jszb.ui.view.activity.showcircle;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.share.ShareSearchActivity;
import com.bm.jszb.ui.view.activity.share.ShareToChatActivity;
import com.bm.jszb.ui.view.activity.mine.MyCollectionNewActivity;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Find -> 秀圈, the square feed's rows: like, collect, share and follow, as the seed user 13800000003. */
@RunWith(RobolectricTestRunner.class)
public class ShowCircleFeedTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Also started once here, though the per-test start below restarts it anyway; stop runs
        // once after all tests.
        RunningBackend.start();
    }

    /** Each test gets a fresh store on the same port. */
    @Before
    public void freshBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }


    /**
     * Set by firstRow and read by later steps that switch tabs or open screens from the feed; null
     * until firstRow runs.
     */
    private MainActivity main;
    private ShowCircleNewActivity circle;

    /** The square feed's first row (the newest post, 2002 of user 1002) once it has loaded. */
    private View firstRow(String mobile) throws Exception {
        main = UserSteps.startLoggedIn(mobile);
        click(main, R.id.tab_find);
        click(main, R.id.prt_show_circle);
        circle = next(main, ShowCircleNewActivity.class);
        final ListView list = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        // Waits for any row to be laid out, then returns child 0, the topmost visible row.
        RunningBackend.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static JSONObject show(int id) {
        // Reads the stored post by id; yields null once a post is removed.
        return BackendServer.store().find(BackendServer.store().shows, "id", id);
    }

    @Test
    public void aLikeCountsAndASecondTapTakesItBack() throws Exception {
        View row = firstRow("13800000003");
        TextView zan = row.findViewById(R.id.tv_zan);

        click(zan);
        // The like count goes from 0 to 1, and the store then lists 1003 among the post's thumbs.
        RunningBackend.await(() -> "1".equals(zan.getText().toString()));
        assertEquals("1", zan.getText().toString());
        assertTrue(show(2002).getJSONArray("thumbs").contains(1003));

        // Waits 600 ms of real time before the second tap, which must undo the like and leave
        // thumbs empty.
        Thread.sleep(600);
        click(zan);
        RunningBackend.await(() -> "0".equals(zan.getText().toString()));
        assertEquals("0", zan.getText().toString());
        assertTrue(show(2002).getJSONArray("thumbs").isEmpty());
    }

    @Test
    public void aLikeAndACollectStayOnTheRowWhenTheListIsDrawnAgain() throws Exception {
        View row = firstRow("13800000003");
        click(row.findViewById(R.id.tv_zan));
        click(row.findViewById(R.id.tv_collect));
        RunningBackend.await(() -> show(2002).getJSONArray("thumbs").contains(1003)
                && show(2002).getJSONArray("collectors").contains(1003));
        // Lets pending work finish after the store holds both changes, so the redraw below binds
        // the row from settled data.
        RunningBackend.settle();

        ListView list = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        // Runs the redraw queued by notifyDataSetChanged, so the rows are bound again before they
        // are read. Index 0 of getCompoundDrawables is the left drawable, which must be the lit
        // icon for both the like and the collect.
        shadowOf(Looper.getMainLooper()).idle();
        TextView zan = list.getChildAt(0).findViewById(R.id.tv_zan);
        TextView collect = list.getChildAt(0).findViewById(R.id.tv_collect);
        assertEquals("1", zan.getText().toString());
        assertEquals(R.mipmap.zan_light, shadowOf(zan.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("1", collect.getText().toString());
        assertEquals(R.mipmap.start_light, shadowOf(collect.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void aCollectedPostCountsAndIsListedInMyCollections() throws Exception {
        View row = firstRow("13800000003");
        TextView collect = row.findViewById(R.id.tv_collect);

        click(collect);
        RunningBackend.await(() -> "1".equals(collect.getText().toString()));
        assertEquals("1", collect.getText().toString());
        assertTrue(show(2002).getJSONArray("collectors").contains(1003));

        // Mine -> 我的收藏: the post is listed; 管理, pick it, 删除
        circle.finish();
        // Once the circle screen is finished, the main screen can switch to the Mine tab.
        click(main, R.id.tab_mine);
        click(main, R.id.prt_mine_collection);
        MyCollectionNewActivity mine = next(main, MyCollectionNewActivity.class);
        final ListView list = ((PullToRefreshListView) mine.findViewById(R.id.ptr_list_view)).getRefreshView();
        RunningBackend.await(() -> list.getChildCount() > 0);
        shownText(list, "晨练瑜伽，拉伸十分钟");
        UserSteps.clickText(mine, "管理");
        // After 管理 puts the list into selection, tapping the first item checks its box, which the
        // next line confirms.
        UserSteps.clickItem(list, 0);
        assertTrue(((CheckBoxSpecial) list.getChildAt(0).findViewById(R.id.cb_item)).isChecked());
        click(mine, R.id.ll_bottom_delete);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // Confirming the delete removes 1003 from the post's collectors in the store.
        RunningBackend.await(() -> show(2002).getJSONArray("collectors").isEmpty());
        assertTrue(show(2002).getJSONArray("collectors").isEmpty());
    }

    @Test
    public void aFollowFromTheFeedFollowsTheAuthor() throws Exception {
        View row = firstRow("13800000003");
        TextView follow = row.findViewById(R.id.tv_follow);

        click(follow);
        // The button text changes to 已关注 on success, and the store records a follow between the
        // viewer 1003 and the author 1002.
        RunningBackend.await(() -> follow.getText().toString().contains("已关注"));
        assertTrue(follow.getText().toString().contains("已关注"));
        assertTrue(BackendServer.store().isFollowing(1003, 1002));
    }

    @Test
    public void aPostSharedToTheShowCircleIsPostedAsARepost() throws Exception {
        View row = firstRow("13800000003");
        // The top row is an original post, so its nested share body stays hidden.
        assertTrue(!row.findViewById(R.id.ll_share_body).isShown());
        // Read before the share, so the later check can expect exactly one more.
        final int shares = show(2002).getIntValue("shareNum");

        click(row.findViewById(R.id.tv_share));
        // Clicks the parent of the 秀圈 label, the container of that option in the share dialog.
        click((View) shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "秀圈").getParent());
        ShareIssueActivity share = next(circle, ShareIssueActivity.class);
        UserSteps.type(share, R.id.et_input, "转给大家看看");
        click(share, R.id.tv_right);
        RunningBackend.await(share::isFinishing);
        UserSteps.back(share);

        // The repost is the newest show, appended last, and its shows.sid holds the original
        // post's id as a string.
        JSONObject repost = BackendServer.store().shows.get(BackendServer.store().shows.size() - 1);
        assertEquals(1003, repost.getIntValue("userId"));
        assertEquals("转给大家看看", repost.getString("content"));
        assertEquals("2002", repost.getJSONObject("shows").getString("sid"));
        // The share count is awaited on its own instead of being assumed to have changed with the
        // repost.
        RunningBackend.await(() -> show(2002).getIntValue("shareNum") == shares + 1);
        assertEquals(shares + 1, show(2002).getIntValue("shareNum"));
    }

    @Test
    public void aPostSharedToAFriendLandsInTheirChat() throws Exception {
        View row = firstRow("13800000003");

        click(row.findViewById(R.id.tv_share));
        click((View) shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好友").getParent());
        ShareToChatActivity chats = next(circle, ShareToChatActivity.class);
        UserSteps.type(chats, R.id.et_search, "瑜伽");
        UserSteps.pressKeyboardAction(chats.findViewById(R.id.et_search));
        // Pressing the keyboard action on the search field opens the friend search screen.
        ShareSearchActivity search = next(chats, ShareSearchActivity.class);
        final ListView found = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh)).getRefreshView();
        RunningBackend.await(() -> found.getChildCount() > 0);
        UserSteps.clickItem(found, 0);
        // After the first result is picked and the search screen is left, a confirm dialog sends
        // the share and closes the chat list.
        UserSteps.back(search);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        RunningBackend.await(chats::isFinishing);

        // The conversation is keyed by the author's id, 1002. The shared post travels as the text
        // [分享] plus an attribute holding its id.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("1002").getLastMessage();
        assertEquals("[分享]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("2002", sent.getStringAttribute("msg_eventshare_content_id", null));
    }

    @Test
    public void aCommentIsSentFromAFeedRow() throws Exception {
        View row = firstRow("13800000003");

        click(row.findViewById(R.id.tv_comment));
        CircleCommentActivity comment = next(circle, CircleCommentActivity.class);
        UserSteps.type(comment, R.id.et_input, "动作很标准");
        click(comment, R.id.tv_right);
        RunningBackend.await(comment::isFinishing);

        // The backend restarted before this test, so the new comment is entry 0 of comreplyList.
        JSONObject sent = show(2002).getJSONArray("comreplyList").getJSONObject(0);
        assertEquals("动作很标准", sent.getString("replyContent"));
        assertEquals(1003, sent.getIntValue("replyId"));
    }

    @Test
    public void theSearchFromTheTitleBarFindsUsersAndPostsAndThenNothing() throws Exception {
        firstRow("13800000003");
        click(circle, R.id.iv_title_tab_right);
        ShowCircleSearchNewActivity search = next(circle, ShowCircleSearchNewActivity.class);
        final ListView posts = ((PullToRefreshListView) search.findViewById(R.id.ptr_list_view)).getRefreshView();
        final RecyclerView users = search.findViewById(R.id.rv_show_user);

        // The word matches one seed user and one post, and the ll_goto area is shown while there
        // are results.
        searchFor(search, "瑜伽");
        RunningBackend.await(() -> users.getAdapter().getItemCount() == 1);
        shownText(users, "瑜伽达人");
        // Header rows are subtracted, so only result rows are counted.
        assertEquals(1, posts.getAdapter().getCount() - posts.getHeaderViewsCount());
        shownText(posts, "晨练瑜伽，拉伸十分钟");
        assertTrue(search.findViewById(R.id.ll_goto).isShown());

        // A word with no match empties both lists and hides ll_goto; the wait is on the user
        // list's count.
        searchFor(search, "没有这个词");
        RunningBackend.await(() -> users.getAdapter().getItemCount() == 0);
        assertEquals(0, posts.getAdapter().getCount() - posts.getHeaderViewsCount());
        assertTrue(!search.findViewById(R.id.ll_goto).isShown());
    }

    /** Taps the search field, types the word on the search page and searches. */
    private static void searchFor(ShowCircleSearchNewActivity search, String word) throws Exception {
        // The field does not take input itself; tapping it opens a separate search page, and going
        // back from it returns to the results.
        click(search, R.id.et_search);
        SearchPageActivity page = next(search, SearchPageActivity.class);
        UserSteps.type(page, R.id.et_search, word);
        UserSteps.pressKeyboardAction(page.findViewById(R.id.et_search));
        UserSteps.back(page);
        // Lets the search request finish before callers read the lists.
        RunningBackend.settle();
    }
}
