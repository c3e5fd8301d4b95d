/*
 * Drives the chat helper through the chat client's contact calls and through its own contact list
 * methods. Before each test the static ShowDBManager instance is cleared and user 7 logs in. One
 * test adds and deletes a contact through the client, then reads back the contact list and the
 * invite messages. The other replaces the contact list and counts the sync announcements.
 */
package com.bm.jszb.easeuidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat helper that App starts: contacts, new friends, the sync listeners. */
@RunWith(RobolectricTestRunner.class)
public class DemoHelperTest {

    @Before
    public void signIn() throws Exception {
        // Set to null by reflection, so the next use builds a new instance for this test's
        // application instead of keeping the one an earlier test left in the static field.
        Field instance = ShowDBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // User 7 becomes the current user, the "to" of the invite message in the first test. A
        // failed login throws from onError.
        EMClient.getInstance().login("7", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Test
    public void aFriendAddedInTheChatClientBecomesAContactAndANewFriendMessage() throws Exception {
        // init comes before the contact is added, because the addition must reach the helper.
        DemoHelper.getInstance().init(RuntimeEnvironment.getApplication());
        EMClient.getInstance().contactManager().addContact("12", "hi");

        assertNotNull(DemoHelper.getInstance().getContactList().get("12"));
        // The messages are read through a new dao. The first one must be for 12 as seen by 7: from
        // 12, to 7.
        List<InviteMessage> messages = new InviteMessgeDao(RuntimeEnvironment.getApplication()).getMessagesList();
        assertEquals("12", messages.get(0).getFrom());
        assertEquals("7", messages.get(0).getTo());
        assertEquals(InviteMessage.InviteMesageStatus.AGREED, messages.get(0).getStatus());

        // Deleting through the client must also drop the contact from the helper's list.
        EMClient.getInstance().contactManager().deleteContact("12");
        assertNull(DemoHelper.getInstance().getContactList().get("12"));
    }

    @Test
    public void theFriendListFromTheServerReplacesTheContactsAndIsAnnounced() {
        final List<Boolean> told = new ArrayList<>();
        DemoHelper.DataSyncListener listener = new DemoHelper.DataSyncListener() {
            @Override
            public void onSyncComplete(boolean success) {
                told.add(success);
            }
        };
        DemoHelper helper = DemoHelper.getInstance();
        // "old" is saved first, so the later size of 2 shows that the list was replaced and not
        // merged into.
        helper.saveContact(new EaseUser("old"));
        helper.addSyncContactListener(listener);
        // The same listener goes to the helper and to its user profile manager, so one update
        // reports twice: [true, true].
        helper.getUserProfileManager().addSyncContactInfoListener(listener);
        try {
            EaseUser bob = new EaseUser("2");
            bob.setNick("Bob");
            // Bob has a nick and 3 has none; only Bob's nick is checked afterwards.
            helper.updateContactList(Arrays.asList(bob, new EaseUser("3")));

            assertTrue(helper.isContactsSyncedWithServer());
            assertFalse(helper.isSyncingContactsWithServer());
            assertEquals(Arrays.asList(true, true), told);
            assertEquals(2, helper.getContactList().size());
            assertEquals("Bob", helper.getUserInfo("2").getNick());
            // A name that is not a contact still yields a user with that name.
            assertEquals("9", helper.getUserInfo("9").getUsername());
        } finally {
            // Removed in finally, because the helper from getInstance is kept between tests and
            // would otherwise keep calling this listener.
            helper.removeSyncContactListener(listener);
            helper.getUserProfileManager().removeSyncContactInfoListener(listener);
        }
    }
}
