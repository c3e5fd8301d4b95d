/*
 * Drives the post-details screen end to end under Robolectric against a backend started once for
 * the class. There is no per-test reset, so both tests read and change the same store. One test
 * seeds a comment through the REST client, opens the post's details through the find tab and the
 * feed, waits for the picture, answers the comment and reads the reply back from the store. The
 * other deletes the viewer's own post from its details page. Both tests reach the page through
 * openDetails.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A post's details from the feed: its picture shows, a tapped comment is answered, an own post is deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShowCircleDetailsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void thePostsPictureShowsAndItsAuthorAnswersAComment() throws Exception {
        // Posts a comment on show 2001 as the second seed user straight through the API, so the
        // details page opens with exactly one comment to answer. A code of 0 is taken as success.
        String token = SeedUsers.login("13800000002").getToken();
        assertEquals(0, RestClient.api().sendComment(token, 2001, "练得不错", 1).execute().body().getCode());

        // Opens the post as the first seed user, whose id 1001 later appears as replyId, so the
        // reply is written by that user to the commenter 1002.
        ShowCircleDetailsActivity details = openDetails("13800000001", "今天的训练计划：深蹲五组");
        final ListView list = (ListView) details.findViewById(R.id.lv_comment);
        // Counts only the rows after the header, so 1 means the seeded comment has arrived. The
        // wait covers the picture too, so neither assertion below races the load.
        RunningBackend.await(() -> list.getCount() - list.getHeaderViewsCount() == 1
                && UserSteps.showsPicture(list.getChildAt(0).findViewById(R.id.multiImagView)));
        assertTrue(UserSteps.showsPicture(list.getChildAt(0).findViewById(R.id.multiImagView)));
        UserSteps.scrollTo(list, 1);
        // getChildAt takes an index among the visible children, so absolute position 1 is shifted
        // by the first visible position. For example, if scrolling leaves position 1 at the top,
        // the child index is 0.
        View comment = list.getChildAt(1 - list.getFirstVisiblePosition());
        UserSteps.shownText(comment, "练得不错");
        UserSteps.click(comment);
        // Tapping a comment row opens the comment screen, where the text is sent as an answer to
        // that comment.
        CircleCommentActivity reply = UserSteps.next(details, CircleCommentActivity.class);
        UserSteps.type(reply, R.id.et_input, "谢谢鼓励");
        UserSteps.click(reply, R.id.tv_right);
        // The reply screen finishing is treated as the send having completed.
        RunningBackend.await(reply::isFinishing);

        // The reply is the newest entry, so it is read from the end of comreplyList.
        JSONArray comments = BackendServer.store().find(BackendServer.store().shows, "id", 2001).getJSONArray("comreplyList");
        JSONObject sent = comments.getJSONObject(comments.size() - 1);
        assertEquals("谢谢鼓励", sent.getString("replyContent"));
        assertEquals(1001, sent.getIntValue("replyId"));
        assertEquals(1002, sent.getIntValue("answeredId"));
    }

    /** Find -> 秀圈 -> the feed's row of the post -> its details, loaded. */
    private static ShowCircleDetailsActivity openDetails(String mobile, String post) throws Exception {
        MainActivity main = UserSteps.startLoggedIn(mobile);
        UserSteps.click(main, R.id.tab_find);
        UserSteps.click(main, R.id.prt_show_circle);
        ShowCircleNewActivity circle = UserSteps.next(main, ShowCircleNewActivity.class);
        final ListView feed = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        RunningBackend.await(() -> UserSteps.showsText(feed, post));
        // shownText returns the view holding the text, which can sit deep inside the row. Climbing
        // parents until the parent is the ListView itself yields the whole row, so the click lands
        // on the list item.
        View row = UserSteps.shownText(feed, post);
        while (row.getParent() != feed) {
            row = (View) row.getParent();
        }
        UserSteps.click(row);
        ShowCircleDetailsActivity details = UserSteps.next(circle, ShowCircleDetailsActivity.class);
        final ListView list = (ListView) details.findViewById(R.id.lv_comment);
        // A header in the list is taken as the sign that the details have loaded. Callers read the
        // picture and the delete button from child 0.
        RunningBackend.await(() -> list.getHeaderViewsCount() == 1);
        return details;
    }

    @Test
    public void anOwnPostIsDeletedFromItsDetails() throws Exception {
        // The second seed user owns post 2002, which gives the header its delete button.
        ShowCircleDetailsActivity details = openDetails("13800000002", "晨练瑜伽，拉伸十分钟");
        final ListView list = (ListView) details.findViewById(R.id.lv_comment);

        UserSteps.click(list.getChildAt(0).findViewById(R.id.iv_delete));
        // Confirms in the dialog that the delete icon opens, picked as the newest dialog.
        UserSteps.click(UserSteps.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        RunningBackend.await(details::isFinishing);

        // find returns null once the post is gone from the store.
        assertNull(BackendServer.store().find(BackendServer.store().shows, "id", 2002));
        assertTrue(details.isFinishing());
    }
}
