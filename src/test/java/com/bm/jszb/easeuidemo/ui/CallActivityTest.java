/*
 * Starts an outgoing video call to "callee" through VideoCallActivity after a login whose
 * callbacks are ignored, then finishes the activity before any connection is made. The test
 * expects exactly one message in the callee's conversation, flagged is_video_call, and renders
 * that message with ChatRowVoiceCall to read the status text a user would see.
 */
package com.bm.jszb.easeuidemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bm.jszb.easeuidemo.widget.ChatRowVoiceCall;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A call cannot be connected here; hanging up leaves its record in the chat. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    @Test
    public void hangingUpRecordsAnUnansweredCallThatTheCallRowShows() {
        EMClient.getInstance().login("caller", "pw", new EMCallBack() {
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
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class,
                new Intent().putExtra("username", "callee").putExtra("isComingCall", false)).setup().get();
        call.finish();
        // Finishing a second time must not add a second record, which is why the count below is
        // still 1.
        call.finish();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("callee");
        assertEquals(1, conversation.getAllMsgCount());
        EMMessage record = conversation.getLastMessage();
        assertTrue(record.getBooleanAttribute("is_video_call", false));

        // A position of 0 and an empty adapter are enough to build the row and bind it to the
        // record.
        ChatRowVoiceCall row = new ChatRowVoiceCall(RuntimeEnvironment.getApplication(), record, 0, new android.widget.ArrayAdapter<EMMessage>(RuntimeEnvironment.getApplication(), 0));
        row.setUpView(record, 0, null, null, false);
        // The expected text is the one for a video call that was never connected.
        assertEquals("[视频通话] 未接通", findText(row));
    }

    /**
     * Depth-first search for the first TextView whose text starts with "[", taking children in
     * order and descending into nested groups; it returns null when none matches, which then fails
     * the assertion.
     */
    private static String findText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("[")) {
                return ((TextView) child).getText().toString();
            }
            if (child instanceof android.view.ViewGroup) {
                String text = findText((android.view.ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
