/*
 * Logs in through the login screen, which the Mine tab opens, as a user whose first-login flag is
 * set. It checks that the chat client and the saved preferences hold the same user id. It then
 * checks that following everyone on the recommend screen makes that user follow both listed users
 * in the backend store. The backend runs once for the class.
 */
package com.bm.jszb.ui.view.activity.launch;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.stub.backend.BackendServer;
import com.hyphenate.chat.EMClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first login through the login screen: the chat signs in as the same user, and users are recommended to follow. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void aFirstLoginSignsTheChatInAndFollowsTheRecommendedUsers() throws Exception {
        // A first-login flag of 1 is expected to send the login on to the recommend screen.
        BackendServer.store().userByMobile("13800000003").put("firstLoginFlag", 1);
        MainActivity main = UserSteps.startApp();
        click(main, R.id.tab_mine);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_mobile, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // The login screen finishing marks the end of the login call.
        RunningBackend.await(login::isFinishing);
        // The asserts take 1003 as the id of mobile 13800000003.
        assertEquals("1003", EMClient.getInstance().getCurrentUser());
        assertEquals("1003", SharedPreferencesUser.getInstance().getUserId());

        LoginRecommendActivity recommend = next(login, LoginRecommendActivity.class);
        final ListView list = recommend.findViewById(R.id.lv_recommend);
        RunningBackend.await(() -> list.getAdapter().getCount() > 0);
        // Two users are recommended; the follow checks below are for 1001 and 1002.
        assertEquals(2, list.getAdapter().getCount());
        click(recommend, R.id.btn_follow_all);
        RunningBackend.await(recommend::isFinishing);
        // Following is checked in the backend store, not on the screen.
        assertTrue(BackendServer.store().isFollowing(1003, 1001));
        assertTrue(BackendServer.store().isFollowing(1003, 1002));
    }
}
