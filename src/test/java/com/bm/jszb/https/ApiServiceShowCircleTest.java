/*
 * Checks that show-circle posts, follows, comments and groups keep their state across calls, on
 * the backend that RunningBackend starts once for the class. The login helper registers a mobile
 * and logs in, so each test creates its own users. Later calls then read what earlier calls wrote.
 * For example, a follow makes the author's post appear in the feed, a comment raises the post's
 * count, a delete empties the feed again, and removing a member lowers a group's size.
 */
package com.bm.jszb.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.utils.DESedeUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/** Posts, follows, comments and groups: a later call sees what an earlier one did. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceShowCircleTest {

    private ApiService api;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @Before
    public void connect() throws Exception {
        api = RestClient.api();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * The login decides the outcome; a refused registration of an existing mobile is ignored.
     * Returns the whole user, because some calls need its id as well as its token.
     */
    private UserBean login(String mobile) throws Exception {
        String password = DESedeUtil.encrypt3DES("pw".getBytes(StandardCharsets.UTF_8));
        api.registerAccount(password, mobile, 1).execute();
        return api.login(password, mobile, "device").execute().body().getData();
    }

    @Test
    public void aFollowerSeesThePostAndItsCommentsUntilTheAuthorDeletesIt() throws Exception {
        UserBean authorUser = login("13900000021");
        String author = authorUser.getToken();
        String fan = login("13900000022").getToken();
        // Only the author token, the text, the time and a 1 are given; the many nulls leave the
        // optional post fields empty.
        assertEquals(0, api.sendShowCircle(author, "第一次发帖", new Date(), null, 0, null, 1, null, null, null,
                null, null, null, null, null, null, null, null, null).execute().body().getCode());
        // Following answers with the new follow state, 1, as its data.
        assertEquals(Integer.valueOf(1), api.changeFollowState(fan, authorUser.getId(), 1).execute().body().getData());
        List<ShowCircleBean> feed = api.getAttentionShowCircle(fan, 10, 1).execute().body().getData();
        assertEquals(1, feed.size());
        // The feed holds exactly the author's one post, so its id is the one commented on and
        // deleted below.
        int postId = feed.get(0).id;

        assertEquals(0, api.sendComment(fan, postId, "加油", 1).execute().body().getCode());
        ShowCircleBean detail = api.getShowCircleDetails(author, postId).execute().body().getData();
        // The author's view of the details counts the follower's comment and lists its text.
        assertEquals(1, detail.commentNum);
        assertEquals("加油", detail.comreplyList.get(0).getReplyContent());

        assertEquals(0, api.deleteMyShowCircle(author, postId).execute().body().getCode());
        // After deletion the details call fails for the follower, and the feed goes back to 9901,
        // empty.
        assertNotEquals(0, api.getShowCircleDetails(fan, postId).execute().body().getCode());
        assertEquals(9901, api.getAttentionShowCircle(fan, 10, 1).execute().body().getCode());
    }

    @Test
    public void aGroupKeepsItsMembersAndNoticeAndOnlyManagersMayChangeIt() throws Exception {
        String owner = login("13900000023").getToken();
        UserBean memberUser = login("13900000024");
        String member = memberUser.getToken();

        // The member's id is passed as a string, and every later call names the returned group id.
        String groupId = api.createGroup(String.valueOf(memberUser.getId()), "晨跑群", owner, 2).execute().body().getData().getGroupid();
        assertEquals(0, api.updateGroupNotice(owner, groupId, "周六七点").execute().body().getCode());
        // The member's attempt to change the notice is refused; the read below shows the owner's
        // notice was kept.
        assertNotEquals(0, api.updateGroupNotice(member, groupId, "改掉").execute().body().getCode());

        BaseBean<GroupInfoBean> info = api.getGroupInfo(member, groupId).execute().body();
        // Two members: the owner and the one invited at creation.
        assertEquals(2, info.getData().getMemberSize());
        assertEquals("周六七点", info.getData().getGroupNotice());

        // The member's own token and id take the member out of the group, and the owner then sees
        // one member left.
        assertEquals(0, api.removeGroup(member, 1, groupId, String.valueOf(memberUser.getId())).execute().body().getCode());
        assertEquals(1, api.getGroupInfo(owner, groupId).execute().body().getData().getMemberSize());
    }
}
