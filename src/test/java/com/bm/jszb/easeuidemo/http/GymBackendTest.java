/*
 * Drives the gym endpoints through PostCall against a backend that is started once for the class,
 * and turns the asynchronous callbacks into a blocking helper. post() fills a parameter map, waits
 * until either callback has fired, and returns the parsed bean on success or null on failure, with
 * the failure code in the caller's array. Because the backend runs for the whole class, rows that
 * one test writes are still there for the other.
 */
package com.bm.jszb.easeuidemo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.easeuidemo.bean.ContactListBean;
import com.bm.jszb.easeuidemo.bean.GroupChatListBean;
import com.calronix.aaronlibrary.bean.BaseBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The second backend through PostCall: parameters and answers AES-wrapped, refusals as a negative result. */
@RunWith(RobolectricTestRunner.class)
public class GymBackendTest {

    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
        // The domain property is read only after the backend has started.
        base = System.getProperty("jszb.domain") + "gym/";
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /** The body on success, else null; the failure code lands in failure[0]. */
    private static <T> T post(String path, final int[] failure, Class<T> type, String... kv) throws Exception {
        // kv holds alternating keys and values, so its length must be even, or kv[i + 1] runs past
        // the end; a repeated key keeps its last value.
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        // One-element arrays let the anonymous callback hand results to this method, since locals
        // captured by an inner class must be effectively final.
        final Object[] body = new Object[1];
        final boolean[] answered = new boolean[1];
        PostCall.post(base + path, params, new PostCall.PostResponse<T>() {
            @Override
            public void onSuccess(int code, byte[] data, T bean) {
                body[0] = bean;
                answered[0] = true;
            }

            @Override
            public void onFailure(int code, byte[] data) {
                failure[0] = code;
                answered[0] = true;
            }
        }, type);
        // Blocks until one callback has set answered[0]; failure[0] is written only on failure and
        // is never cleared, so after a success it still holds any earlier code.
        RunningBackend.await(() -> answered[0]);
        // After a failure body[0] is still null, and cast passes the null through.
        return type.cast(body[0]);
    }

    @Test
    public void anAddedFriendIsListedAndFoundWhileAStrangerIsRefused() throws Exception {
        // 1001, 1002 and 1003 are accounts of the seed data
        int[] failure = {0};
        // Before the friendship exists, asking for 1001's friend 1003 fails with -1 and shows the
        // toast text checked below.
        assertNull(post("rest/gam/friend/detail.do", failure, BaseBean.class, "ownerUserId", "1001", "friendId", "1003"));
        assertEquals(-1, failure[0]);
        assertEquals("不是好友", ShadowToast.getTextOfLatestToast());

        assertEquals(0, post("rest/gam/friend/add.do", failure, BaseBean.class, "ownerUserId", "1001", "friendId", "1003").getResult());
        // After the add, the detail call from the other side, 1003 about 1001, also succeeds, so
        // the friendship is found in both directions, and 1003's list holds only 1001.
        assertEquals(0, post("rest/gam/friend/detail.do", failure, BaseBean.class, "ownerUserId", "1003", "friendId", "1001").getResult());
        ContactListBean list = post("rest/gam/friend/list.do", failure, ContactListBean.class, "ownerUserId", "1003");
        assertEquals(1, list.getData().size());
        assertEquals("1001", list.getData().get(0).getFriendId());
    }

    @Test
    public void aMemberWhoLeavesNoLongerSeesTheGroup() throws Exception {
        int[] failure = {0};
        // With isSave "1", 1002 sees exactly one group, whose id is reused for the exit call.
        GroupChatListBean before = post("rest/gam/chat/group/list.do", failure, GroupChatListBean.class, "ownerUserIdIn", "1002", "isSave", "1");
        assertEquals(1, before.getData().size());
        String groupId = before.getData().get(0).getId();

        // ownerUserIds is a comma-terminated list, here holding only 1002; after the exit the same
        // list query returns no groups.
        assertEquals(0, post("rest/gam/chat/group/user/exit.do", failure, BaseBean.class, "groupId", groupId, "ownerUserIds", "1002,").getResult());
        assertEquals(0, post("rest/gam/chat/group/list.do", failure, GroupChatListBean.class, "ownerUserIdIn", "1002", "isSave", "1").getData().size());
    }
}
