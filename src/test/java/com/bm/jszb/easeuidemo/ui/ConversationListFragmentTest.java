/*
 * Checks how ConversationListFragment sorts conversations into the message tab. isStranger is
 * tested directly against a contact map; then real conversations are created through the chat
 * client, the fragment is attached, and the rows of its ListView are counted. Stranger chats
 * collapse into a single row, which StrangerChatFragment lists one by one. Each test starts with
 * the ShowDBManager singleton cleared and a login whose callbacks are ignored.
 */
package com.bm.jszb.easeuidemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ConversationEvent;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The message tab's list: friends and groups, one entry for the strangers, the system messages. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @Before
    public void signIn() throws Exception {
        // Clearing the singleton ties contact storage to this test's application, as in the
        // database tests.
        Field instance = ShowDBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EMClient.getInstance().login("conv-user", "pw", new EMCallBack() {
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
    }

    /**
     * The true argument creates the conversation if it is missing; appending one sent text gives
     * it a last message to show.
     */
    private static void chat(String id, EMConversation.EMConversationType type, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, id);
        EMClient.getInstance().chatManager().getConversation(id, type, true).appendMessage(message);
    }

    @Test
    public void strangersAreChatsWithNoContactOrADeletedOne() {
        Map<String, EaseUser> contacts = new HashMap<>();
        contacts.put("friend", new EaseUser("friend"));
        EaseUser deleted = new EaseUser("deleted");
        deleted.setIsDelete("1");
        contacts.put("deleted", deleted);
        EMConversation friend = EMClient.getInstance().chatManager().getConversation("friend", EMConversation.EMConversationType.Chat, true);
        EMConversation gone = EMClient.getInstance().chatManager().getConversation("deleted", EMConversation.EMConversationType.Chat, true);
        EMConversation unknown = EMClient.getInstance().chatManager().getConversation("unknown", EMConversation.EMConversationType.Chat, true);
        EMConversation group = EMClient.getInstance().chatManager().getConversation("g1", EMConversation.EMConversationType.GroupChat, true);

        // A one-to-one chat counts as a stranger when its id is missing from the map or maps to a
        // contact with isDelete "1"; the group chat g1 is not a stranger even though it has no
        // entry.
        assertFalse(ConversationListFragment.isStranger(friend, contacts));
        assertTrue(ConversationListFragment.isStranger(gone, contacts));
        assertTrue(ConversationListFragment.isStranger(unknown, contacts));
        assertFalse(ConversationListFragment.isStranger(group, contacts));
    }

    @Test
    public void theTabShowsSystemMessagesTheStrangersEntryAndTheOtherChats() {
        // f1 is the only contact, so s1 and s2 count as strangers.
        DemoHelper.getInstance().updateContactList(Arrays.asList(new EaseUser("f1")));
        chat("f1", EMConversation.EMConversationType.Chat, "hello");
        chat("s1", EMConversation.EMConversationType.Chat, "who?");
        chat("s2", EMConversation.EMConversationType.Chat, "hi?");
        chat("g1", EMConversation.EMConversationType.GroupChat, "all");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationListFragment tab = new ConversationListFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the checks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Sets an unread count of 3 for system pushes; idling the looper runs posted UI work
        // before the rows are counted.
        tab.refreshPushUnreadCount(3);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) tab.getView();
        // system messages, the strangers s1 and s2 as one entry, then f1 and g1
        assertEquals(4, list.getAdapter().getCount());
        // A new chat shows when ConversationEvent is posted (as after login).
        chat("g2", EMConversation.EMConversationType.GroupChat, "new group");
        RxBus.getDefault().post(new ConversationEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // g2 adds one row, from 4 to 5, only once the event is posted and the looper has run.
        assertEquals(5, list.getAdapter().getCount());

        StrangerChatFragment strangers = new StrangerChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strangers).commitNow();
        // The strangers list holds the two chats, s1 and s2, that the tab collapsed into one row.
        assertEquals(2, ((ListView) strangers.getView()).getAdapter().getCount());
    }
}
