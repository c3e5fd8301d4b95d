/*
 * Sends a collected community post to a contact through GroupPickContactsActivity. The test clears
 * the database singleton, logs in, stores one contact, and opens the screen with type 3 and the
 * collected row. It then picks the last list item and confirms the dialog, and expects the row's
 * text as the contact's last text message and the screen to be finishing.
 */
package com.bm.jszb.easeuidemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bm.jszb.UserSteps;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.CollectCir;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/** A collected moment sent from the collection to a picked contact. */
@RunWith(RobolectricTestRunner.class)
public class GroupPickContactsActivityTest {

    @Test
    public void aCollectedTextGoesAsATextMessageToThePickedContact() throws Exception {
        Field instance = ShowDBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton makes the contact saved below land in this test's application
        // database.
        instance.set(null, null);
        EMClient.getInstance().login("me", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EaseUser ann = new EaseUser("ann");
        ann.setNickName("Ann");
        // Ann is the only contact, so she is expected at the last row of the list.
        DemoHelper.getInstance().updateContactList(Arrays.asList(ann));
        CollectCir.DataBean.RowsBean row = new CollectCir.DataBean.RowsBean();
        row.setCommunityContent("collected words");

        GroupPickContactsActivity screen = Robolectric.buildActivity(GroupPickContactsActivity.class,
                new Intent().putExtra("forward_msg_id", "").putExtra("type", 3).putExtra("row", row)).setup().get();
        ListView list = findList(screen.getWindow().getDecorView());
        // Taking the last position reaches Ann even if other rows come before the contacts.
        int position = list.getAdapter().getCount() - 1;
        UserSteps.clickItem(list, position);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only the positive button of the confirmation sends the message.
        UserSteps.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("ann");
        // The collected communityContent arrives unchanged as the body of a plain text message.
        assertEquals("collected words", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
