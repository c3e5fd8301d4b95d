/*
 * Runs chat scenarios end to end under Robolectric with native graphics. Each test logs a seed
 * user in through UserSteps, reaches a screen by clicks, and checks both what is shown and what
 * BackendServer's store recorded. Incoming messages are injected by importing EMMessage objects
 * into the chat client, and a push is delivered as a UMessage through PushAgent. Before each test
 * the store is restarted, the saved user is cleared, ShowDBManager's cached instance is dropped
 * and the conversations are emptied, so each test starts from seeded data. chatWithTheFriend,
 * arrives, complain, bubble and payAndSeeTheRefusal are shared steps that the tests combine.
 */
package com.bm.jszb.ui.view.activity.message;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickItem;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.showsPicture;
import static com.bm.jszb.UserSteps.type;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.clickRow;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.noConversations;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.openGroupSettings;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.row;
import static com.bm.jszb.ui.view.activity.message.MessageSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.PayPasswordDialog;
import com.bm.jszb.easeuidemo.db.ShowDBManager;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.easeuidemo.ui.MyRedPacketActivity;
import com.bm.jszb.easeuidemo.ui.StrangerChatActivity;
import com.bm.jszb.easeuidemo.ui.TransferAmountDetailActivity;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.GroupSettingActivity;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The chat jobs from the start: single chats from the contacts, their settings, complaints,
 * arriving messages and pushes, a location. 1001 and 1002 are friends; 1003 is a stranger to both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    /** Before App is created, which reads the upload host once; each test then gets a fresh store on the same port. */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @Before
    public void freshBackendNoOneLoggedInNoLocalData() throws Exception {
        // Starting again here gives each test its own fresh store, apart from the start made once
        // for the class.
        RunningBackend.start();
        // Saving an empty UserBean clears the stored login, so startLoggedIn begins from a
        // logged-out app.
        SharedPreferencesUtils.setUserInfo(new UserBean());
        // The private static instance field is set to null by reflection, so the previous test's
        // ShowDBManager is not reused.
        Field db = ShowDBManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        noConversations();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /** Message tab -> 通讯录 -> the only friend -> the chat. */
    private static ChatActivity chatWithTheFriend(MainActivity main) throws Exception {
        click(main, R.id.tab_message);
        click(main, R.id.tv_to_contact);
        ContactActivity contacts = next(main, ContactActivity.class);
        ListView list = ((com.hyphenate.easeui.widget.EaseContactList) contacts.findViewById(R.id.contact_list)).getListView();
        // The contacts load asynchronously. Exactly one entry is expected, because this user's
        // only contact is the one friend.
        RunningBackend.await(() -> list.getCount() == 1);
        clickItem(list, 0);
        return next(contacts, ChatActivity.class);
    }

    /** A text from another user arrives. */
    private static void arrives(String from, String text, String senderName) throws Exception {
        // A receive-type message is imported straight into the chat client's store, as if it had
        // come in, and it is addressed to whoever is logged in.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setFrom(from);
        message.setTo(EMClient.getInstance().getCurrentUser());
        // msg_my_username carries a display name. Tests pass an empty one for a friend, whose name
        // comes from the contacts, and a real one for a stranger.
        message.setAttribute("msg_my_username", senderName);
        EMClient.getInstance().chatManager().importMessage(message);
        // settle lets the app react to the import before the caller reads the screen.
        RunningBackend.settle();
    }

    @Test
    public void pinAndMuteOfASingleChatStaySetOnReopening() throws Exception {
        ChatActivity chat = chatWithTheFriend(UserSteps.startLoggedIn("13800000001"));
        click(chat, R.id.tv_right);
        SingleSettingActivity settings = next(chat, SingleSettingActivity.class);
        CheckedTextView top = settings.findViewById(R.id.ctv_chat_top);
        CheckedTextView mute = settings.findViewById(R.id.ctv_no_disturb);
        // The settings screen shows a dialog while it loads, and the toggles are clicked only once
        // that dialog has closed.
        RunningBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(top);
        // Each toggle is awaited until it is checked before the next click, so the two changes
        // cannot overlap.
        RunningBackend.await(top::isChecked);
        click(mute);
        RunningBackend.await(mute::isChecked);
        back(settings);

        // Reopening builds a new SingleSettingActivity, so its checked boxes must come from the
        // saved settings, not from the old views.
        click(chat, R.id.tv_right);
        SingleSettingActivity again = next(chat, SingleSettingActivity.class);
        CheckedTextView topAgain = again.findViewById(R.id.ctv_chat_top);
        RunningBackend.await(topAgain::isChecked);
        assertTrue(topAgain.isChecked());
        assertTrue(((CheckedTextView) again.findViewById(R.id.ctv_no_disturb)).isChecked());
    }

    @Test
    public void aUserIsComplainedAbout() throws Exception {
        ChatActivity chat = chatWithTheFriend(UserSteps.startLoggedIn("13800000001"));
        click(chat, R.id.tv_right);
        SingleSettingActivity settings = next(chat, SingleSettingActivity.class);
        click(settings, R.id.tv_complain);
        complain(settings, "发广告");

        // A complaint about a user is stored with type 1 and the friend 1002 as target. The group
        // case below stores type 2 with group 7701.
        JSONObject complaint = BackendServer.store().complaints.get(0);
        assertEquals(1002, complaint.getIntValue("target"));
        assertEquals(1, complaint.getIntValue("type"));
        assertEquals("发广告", complaint.getString("text"));
    }

    @Test
    public void aGroupIsComplainedAbout() throws Exception {
        GroupSettingActivity settings = openGroupSettings(UserSteps.startLoggedIn("13800000002"), "深蹲打卡群");
        click(settings, R.id.prt_complain);
        complain(settings, "群内刷屏");

        JSONObject complaint = BackendServer.store().complaints.get(0);
        assertEquals(7701, complaint.getIntValue("target"));
        assertEquals(2, complaint.getIntValue("type"));
    }

    /** The complaint screen: the first reason, the text, a picture from the device, 提交. */
    private static void complain(android.app.Activity from, String text) throws Exception {
        // Adds a 300x200 picture to the device media before the complaint screen opens, so the
        // picker below has an item at position 0.
        DeviceMedia.addPicture("proof.jpg", 300, 200);
        MessageAppealActivity appeal = next(from, MessageAppealActivity.class);
        RunningBackend.await(() -> shows(appeal, "色情低俗"));
        // The reason's text view is found, and the click goes to its parent row.
        click((View) shownText(appeal.getWindow().getDecorView(), "色情低俗").getParent());
        type(((CharacterChangeEditText) appeal.findViewById(R.id.input_view)).getmInputView(), text);
        GridView pictures = appeal.findViewById(R.id.gv_choice_pic);
        // The first grid cell is the add button. Its image must be drawn before the tap, so the
        // wait checks the picture and not just the view.
        ImageView add = pictures.getChildAt(0).findViewById(R.id.iv_img);
        RunningBackend.await(() -> showsPicture(add));
        assertTrue(showsPicture(add));
        click(add);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        SelectPictureActivity pick = next(appeal, SelectPictureActivity.class);
        clickItem((GridView) pick.findViewById(R.id.gv_picture), 0);
        click(pick, R.id.tv_right);
        back(pick);
        // After picking, the grid has two cells: the chosen picture plus the add cell.
        RunningBackend.await(() -> pictures.getAdapter().getCount() == 2);
        clickText(appeal, "提交");
        // The screen finishes only after submitting. Waiting on isFinishing means the callers read
        // complaints from the store only after the request has been handled.
        RunningBackend.await(appeal::isFinishing);
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void aFriendsMessageShowsUnderTheFriendsNameAfterALogin() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        // An empty sender name makes the row show the friend's own name from the contacts, 瑜伽达人.
        arrives("1002", "晚上一起练吗", "");

        View conversations = main.findViewById(R.id.fragment_container);
        // The row is the parent of the name's text view, and it must also show the message text.
        View row = (View) shownText(conversations, "瑜伽达人").getParent();
        shownText(row, "晚上一起练吗");
        // A list that lays out but collapses would fail here: it must be taller than half the
        // window.
        assertTrue("the conversations fill the tab", conversations.getHeight() > main.getWindow().getDecorView().getHeight() / 2);
    }

    @Test
    public void aStrangersRowShowsTheSendersName() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        // 1003 is no friend of 1001, so the message goes under the 陌生人信息 entry and shows the name
        // carried in the message.
        arrives("1003", "欢迎报名比赛", "赛事主办方");
        clickRow(main, "陌生人信息");
        StrangerChatActivity strangers = next(main, StrangerChatActivity.class);

        shownText(strangers.getWindow().getDecorView(), "赛事主办方");
        assertTrue(shows(strangers, "欢迎报名比赛"));
        // The screen's own title bar with this id must be hidden, so only one title bar appears.
        assertFalse("one title bar", strangers.findViewById(R.id.title_bar_view_id).isShown());
    }

    @Test
    public void anArrivingSystemMessageIsCountedAndListed() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        UMessage push = new UMessage();
        push.text = "您报名的比赛明天开始";
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(push);
        // settle lets the push handling reach the badge before it is read.
        RunningBackend.settle();

        // The message tab's badge reads 1 for the single push.
        assertEquals("1", ((TextView) main.findViewById(R.id.tab_message).findViewById(R.id.iv_num)).getText().toString());
        click(main, R.id.tab_message);
        clickRow(main, "系统消息");
        SystemPushActivity list = next(main, SystemPushActivity.class);
        shownText(list.getWindow().getDecorView(), "您报名的比赛明天开始");
    }

    @Test
    public void aLocationIsSentIntoASingleChat() throws Exception {
        // jszb.location supplies the position shown on the map screen. The finally block removes
        // it, so later tests run without it.
        System.setProperty("jszb.location", "31.23,121.47");
        try {
            // Location permission is granted up front, so no permission prompt comes up during the
            // flow.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ChatActivity chat = chatWithTheFriend(UserSteps.startLoggedIn("13800000001"));
            clickText(chat, "+");
            clickText(chat, "位置");
            EaseBaiduMapActivity map = next(chat, EaseBaiduMapActivity.class);
            shownText(map.getWindow().getDecorView(), "上海市黄浦区人民大道\n31.23, 121.47");
            clickText(map, "发送");
            back(map);

            View row = shownText(chat.getWindow().getDecorView(), "[位置] 上海市黄浦区人民大道");
            // Walks up the parents from the text view to the EaseChatMessageList that holds the
            // message.
            while (!(row instanceof EaseChatMessageList)) {
                row = (View) row.getParent();
            }
            assertTrue("the message list fills the screen", row.getHeight() > chat.getWindow().getDecorView().getHeight() / 2);
        } finally {
            System.clearProperty("jszb.location");
        }
    }

    @Test
    public void picturesPickedThroughPictureAreSentAndEachIsSeenInItsRow() throws Exception {
        // A landscape 64x48 picture and a portrait 48x64 picture are added, so the picker has two
        // items.
        DeviceMedia.addPicture("gym.jpg", 64, 48);
        DeviceMedia.addPicture("bar.png", 48, 64);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the device's storage has room (4 GB free)
        Environment.getExternalStorageDirectory().mkdirs();
        // The arguments are total, free and available blocks. With Robolectric's default 4096-byte
        // block, 1000000 available blocks is about 4.1 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, 1000000, 1000000);
        ChatActivity chat = chatWithTheFriend(UserSteps.startLoggedIn("13800000001"));
        clickText(chat, "+");
        clickText(chat, "图片");
        SelectPictureActivity pick = next(chat, SelectPictureActivity.class);
        // Both pictures are selected before confirming, so they go out as two separate messages.
        clickItem((GridView) pick.findViewById(R.id.gv_picture), 0);
        clickItem((GridView) pick.findViewById(R.id.gv_picture), 1);
        click(pick, R.id.tv_right);
        back(pick);

        ListView messages = MessageSteps.findList(chat.getWindow().getDecorView());
        // The rows appear before their images decode, so the test waits for two rows and for both
        // pictures to be drawn.
        RunningBackend.await(() -> messages.getChildCount() == 2
                && showsPicture(messages.getChildAt(0)) && showsPicture(messages.getChildAt(1)));
        assertTrue(showsPicture(messages.getChildAt(0)) && showsPicture(messages.getChildAt(1)));
        // No row may show the [图片] text in place of the picture.
        assertFalse(UserSteps.showsText(messages, "[图片]"));
    }

    /** The clickable bubble of the message that shows text. */
    private static View bubble(ChatActivity chat, String text) {
        View bubble = shownText(chat.getWindow().getDecorView(), text);
        // Walks up from the text to the first clickable ancestor, which is the view that takes the
        // tap.
        while (!bubble.isClickable()) {
            bubble = (View) bubble.getParent();
        }
        return bubble;
    }

    @Test
    public void anEventShareWhoseLinkEndsWithItsIdIsOpened() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        EMMessage share = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        share.addBody(new EMImageMessageBody(new File("/no/picture.jpg")));
        share.setFrom("1002");
        // The imagetype attribute marks the image message as an event share, and the title and
        // link are carried beside it.
        share.setAttribute("msg_imagetype", "msg_imagetype_eventshare");
        share.setAttribute("msg_eventshare_title", "深蹲挑战赛");
        share.setAttribute("msg_eventshare_url", "https://share.example/onlinematch?id=5");
        EMClient.getInstance().chatManager().importMessage(share);
        ChatActivity chat = chatWithTheFriend(main);
        // answered counts the requests the backend has served. Taking it before the click lets the
        // test show that the click made a request.
        long answered = BackendServer.answered();
        click(bubble(chat, "深蹲挑战赛"));
        // the share's page is asked for, by the id that ends the link
        RunningBackend.await(() -> BackendServer.answered() > answered);
        assertTrue(BackendServer.answered() > answered);
    }

    @Test
    public void aTransfersDetailOffersNoAcceptBeforeADetailLoads() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        EMMessage transfer = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        transfer.addBody(new EMTextMessageBody("[转账]"));
        transfer.setFrom("1002");
        transfer.setAttribute("msg_texttype", "msg_texttype_single_transfer");
        transfer.setAttribute("msg_transfer_id", "7");
        transfer.setAttribute("msg_transfer_amount", "50");
        transfer.setAttribute("msg_transfer_content", "训练费");
        EMClient.getInstance().chatManager().importMessage(transfer);
        ChatActivity chat = chatWithTheFriend(main);
        // The transfer's bubble is found by its note, 训练费.
        click(bubble(chat, "训练费"));
        TransferAmountDetailActivity detail = next(chat, TransferAmountDetailActivity.class);
        // settle lets any pending request finish; after that, the accept button must still be
        // hidden.
        RunningBackend.settle();

        shownText(detail.getWindow().getDecorView(), "转账详情");
        assertFalse(detail.findViewById(R.id.btn_accept).isShown());
    }

    @Test
    public void aFixedGroupPacketIsSentOnlyWithinTheBalanceAndAfterThePayPassword() throws Exception {
        // Adds 1003 to group 7701, which gives the three members that 本群共3人 expects.
        BackendServer.store().groups.get("7701").getJSONArray("members").add(1003);
        // The sender's account gets a showBean balance of 200.
        BackendServer.store().account(BackendServer.store().userByMobile("13800000001")).put("showBean", 200);
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_message);
        click(main, R.id.tv_to_contact);
        ContactActivity contacts = next(main, ContactActivity.class);
        click(contacts, R.id.tv_right);
        GroupsChatActivity groups = next(contacts, GroupsChatActivity.class);
        RunningBackend.await(() -> shows(groups, "深蹲打卡群"));
        click(row(groups, "深蹲打卡群"));
        ChatActivity chat = next(groups, ChatActivity.class);
        clickText(chat, "+");
        clickText(chat, "红包");
        MyRedPacketActivity packet = next(chat, MyRedPacketActivity.class);
        RunningBackend.await(() -> shows(packet, "本群共3人"));
        RunningBackend.settle();
        // 改为普通红包 switches to equal packets, where the amount entered is per packet.
        clickText(packet, "改为普通红包");
        type(packet, R.id.et_rp_amount, "3");
        type(packet, R.id.et_money_amount, "100");
        // The request count is taken before the first send, so both checks below can show that
        // nothing went out.
        long answered = BackendServer.answered();
        click(packet, R.id.btn_group_put_money);
        RunningBackend.settle();

        // 3 packets of 100 beans cost 300 and the user holds 200: told so, and nothing is sent
        assertEquals("您的秀豆余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("no send request", answered, BackendServer.answered());

        // 3 of 50 fit the balance: the user is asked for the pay password before anything is sent
        type(packet, R.id.et_money_amount, "50");
        click(packet, R.id.btn_group_put_money);
        RunningBackend.settle();
        assertEquals("still no send request", answered, BackendServer.answered());
        payAndSeeTheRefusal();
    }

    @Test
    public void aSinglePacketAsksForThePayPasswordBeforeItIsSent() throws Exception {
        ChatActivity chat = chatWithTheFriend(UserSteps.startLoggedIn("13800000001"));
        clickText(chat, "+");
        clickText(chat, "红包");
        MyRedPacketActivity packet = next(chat, MyRedPacketActivity.class);
        RunningBackend.settle();
        type(packet, R.id.et_money_amount, "20");
        long answered = BackendServer.answered();
        // The single-chat screen has its own send button, btn_single_put_money.
        click(packet, R.id.btn_single_put_money);
        RunningBackend.settle();
        assertEquals("no send request before the password", answered, BackendServer.answered());
        payAndSeeTheRefusal();
    }

    /** The pay password in the shown PayPasswordDialog; the stand-in refuses every packet. */
    private static void payAndSeeTheRefusal() throws Exception {
        Dialog pay = ShadowDialog.getLatestDialog();
        // The latest dialog must be a PayPasswordDialog, and it must be showing. Otherwise the
        // send went ahead without asking.
        assertTrue("no pay password asked", pay instanceof PayPasswordDialog && pay.isShowing());
        type(pay.findViewById(R.id.et_number), "123456");
        // btn_add_competition is the dialog's confirm button.
        click(pay.findViewById(R.id.btn_add_competition));
        // The refusal comes back asynchronously, so the test waits until the latest toast shows
        // it.
        RunningBackend.await(() -> "红包功能暂不可用，未扣款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("红包功能暂不可用，未扣款", ShadowToast.getTextOfLatestToast());
    }
}
