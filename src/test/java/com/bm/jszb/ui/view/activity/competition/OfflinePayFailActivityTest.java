/*
 * Checks both buttons of OfflinePayFailActivity when it is started with ALIPAY_FAIL_ORDER set to
 * "order-1": repay must finish with RESULT_OK and the same order extra, and give up must finish
 * with ConfirmAnOrderActivity.RESULT_PAY_FAIL.
 */
package com.bm.jszb.ui.view.activity.competition;

import static com.bm.jszb.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bm.jszb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The failed-payment screen answers "pay again" with the order it was given and "give up" with RESULT_PAY_FAIL. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePayFailActivityTest {

    /**
     * Each call builds a new screen from the same order extra.
     */
    private OfflinePayFailActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OfflinePayFailActivity.class)
                .putExtra("ALIPAY_FAIL_ORDER", "order-1");
        return Robolectric.buildActivity(OfflinePayFailActivity.class, start).setup().get();
    }

    @Test
    public void payAgainHandsBackTheOrderAndGivingUpReportsTheFailure() {
        OfflinePayFailActivity activity = open();
        click(activity, R.id.btn_repay);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("order-1", shadow.getResultIntent().getStringExtra("ALIPAY_FAIL_ORDER"));

        // A fresh screen, because the first one is already finishing after repay.
        activity = open();
        click(activity, R.id.btn_give_up);
        assertTrue(activity.isFinishing());
        assertEquals(ConfirmAnOrderActivity.RESULT_PAY_FAIL, shadowOf(activity).getResultCode());
    }
}
