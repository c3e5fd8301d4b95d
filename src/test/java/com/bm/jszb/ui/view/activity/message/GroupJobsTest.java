/*
 * Runs group-chat scenarios under Robolectric. Each test logs a seed user in and walks screens
 * from the Message tab through group creation, settings, membership, management and sharing.
 * Results are checked against BackendServer's store and against what the screens show. group()
 * reads 7701, and a newly created group is found by filtering 7701 out. Each test first restarts
 * the store and clears the saved user, so follows added by one test start over in the next.
 * change, edit and ownersGroupDetailMenu bundle the routes that cross several screens.
 */
package com.bm.jszb.ui.view.activity.message;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickItem;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.cell;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.clickInDialog;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.openGroupSettings;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.popupList;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.row;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.GroupSettingActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.share.ShareCreateGroupActivity;
import com.bm.jszb.ui.view.activity.share.ShareToChatActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.DeleteEditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The group jobs from the start: the Message tab's "+" menu, contacts -> 群聊, the group chat and
 * its settings. Seed group 7701 "深蹲打卡群": owner 1001, member 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /** Before App is created, which reads the upload host once; each test then gets a fresh store on the same port. */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @Before
    public void freshBackendNoOneLoggedIn() throws Exception {
        RunningBackend.start();
        // Saving an empty UserBean clears the login left by the previous test.
        SharedPreferencesUtils.setUserInfo(new UserBean());
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    private static JSONObject group() {
        // The group is read from the store on every call instead of being kept, so it reflects the
        // store of the running test.
        return BackendServer.store().groups.get("7701");
    }

    @Test
    public void aGroupIsCreatedFromTwoContacts() throws Exception {
        // Follows are stored as "follower:followed". Mutual follows make 1003 a contact of 1001,
        // so the picker lists two people.
        BackendServer.store().follows.addAll(Arrays.asList("1001:1003", "1003:1001"));
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        click(main, R.id.iv_function);
        // Item 0 of the Message tab's + menu opens the group member picker.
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
        // The default name joins the members' nicknames with commas and is cut to 15 characters: 6
        // + 1 + 4 + 1 leaves 3, so 赛事主办方 ends as 赛事主.
        assertEquals("健身教练小王,瑜伽达人,赛事主", group.getString("groupName"));
        // The chat shows a notice that the creator invited the other two.
        shownText(chat.getWindow().getDecorView(), "健身教练小王邀请瑜伽达人,赛事主办方加入群聊");
    }

    @Test
    public void theOwnerRenamesTheGroup() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        click(settings, R.id.prt_group_name);
        UpdateGroupNameActivity rename = next(settings, UpdateGroupNameActivity.class);
        type(((DeleteEditText) rename.findViewById(R.id.et_input)).getInputView(), "早起深蹲群");
        click(rename, R.id.tv_right);
        // The rename is confirmed with 是, and waiting on isFinishing below means the store is read
        // after the request.
        clickInDialog("是");
        RunningBackend.await(rename::isFinishing);
        back(rename);

        assertEquals("早起深蹲群", group().getString("groupName"));
        shownText(settings.getWindow().getDecorView(), "早起深蹲群");
    }

    @Test
    public void theOwnerSetsTheNoticeAndTheIntro() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        // Each edit returns to the settings screen before the next one, so the two edits run one
        // after the other.
        edit(settings, R.id.prt_group_notice, "周六集体训练");
        edit(settings, R.id.prt_intro, "一起练深蹲");

        assertEquals("周六集体训练", group().getString("groupNotice"));
        assertEquals("一起练深蹲", group().getString("groupIntro"));
        shownText(settings.getWindow().getDecorView(), "周六集体训练");
        shownText(settings.getWindow().getDecorView(), "一起练深蹲");
    }

    @Test
    public void theOwnerAddsAMemberAndRemovesOne() throws Exception {
        BackendServer.store().follows.addAll(Arrays.asList("1001:1003", "1003:1001"));
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        // Cell 3 opens the member picker here. After the add, the same index opens the removal
        // screen, as the member cells before it have grown by one.
        click(cell(settings, R.id.rv_group_user, 3));
        GroupUserPickActivity pick = next(settings, GroupUserPickActivity.class);
        ListView contacts = pick.findViewById(R.id.list);
        RunningBackend.await(() -> contacts.getCount() == 2);
        clickItem(contacts, 1);
        click(pick, R.id.tv_right);
        RunningBackend.await(pick::isFinishing);
        back(pick);
        assertEquals(Arrays.asList(1001, 1002, 1003), group().getJSONArray("members"));

        RunningBackend.await(() -> shows(settings, "赛事主办方"));
        click(cell(settings, R.id.rv_group_user, 3));
        DeleteGroupUserActivity delete = next(settings, DeleteGroupUserActivity.class);
        // Cell 0 of the removal grid is 1002, since the members left afterwards are 1001 and 1003.
        click(cell(delete, R.id.rv_group_user, 0));
        click(delete, R.id.tv_right);
        RunningBackend.await(delete::isFinishing);
        back(delete);

        assertEquals(Arrays.asList(1001, 1003), group().getJSONArray("members"));
        // The settings reload after the removal, so the test waits until 瑜伽达人 is gone.
        RunningBackend.await(() -> !shows(settings, "瑜伽达人"));
        assertFalse(shows(settings, "瑜伽达人"));
    }

    @Test
    public void theOwnerMakesAManager() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        change(settings, R.id.tv_set_manager);

        assertEquals(Arrays.asList(1002), group().getJSONArray("managers"));
        // Cell 1 is the new manager, and its badge must show once the settings reload.
        RunningBackend.await(() -> cell(settings, R.id.rv_group_user, 1).findViewById(R.id.iv_manager).isShown());
        assertTrue(cell(settings, R.id.rv_group_user, 1).findViewById(R.id.iv_manager).isShown());
    }

    @Test
    public void theOwnerHandsTheGroupOver() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        change(settings, R.id.tv_change_owner);

        assertEquals(1002, group().getIntValue("owner"));
        // The 群管理 row hides, because the logged-in user is no longer the owner.
        RunningBackend.await(() -> !settings.findViewById(R.id.prt_group_manager).isShown());
        assertFalse(settings.findViewById(R.id.prt_group_manager).isShown());
    }

    /** Group settings -> 群管理 -> the item -> 瑜伽达人 -> 保存, back to the settings. */
    private static void change(GroupSettingActivity settings, int item) throws Exception {
        click(settings, R.id.prt_group_manager);
        GroupManagerActivity manager = next(settings, GroupManagerActivity.class);
        click(manager, item);
        ChangeGroupManagerActivity change = next(manager, ChangeGroupManagerActivity.class);
        // The same cell is picked both for a new manager and for a new owner.
        click(cell(change, R.id.rv_group_user, 1));
        click(change, R.id.tv_right);
        RunningBackend.await(change::isFinishing);
        back(change);
        back(manager);
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000002"), "深蹲打卡群");
        click(settings, R.id.prt_leave_group);
        clickInDialog("确认退出");
        // Leaving closes the settings only after the request, so membership is read after it.
        RunningBackend.await(settings::isFinishing);

        assertEquals(Arrays.asList(1001), group().getJSONArray("members"));
    }

    @Test
    public void aUserJoinsAGroupChatsInItAndLeavesItFromItsDetail() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000003");
        click(main, R.id.tab_message);
        click(main, R.id.iv_function);
        // Item 2 of the + menu opens the group search.
        clickItem(popupList(), 2);
        SearchGroupActivity search = next(main, SearchGroupActivity.class);
        RunningBackend.await(() -> shows(search, "深蹲打卡群"));
        click(row(search, "深蹲打卡群"));
        GroupDetailActivity detail = next(search, GroupDetailActivity.class);
        RunningBackend.await(() -> shows(detail, "加入群"));
        clickText(detail, "加入群");
        RunningBackend.await(detail::isFinishing);
        ChatActivity chat = next(detail, ChatActivity.class);
        assertEquals(Arrays.asList(1001, 1002, 1003), group().getJSONArray("members"));

        click(chat, R.id.tv_right);
        GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        // An adapter on the member grid means the settings have loaded, and only then is 群资料
        // clicked.
        RunningBackend.await(() -> ((RecyclerView) settings.findViewById(R.id.rv_group_user)).getAdapter() != null);
        click(settings, R.id.prt_group_info);
        GroupDetailActivity info = next(settings, GroupDetailActivity.class);
        RunningBackend.await(() -> shows(info, "聊天"));
        click(info, R.id.tv_right);
        clickInDialog("退群");
        // The leave request is asynchronous, so the test waits on the store until two members
        // remain.
        RunningBackend.await(() -> group().getJSONArray("members").size() == 2);

        assertEquals(Arrays.asList(1001, 1002), group().getJSONArray("members"));
        // the detail reloads: its button offers 加入群 again instead of 聊天
        RunningBackend.await(() -> shows(info, "加入群"));
        assertEquals("加入群", ((TextView) info.findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void theOwnerCannotLeaveFromTheGroupDetail() throws Exception {
        ownersGroupDetailMenu();
        clickInDialog("退群");
        // The owner's attempt is refused by a toast, and membership stays as seeded.
        RunningBackend.await(() -> "群主不可退群".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("群主不可退群", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(1001, 1002), group().getJSONArray("members"));
    }

    /** The owner's group settings -> 群资料, loaded, and its menu opened. */
    private static GroupDetailActivity ownersGroupDetailMenu() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000001"), "深蹲打卡群");
        click(settings, R.id.prt_group_info);
        GroupDetailActivity detail = next(settings, GroupDetailActivity.class);
        RunningBackend.await(() -> shows(detail, "聊天"));
        click(detail, R.id.tv_right);
        return detail;
    }

    @Test
    public void pinAndMuteOfAGroupStaySetOnReopening() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        GroupSettingActivity settings = openGroupSettings(main, "深蹲打卡群");
        CheckedTextView top = settings.findViewById(R.id.ctv_chat_top);
        CheckedTextView mute = settings.findViewById(R.id.ctv_no_disturb);
        click(top);
        RunningBackend.await(top::isChecked);
        click(mute);
        RunningBackend.await(mute::isChecked);
        back(settings);

        // A fresh settings screen is opened, so the checks read the saved state.
        GroupSettingActivity again = openGroupSettings(main, "深蹲打卡群");
        assertTrue(((CheckedTextView) again.findViewById(R.id.ctv_chat_top)).isChecked());
        assertTrue(((CheckedTextView) again.findViewById(R.id.ctv_no_disturb)).isChecked());
    }

    @Test
    public void theGroupSearchCreatesAGroupWithAContactAndAFan() throws Exception {
        // The follow goes one way: 1003 follows 1001, which makes 1003 a fan but not a contact. So
        // the contacts list holds only 1002, and 1003 is added through the fans screen.
        BackendServer.store().follows.add("1003:1001");
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        click(main, R.id.iv_function);
        clickItem(popupList(), 2);
        SearchGroupActivity search = next(main, SearchGroupActivity.class);
        click(search, R.id.tv_right);
        GroupUserPickActivity pick = next(search, GroupUserPickActivity.class);
        ListView contacts = pick.findViewById(R.id.list);
        RunningBackend.await(() -> contacts.getCount() == 1);
        clickItem(contacts, 0);
        click(pick, R.id.prt_fans);
        ChoiceFansActivity fans = next(pick, ChoiceFansActivity.class);
        RunningBackend.await(() -> shows(fans, "赛事主办方"));
        click(row(fans, "赛事主办方"));
        click(fans, R.id.tv_right);
        back(fans);
        click(pick, R.id.tv_right);
        RunningBackend.await(pick::isFinishing);

        // The new group is the first one that is not 7701.
        JSONObject created = BackendServer.store().groups.values().stream().filter(g -> !"7701".equals(g.getString("groupId"))).findFirst().get();
        assertEquals(Arrays.asList(1001, 1002, 1003), created.getJSONArray("members"));
        // A positive height shows the contact list still lays out after returning from the fans
        // screen.
        assertTrue(contacts.getHeight() > 0);
    }

    @Test
    public void aGroupIsSharedIntoANewGroupChat() throws Exception {
        BackendServer.store().follows.addAll(Arrays.asList("1001:1003", "1003:1001"));
        GroupDetailActivity detail = ownersGroupDetailMenu();
        clickInDialog("分享");
        // 好友 is clicked through its parent row in the share dialog.
        click((View) shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好友").getParent());
        ShareToChatActivity share = next(detail, ShareToChatActivity.class);
        clickText(share, "创建新的聊天");
        ShareCreateGroupActivity create = next(share, ShareCreateGroupActivity.class);
        RunningBackend.await(() -> shows(create, "赛事主办方"));
        click(row(create, "瑜伽达人"));
        click(row(create, "赛事主办方"));
        click(create, R.id.tv_right);
        clickInDialog("发送");
        RunningBackend.await(create::isFinishing);
        back(create);

        // Sending into the new group also finishes the share chooser that opened it.
        assertTrue(share.isFinishing());
        JSONObject created = BackendServer.store().groups.values().stream().filter(g -> !"7701".equals(g.getString("groupId"))).findFirst().get();
        assertEquals(Arrays.asList(1001, 1002, 1003), created.getJSONArray("members"));
    }

    /** Group settings -> the notice or intro -> 编辑 -> the text -> 完成 -> confirm -> back. */
    private static void edit(GroupSettingActivity settings, int item, String text) throws Exception {
        click(settings, item);
        GroupInfoActivity info = next(settings, GroupInfoActivity.class);
        click(info, R.id.tv_right);
        UpdateGroupInfoActivity update = next(info, UpdateGroupInfoActivity.class);
        // The text goes into CharacterChangeEditText's inner field, which getmInputView returns.
        type(((CharacterChangeEditText) update.findViewById(R.id.et_content)).getmInputView(), text);
        click(update, R.id.tv_right);
        clickInDialog("是");
        RunningBackend.await(update::isFinishing);
        back(update);
        back(info);
    }
}
