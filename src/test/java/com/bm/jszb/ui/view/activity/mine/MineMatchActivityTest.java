/*
 * Match entries are made straight through the REST API, not through the UI. They are then deleted
 * from 我的赛事 in its management mode. After each delete the test checks the store's videos by uid
 * and the number of rows the list shows. Both tests share one backend store, so the second one
 * removes its own entries when it ends.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mine -> 我的赛事 -> 管理 -> select all -> delete: the user's own online entries go, another user's stays. */
@RunWith(RobolectricTestRunner.class)
public class MineMatchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * Logs in to get a token, then sends one sign-up call. Each call adds one entry, and every
     * argument is the same except the mobile number.
     */
    private static void enter(String mobile) throws Exception {
        String token = SeedUsers.login(mobile).getToken();
        // execute() runs the call at once, so the entry exists before any screen opens.
        RestClient.api().signUpMatchWithVideo(token, "files/squat.mp4", 3001, "选手", "上海", mobile, "acc").execute();
    }

    @Test
    public void allOfTheUsersEntriesAreDeleted() throws Exception {
        // Two entries belong to the logged-in user and one to another user, so the list should
        // show two rows and the store should keep one entry.
        enter("13800000001");
        enter("13800000001");
        enter("13800000002");
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.prt_mine_competition);
        MineMatchActivity matches = next(main, MineMatchActivity.class);
        final RecyclerView list = ((PullToRefreshRecycleView) matches.findViewById(R.id.rv_match)).getRefreshView();
        RunningBackend.await(() -> list.getChildCount() == 2);
        // The bottom delete bar stays hidden until 管理 is tapped.
        assertFalse(matches.findViewById(R.id.ll_bottom_delete).isShown());

        clickText(matches, "管理");
        click(matches, R.id.tv_select_all);
        click(matches, R.id.tv_delete);
        // tv_function02 in the dialog shown last confirms the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02));
        RunningBackend.await(() -> BackendServer.store().videos.size() == 1);
        assertEquals(1, BackendServer.store().videos.size());
        JSONObject left = BackendServer.store().videos.get(0);
        // The only entry left is expected to have uid 1002, the uid this test expects for
        // 13800000002.
        assertEquals(1002, left.getIntValue("uid"));
        // Once the deleted entries are gone, the list reloads with none of them.
        RunningBackend.await(() -> list.getChildCount() == 0);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aRowUntickedAfterSelectAllStaysAfterTheDelete() throws Exception {
        enter("13800000003");
        enter("13800000003");
        enter("13800000003");
        // The finally block takes this user's entries out of the store even when an assertion
        // fails.
        try {
            MainActivity main = UserSteps.startLoggedIn("13800000003");
            click(main, R.id.prt_mine_competition);
            MineMatchActivity matches = next(main, MineMatchActivity.class);
            final RecyclerView list = ((PullToRefreshRecycleView) matches.findViewById(R.id.rv_match)).getRefreshView();
            RunningBackend.await(() -> list.getChildCount() == 3);

            clickText(matches, "管理");
            click(matches, R.id.tv_select_all);
            // After select all, the first row's checkbox is checked; one click clears it, so only
            // two of the three entries are sent for deletion.
            CheckBoxSpecial box = (CheckBoxSpecial) list.getChildAt(0).findViewById(R.id.cb_item_online);
            assertTrue(box.isShown());
            box.performClick();
            assertFalse(box.isChecked());
            click(matches, R.id.tv_delete);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02));
            // uid 1003 is the uid this test expects for 13800000003, so one of that user's three
            // entries should remain.
            RunningBackend.await(() -> BackendServer.store().videos.stream().filter(v -> v.getIntValue("uid") == 1003).count() == 1);
            assertEquals(1, BackendServer.store().videos.stream().filter(v -> v.getIntValue("uid") == 1003).count());
            // 我的赛事 still shows the entry the user unticked, which the server kept
            RunningBackend.await(() -> list.getChildCount() == 1);
            assertEquals(1, list.getChildCount());
        } finally {
            // the other test counts every entry in the store
            BackendServer.store().videos.removeIf(v -> v.getIntValue("uid") == 1003);
        }
    }
}
