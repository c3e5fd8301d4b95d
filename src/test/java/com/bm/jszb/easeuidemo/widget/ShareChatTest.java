/*
 * Builds an image message marked as a record share, binds it to a ShareChat row, then searches the
 * row's views for the expected texts. The row must take its title and content from the
 * record-share attribute keys. A title stored under the event-share key is added as a decoy and
 * must not appear anywhere in the row.
 */
package com.bm.jszb.easeuidemo.widget;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;

import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A shared record drawn from the attributes that ChatFragment gives each kind of share. */
@RunWith(RobolectricTestRunner.class)
public class ShareChatTest {

    @Test
    public void theTitleAndTextComeFromTheAttributesOfTheShareKind() {
        EMMessage message = EMMessage.createImageSendMessage("/no/picture.jpg", false, "u1");
        message.setAttribute("msg_imagetype", "msg_imagetype_recordshare");
        message.setAttribute("msg_recordshare_title", "My record");
        message.setAttribute("msg_recordshare_content", "100kg squat");
        // A decoy under another share kind's key: if the row read the wrong title key, this text
        // would be found below.
        message.setAttribute("msg_eventshare_title", "not this one");

        ShareChat row = new ShareChat(RuntimeEnvironment.getApplication(), message, 0,
                new ArrayAdapter<EMMessage>(RuntimeEnvironment.getApplication(), 0));
        // The texts are looked up only after setUpView has bound the message to the row.
        row.setUpView(message, 0, null, null, false);

        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, "My record", View.FIND_VIEWS_WITH_TEXT);
        row.findViewsWithText(found, "100kg squat", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText appends to the same list on each call, so two matches mean one view
        // for the title and one for the content.
        assertTrue(found.size() == 2);
        found.clear();
        // found was cleared first, so an empty result here means the event-share title is shown
        // nowhere in the row.
        row.findViewsWithText(found, "not this one", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }
}
