/*
 * Opens SelectPersonActivity to invite contacts into group g1 when one member already exists, and
 * checks how its contact list marks them. Three contacts are stored, contact b is passed as a
 * member, and the list fragment is refreshed before its adapter is read. Pressing the confirm
 * button with nothing newly chosen just closes the screen.
 */
package com.bm.jszb.easeuidemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bm.jszb.UserSteps;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Inviting contacts to a group: the contacts, the members among them marked, save. */
@RunWith(RobolectricTestRunner.class)
public class SelectPersonActivityTest {

    @Test
    public void contactsAreListedWithTheMembersMarkedAndAnEmptyChoiceJustCloses() throws Exception {
        Field instance = ShowDBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Cleared so that the three contacts below are stored in this test's application database.
        instance.set(null, null);
        DemoHelper.getInstance().updateContactList(Arrays.asList(new EaseUser("a"), new EaseUser("b"), new EaseUser("c")));
        GroupDetailBean.DataBean.GamChatGroupBean.MembersBean member = new GroupDetailBean.DataBean.GamChatGroupBean.MembersBean();
        member.setOwnerUserId("b");
        member.setRole("0");
        List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> members = new ArrayList<>();
        members.add(member);

        SelectPersonActivity screen = Robolectric.buildActivity(SelectPersonActivity.class, new Intent()
                .putExtra("type", "1").putExtra("gid", "g1").putExtra("data", (Serializable) members)).setup().get();
        // Idling the main looper lets the fragment transaction and posted work finish before the
        // fragment is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        SelectPersonFragment list = (SelectPersonFragment) screen.getSupportFragmentManager().getFragments().get(0);
        list.refresh();

        assertEquals(3, list.adapter.getCount());
        for (int i = 0; i < 3; i++) {
            EaseUser user = list.adapter.getItem(i);
            // The existing member b must carry check type "3" and the others "1"; the username is
            // the assertion message.
            assertEquals(user.getUsername(), "b".equals(user.getUsername()) ? "3" : "1", user.getCheckType());
        }
        assertFalse(screen.isFinishing());
        // With no new contact chosen, confirming finishes the screen.
        UserSteps.clickText(screen, "确定");
        assertTrue(screen.isFinishing());
    }
}
