package com.bm.jszb.ui.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.GroupUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Group management passes the group and its members on to the manager and owner pickers. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerActivityTest {

    @Test
    public void thePickersGetTheGroupAndAChangedOwnerClosesTheScreen() {
        ArrayList<GroupUserBean> users = new ArrayList<>();
        users.add(new GroupUserBean());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupManagerActivity.class)
                .putExtra("GROUP_ID", "7701")
                .putParcelableArrayListExtra("GROUP_USERS", users);
        GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        UserSteps.click(activity, R.id.tv_set_manager);
        ShadowActivity.IntentForResult manager = shadow.getNextStartedActivityForResult();
        assertEquals(ChangeGroupManagerActivity.class.getName(), manager.intent.getComponent().getClassName());
        assertEquals("7701", manager.intent.getStringExtra("GROUP_ID"));
        assertEquals(1, manager.intent.getParcelableArrayListExtra("GROUP_USERS").size());
        assertEquals(ChangeGroupManagerActivity.TYPE_CHANGE_MANAGER, manager.intent.getIntExtra(ChangeGroupManagerActivity.TYPE, 0));
        shadow.receiveResult(manager.intent, Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        UserSteps.click(activity, R.id.tv_change_owner);
        ShadowActivity.IntentForResult owner = shadow.getNextStartedActivityForResult();
        assertEquals(ChangeGroupManagerActivity.TYPE_CHANGE_OWNER, owner.intent.getIntExtra(ChangeGroupManagerActivity.TYPE, 0));
        shadow.receiveResult(owner.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
    }
}
