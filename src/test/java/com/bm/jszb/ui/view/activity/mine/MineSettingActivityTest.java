/*
 * Logs in, opens the settings screen and confirms logout in its dialog. It then checks that the
 * screen finished with RESULT_OK, that the app's token is empty, and that the backend's token
 * store no longer holds the old token. The backend is started once for the class.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings screen ends the token on the server and clears the local user. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void confirmedLogoutEndsTheSessionAndAnswersOk() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        // The token is kept before logout so the server store can be checked for it afterwards.
        String token = App.getInstance().getToken();
        clickText(main, "设置");
        MineSettingActivity activity = next(main, MineSettingActivity.class);

        click(activity, R.id.btn_logout);
        // The second button of the dialog confirms the logout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02));
        RunningBackend.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(TextUtils.isEmpty(App.getInstance().getToken()));
        // The server forgets the session only if its token store no longer holds this key.
        assertFalse(BackendServer.store().tokens.containsKey(token));
        back(activity);
    }
}
