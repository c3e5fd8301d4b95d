package com.bm.jszb.easeuidemo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bm.jszb.easeuidemo.bean.ContactListBean;
import com.bm.jszb.easeuidemo.bean.GroupChatListBean;
import com.bm.jszb.stub.backend.BackendServer;
import com.calronix.aaronlibrary.bean.BaseBean;
import com.calronix.aaronlibrary.utils.AesUtil;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Response;

/**
 * The second backend through the app's OkHttpClientManager and AesUtil, wrapped and unwrapped as
 * PostCall does it (field "data" = AES of the URL-encoded JSON; the answer's "data" likewise).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the calls need no app start-up
public class GymBackendTest {

    private static final String KEY = "1234567890abcdef";
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = "http://127.0.0.1:" + BackendServer.start(0) + "/gym/";
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    private static <T> T post(String path, HashMap<String, String> params, Class<T> type) throws Exception {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        p.value = AesUtil.Encrypt(URLEncoder.encode(new JSONObject(params).toString(), "utf-8"), KEY);
        try (Response response = OkHttpClientManager.postSync(base + path, null, null, null, p)) {
            String body = response.body().string();
            String json = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(body).optString("data"), KEY), "utf-8");
            return new Gson().fromJson(json, type);
        }
    }

    private static HashMap<String, String> params(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void anAddedFriendIsListedAndFoundWhileAStrangerIsRefused() throws Exception {
        // 1001, 1002 and 1003 are accounts of the seed data
        assertTrue(post("rest/gam/friend/detail.do", params("ownerUserId", "1001", "friendId", "1003"), BaseBean.class).getResult() < 0);
        assertEquals(0, post("rest/gam/friend/add.do", params("ownerUserId", "1001", "friendId", "1003"), BaseBean.class).getResult());
        assertEquals(0, post("rest/gam/friend/detail.do", params("ownerUserId", "1003", "friendId", "1001"), BaseBean.class).getResult());

        ContactListBean list = post("rest/gam/friend/list.do", params("ownerUserId", "1003"), ContactListBean.class);
        assertEquals(1, list.getData().size());
        assertEquals("1001", list.getData().get(0).getFriendId());
    }

    @Test
    public void aMemberWhoLeavesNoLongerSeesTheGroup() throws Exception {
        GroupChatListBean before = post("rest/gam/chat/group/list.do", params("ownerUserIdIn", "1002", "isSave", "1"), GroupChatListBean.class);
        assertEquals(1, before.getData().size());
        String groupId = before.getData().get(0).getId();

        assertEquals(0, post("rest/gam/chat/group/user/exit.do", params("groupId", groupId, "ownerUserIds", "1002,"), BaseBean.class).getResult());
        assertEquals(0, post("rest/gam/chat/group/list.do", params("ownerUserIdIn", "1002", "isSave", "1"), GroupChatListBean.class).getData().size());
    }
}
