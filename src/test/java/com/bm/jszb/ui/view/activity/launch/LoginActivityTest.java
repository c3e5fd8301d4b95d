package com.bm.jszb.ui.view.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.hyphenate.chat.EMClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A login signs the chat in as the same user, so the chat part knows whose lists to ask for. */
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
    public void aLoginSignsTheChatInAsTheSameUser() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(SharedPreferencesUser.getInstance().getUserId());

        UserBean user = SeedUsers.login("13800000002");
        activity.LoginSuccess(null, user, "123456", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(String.valueOf(user.getId()), EMClient.getInstance().getCurrentUser());
        assertEquals(String.valueOf(user.getId()), SharedPreferencesUser.getInstance().getUserId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
