package com.bm.jszb.ui.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckedTextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Single-chat settings are sent for this chat partner and the switch follows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class SingleSettingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void pinningTheChatIsStoredForThisPartnerAndLeavesDoNotDisturbAlone() throws Exception {
        SeedUsers.login("13800000001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleSettingActivity.class)
                .putExtra(SingleSettingActivity.IM_ID, "1002");
        SingleSettingActivity activity = Robolectric.buildActivity(SingleSettingActivity.class, start).setup().get();
        final CheckedTextView top = (CheckedTextView) activity.findViewById(R.id.ctv_chat_top);

        RunningBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        UserSteps.click(top);
        RunningBackend.await(top::isChecked);
        assertTrue(top.isChecked());
        assertFalse(((CheckedTextView) activity.findViewById(R.id.ctv_no_disturb)).isChecked());
        JSONObject setting = BackendServer.store().chatSettings.get("1001:1002:1");
        assertEquals(1, setting.getIntValue("istop"));
        assertEquals(2, setting.getIntValue("isdisturb"));
    }
}
