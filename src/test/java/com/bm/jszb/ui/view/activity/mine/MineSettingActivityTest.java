package com.bm.jszb.ui.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        String token = SeedUsers.login("13800000001").getToken();
        MineSettingActivity activity = Robolectric.buildActivity(MineSettingActivity.class).setup().get();

        activity.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02).performClick();
        RunningBackend.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(TextUtils.isEmpty(App.getInstance().getToken()));
        assertFalse(BackendServer.store().tokens.containsKey(token));
    }
}
