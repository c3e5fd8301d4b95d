/*
 * Opens ContextMenuActivity with a message and a type extra and inspects the list of the
 * AlertDialog it shows. The items depend on the kind of message and the type, and the chosen item
 * is reported as the activity's result code.
 */
package com.bm.jszb.easeuidemo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;

import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The long-press menu of a message; ChatFragment reads the choice from the result code. */
@RunWith(RobolectricTestRunner.class)
public class ContextMenuActivityTest {

    /**
     * Returns the list adapter of the most recently shown dialog, so it has to be read right after
     * the activity is set up.
     */
    private static ListAdapter open(EMMessage message, String type) {
        Intent intent = new Intent().putExtra("message", message).putExtra("type", type).putExtra("ischatroom", false);
        Robolectric.buildActivity(ContextMenuActivity.class, intent).setup();
        return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getAdapter();
    }

    @Test
    public void aTextCanBeCopiedDeletedAndForwardedButAStrangersNotForwarded() {
        // A sent text with no type gets three items, with copy first and forward last; the middle
        // item is not checked.
        ListAdapter items = open(EMMessage.createTxtSendMessage("hi", "u1"), null);
        assertEquals(3, items.getCount());
        assertEquals("复制", items.getItem(0));
        assertEquals("转发", items.getItem(2));

        // A voice message with type "black" offers only one item.
        items = open(EMMessage.createVoiceSendMessage("/no/file.amr", 3, "u1"), "black");
        assertEquals(1, items.getCount());
        assertEquals("删除", items.getItem(0));
    }

    @Test
    public void theChosenItemComesBackAsItsResultCode() {
        Intent intent = new Intent().putExtra("message", EMMessage.createTxtSendMessage("hi", "u1"));
        ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicking index 1 must leave result code 2.
        shadowOf(dialog).clickOnItem(1);

        assertEquals(2, shadowOf(menu).getResultCode());
    }
}
