/*
 * Opens the group notice screen directly with Robolectric, once as a member and once as the group
 * owner. From the extras alone it checks whether the notice field is editable, which texts are
 * shown, and that back finishes the screen.
 */
package com.bm.jszb.easeuidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.ui.GroupDesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat screens' base, through the group notice screen: layout, binding, action bar. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static GroupDesActivity open(boolean owner, String notice) {
        // owner picks the case and des carries the notice; gid is fixed at g1.
        Intent intent = new Intent().putExtra("owner", owner).putExtra("des", notice).putExtra("gid", "g1");
        return Robolectric.buildActivity(GroupDesActivity.class, intent).setup().get();
    }

    @Test
    public void aMemberReadsTheNoticeUnderTheTitleWithoutASaveButton() {
        // An empty notice leaves the field showing a placeholder text instead of an empty string.
        GroupDesActivity screen = open(false, "");

        EditText notice = (EditText) screen.findViewById(R.id.et_des);
        assertFalse(notice.isEnabled());
        assertEquals("暂无群公告", notice.getText().toString());
        assertTrue(textShown(screen, "群公告"));
        assertFalse(textShown(screen, "保存"));
    }

    @Test
    public void theOwnerGetsTheSaveButtonAndBackClosesTheScreen() {
        GroupDesActivity screen = open(true, "old");

        assertTrue(screen.findViewById(R.id.et_des).isEnabled());
        assertTrue(textShown(screen, "保存"));
        // back is called with a null view, so the screen must close without looking at the view
        // clicked.
        screen.back(null);
        assertTrue(screen.isFinishing());
    }

    /** Whether a visible view of the screen shows exactly this text. */
    private static boolean textShown(GroupDesActivity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the loop keeps only exact
        // matches. It checks each view's own visibility, not its parents'.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getVisibility() == View.VISIBLE && ((android.widget.TextView) view).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }
}
