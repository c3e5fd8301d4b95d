package com.bm.jszb.ui.view.activity.message;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickItem;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.clickInDialog;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.openGroupSettings;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.popupList;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.GroupSettingActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.DeleteEditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The group jobs from the start: the Message tab's "+" menu, contacts -> 群聊, the group chat and
 * its settings. Seed group 7701 "深蹲打卡群": owner 1001, member 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void freshBackendNoOneLoggedIn() throws Exception {
        RunningBackend.start();
        SharedPreferencesUtils.setUserInfo(new UserBean());
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    private static JSONObject group() {
        return BackendServer.store().groups.get("7701");
    }

    @Test
    public void aGroupIsCreatedFromTwoContacts() throws Exception {
        BackendServer.store().follows.addAll(Arrays.asList("1001:1003", "1003:1001"));
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        click(main, R.id.iv_function);
        clickItem(popupList(), 0);
        GroupUserPickActivity pick = next(main, GroupUserPickActivity.class);
        ListView contacts = pick.findViewById(R.id.list);
        RunningBackend.await(() -> contacts.getCount() == 2);
        clickItem(contacts, 0);
        clickItem(contacts, 1);
        click(pick, R.id.tv_right);
        RunningBackend.await(pick::isFinishing);
        ChatActivity chat = next(pick, ChatActivity.class);

        JSONObject group = BackendServer.store().groups.get(chat.getToChatUsername());
        assertEquals(Arrays.asList(1001, 1002, 1003), group.getJSONArray("members"));
        assertEquals("健身教练小王,瑜伽达人,赛事主", group.getString("groupName"));
        shownText(chat.getWindow().getDecorView(), "健身教练小王邀请瑜伽达人,赛事主办方加入群聊");
    }

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        click(settings, R.id.prt_group_name);
        UpdateGroupNameActivity rename = next(settings, UpdateGroupNameActivity.class);
        type(((DeleteEditText) rename.findViewById(R.id.et_input)).getInputView(), "早起深蹲群");
        click(rename, R.id.tv_right);
        clickInDialog("是");
        RunningBackend.await(rename::isFinishing);
        back(rename);

        assertEquals("早起深蹲群", group().getString("groupName"));
        shownText(settings.getWindow().getDecorView(), "早起深蹲群");
    }

    @Test
    public void theOwnerSetsTheNoticeAndTheIntro() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        edit(settings, R.id.prt_group_notice, "周六集体训练");
        edit(settings, R.id.prt_intro, "一起练深蹲");

        assertEquals("周六集体训练", group().getString("groupNotice"));
        assertEquals("一起练深蹲", group().getString("groupIntro"));
        shownText(settings.getWindow().getDecorView(), "周六集体训练");
        shownText(settings.getWindow().getDecorView(), "一起练深蹲");
    }

    /** Group settings -> the notice or intro -> 编辑 -> the text -> 完成 -> confirm -> back. */
    private static void edit(GroupSettingActivity settings, int item, String text) throws Exception {
        click(settings, item);
        GroupInfoActivity info = next(settings, GroupInfoActivity.class);
        click(info, R.id.tv_right);
        UpdateGroupInfoActivity update = next(info, UpdateGroupInfoActivity.class);
        type(((CharacterChangeEditText) update.findViewById(R.id.et_content)).getmInputView(), text);
        click(update, R.id.tv_right);
        clickInDialog("是");
        RunningBackend.await(update::isFinishing);
        back(update);
        back(info);
    }
}
