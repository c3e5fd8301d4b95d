/*
 * Shows the pay-password pop-up over a Robolectric activity, types digits into its input field and
 * records each password the listener receives. The password must reach the listener exactly once,
 * when the sixth digit arrives. The pop-up must also close at that point, so a seventh digit adds
 * no second delivery.
 */
package com.bm.jszb.easeuidemo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pay password of transfers and red packets: six digits, then handed on once. */
@RunWith(RobolectricTestRunner.class)
public class PassPopWinTest {

    @Test
    public void theSixthDigitClosesThePopUpAndHandsOnThePassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PassPopWin pass = new PassPopWin.Builder(activity).setTittle("输入支付密码").build();
        final List<String> given = new ArrayList<>();
        pass.setPassListener(new PassPopWin.PassListener() {
            @Override
            public void passListener(String password) {
                given.add(password);
            }
        });
        pass.showPopupWindow(activity.getWindow().getDecorView());
        assertTrue(pass.isShowing());

        // The field is found by position, as child 1 of the content view, so reordering the pop-up
        // layout would break this cast.
        EditText field = (EditText) ((ViewGroup) pass.getContentView()).getChildAt(1);
        field.setText("12345");
        // Five digits set at once leave the list empty, so the callback depends on the sixth digit
        // and not on every change to the text.
        assertTrue(given.isEmpty());
        field.append("6");
        // A seventh digit does not fit.
        field.append("7");

        // One entry only: the seventh digit appended after the pop-up closed was not delivered as
        // a new password.
        assertEquals(1, given.size());
        assertEquals("123456", given.get(0));
        assertFalse(pass.isShowing());
    }
}
