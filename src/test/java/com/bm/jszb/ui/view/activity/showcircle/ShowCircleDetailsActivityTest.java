package com.bm.jszb.ui.view.activity.showcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A post's details: the post with its picture on top, its comments below, and a tapped comment opens the reply. */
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
    public void thePostAndItsCommentsAreShownAndACommentCanBeAnswered() throws Exception {
        String token = SeedUsers.login("13800000002").getToken();
        assertEquals(0, RestClient.api().sendComment(token, 2001, "练得不错", 1).execute().body().getCode());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShowCircleDetailsActivity.class).putExtra("id", 2001);
        ShowCircleDetailsActivity activity = Robolectric.buildActivity(ShowCircleDetailsActivity.class, start).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_comment);
        RunningBackend.await(() -> list.getHeaderViewsCount() == 1 && UserSteps.showsPicture(list.getChildAt(0).findViewById(R.id.multiImagView)));
        assertEquals(1, list.getHeaderViewsCount());
        assertTrue(UserSteps.showsPicture(list.getChildAt(0).findViewById(R.id.multiImagView)));
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());
        CommentBean comment = (CommentBean) list.getItemAtPosition(1);
        assertEquals("练得不错", comment.getReplyContent());

        UserSteps.scrollTo(list, 1);
        UserSteps.click(list.getChildAt(1 - list.getFirstVisiblePosition()));
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleCommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(CircleCommentActivity.TYPE_REPLY, reply.getIntExtra(CircleCommentActivity.TYPE, 0));
        assertEquals(2001, reply.getIntExtra(CircleCommentActivity.ID, 0));
    }

    @Test
    public void anOwnPostIsDeletedFromItsDetails() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000002");
        UserSteps.click(main, R.id.tab_find);
        UserSteps.click(main, R.id.prt_show_circle);
        ShowCircleNewActivity circle = UserSteps.next(main, ShowCircleNewActivity.class);
        final ListView feed = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        RunningBackend.await(() -> feed.getChildCount() > 0);
        UserSteps.click(feed.getChildAt(0));
        ShowCircleDetailsActivity details = UserSteps.next(circle, ShowCircleDetailsActivity.class);
        final ListView list = (ListView) details.findViewById(R.id.lv_comment);
        RunningBackend.await(() -> list.getHeaderViewsCount() == 1);

        UserSteps.click(list.getChildAt(0).findViewById(R.id.iv_delete));
        UserSteps.click(UserSteps.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        RunningBackend.await(details::isFinishing);

        assertNull(BackendServer.store().find(BackendServer.store().shows, "id", 2002));
        assertTrue(details.isFinishing());
    }
}
