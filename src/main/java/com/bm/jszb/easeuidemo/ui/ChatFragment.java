/*
 * Runs one chat screen on top of EaseChatFragment. In setUpView it registers itself as the helper
 * and message attribute hook, then sends, tags and draws messages for single chats (type 1),
 * groups (type 2) and chat rooms (type 3). Extend menu items and bubble clicks open other screens
 * with request codes. onActivityResult turns their results into image, video, file, red packet or
 * card messages, or into copy, delete and forward actions. setAttr and onSetMessageAttributes put
 * sender and group attributes on outgoing messages, and CustomChatRowProvider reads those
 * attributes back to pick a row view. The broadcast receiver and RxBus subscriptions set up in
 * onCreateView stay live until onDestroy.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calronix.aaronlibrary.base.utils.Logger;
import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.bean.RedPackageDetailBean;
import com.bm.jszb.bean.ResultTakeVideoBean;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ClearMsg;
import com.bm.jszb.easeuidemo.bean.CollectCir;
import com.bm.jszb.easeuidemo.bean.ExtBean;
import com.bm.jszb.easeuidemo.bean.FrdDelEvent;
import com.bm.jszb.easeuidemo.bean.MathShareBean;
import com.bm.jszb.easeuidemo.bean.ShareVideoBean;
import com.bm.jszb.easeuidemo.bean.TransFerResultBean;
import com.bm.jszb.easeuidemo.bean.UserBean;
import com.bm.jszb.easeuidemo.bean.VideoDetailBean;
import com.bm.jszb.easeuidemo.domain.EmojiconExampleGroupData;
import com.bm.jszb.easeuidemo.domain.RobotUser;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.easeuidemo.utils.HttpService;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.utils.StorageManager;
import com.bm.jszb.easeuidemo.widget.BlackChat;
import com.bm.jszb.easeuidemo.widget.ChatRowVoiceCall;
import com.bm.jszb.easeuidemo.widget.EaseChatRowVideo;
import com.bm.jszb.easeuidemo.widget.MyChatRowPersonJoinGroup;
import com.bm.jszb.easeuidemo.widget.NewFrdChat;
import com.bm.jszb.easeuidemo.widget.NewFrdChat1;
import com.bm.jszb.easeuidemo.widget.ShareChat;
import com.bm.jszb.easeuidemo.widget.ShareChatRow;
import com.bm.jszb.easeuidemo.widget.StrangerChat;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.PictureActivity;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.message.ChoiceGroupUserActivity;
import com.bm.jszb.ui.view.activity.message.ContactActivity;
import com.bm.jszb.ui.view.activity.message.GroupUserPickActivity;
import com.bm.jszb.utils.HttpUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.easemob.redpacketui.utils.RedPacketUtil;
import com.easemob.redpacketui.widget.ChatRowRedPacket;
import com.easemob.redpacketui.widget.ChatRowRedPacketAck;
import com.easemob.redpacketui.widget.ChatRowTransFer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.chatrow.ChatRowCard;
import com.hyphenate.easeui.chatrow.EaseChatRow;
import com.hyphenate.easeui.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.MsgEvent;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.GroupUtil;
import com.hyphenate.easeui.utils.RootPermissionUtils;
import com.hyphenate.easeui.widget.ActionSheetDialog;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as its own chat helper, attribute hook and custom row source. setUpView passes this
 * fragment to setChatFragmentListener and setMyInterface, and onSetCustomChatRowProvider hands out
 * a CustomChatRowProvider. After that the base class can call back into onSetMessageAttributes,
 * setAttr, onMessageBubbleClick, onExtendMenuItemClick and the avatar callbacks.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, EaseChatFragment.InterfaceSetMsgAttr, ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int PERMISSION_REQUEST_CAMERA_AUDIOREC = 1;

    //red packet code : 红包功能使用的常量
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    /**
     * Together with the value above, these row ids run from 1 to 22, and getCustomChatRowType can
     * return every one of them. getCustomChatRowTypeCount returns 22 to match the highest id, so a
     * new id means raising that count as well. The ids come in sent/received pairs where direction
     * matters; 9, 14, 15, 16, 17 and 22 are used for both directions.
     */
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_RECV_RED_PACKET = 5; //这里是接收的消息，所以是接收红包
    private static final int MESSAGE_TYPE_SEND_RED_PACKET = 6; //这里是发送的类型，所以是发送红包
    private static final int MESSAGE_TYPE_SEND_RED_PACKET_ACK = 7;
    private static final int MESSAGE_TYPE_RECV_RED_PACKET_ACK = 8;
    private static final int MESSAGE_TYPE_SEND_BLCAK = 9;
    private static final int MESSAGE_TYPE_SEND_TRANSFER = 10;
    private static final int MESSAGE_TYPE_RECV_TRANSFER = 11;
    private static final int MESSAGE_TYPE_RECV_CARD = 12;
    private static final int MESSAGE_TYPE_SEND_CARD = 13;
    private static final int MESSAGE_TYPE_INFORMATIVE = 14;
    private static final int MESSAGE_TYPE_STRANGER= 15;
    private static final int MESSAGE_TYPE_NEWFRD= 16;
    private static final int MESSAGE_TYPE_NEWFRD1= 17;
    private static final int MESSAGE_TYPE_RECV_SHARE= 18;
    private static final int MESSAGE_TYPE_SEND_SHARE= 19;
    private static final int MESSAGE_TYPE_SEND_VIDEO= 20;
    private static final int MESSAGE_TYPE_RECV_VIDEO= 21;
    private static final int MESSAGE_TYPE_SHARE =22;

    /**
     * Set in setUpView only for single chats whose peer id is a key in DemoHelper's robot map.
     * onSetMessageAttributes then adds em_robot_message to every message sent from this screen.
     */
    private boolean isRobot;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. Some values equal
     * ITEM_ ids further down, but those are extend menu item ids passed to onExtendMenuItemClick,
     * a separate numbering, so the overlap does not mix the two.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    private static final int REQUEST_CODE_GROUP_DETAIL_MY = 160;
    private static final int REQULT_CODE_GROUP_DETAIL_MY = 161;

    /**
     * The red packet screen is opened with this code from onExtendMenuItemClick, and its result is
     * turned into a message only when resultCode is RESULT_OK.
     */
    private static final int REQUEST_CODE_SEND_RED_PACKET = 16;
    private static final int REQUEST_CODE_SEND_ZANSHANG = 17;
    /**
     * Code for the multi-picture picker opened by extend item 1. The picker returns the chosen
     * file paths as a string list under intent_selected_picture, and each one is sent as a
     * separate image message.
     */
    private static final int MESSAGE_SEND_IMAGE = 10087;
    /**
     * Code for PictureActivity, opened by extend item 2. Depending on which extra it returns, the
     * result is either a recorded video or a single image path.
     */
    private static final int REQUEST_TAKE_VIDEO = 10088;
    /**
     * Root view inflated in onCreateView and returned to the framework. The FrameLayout, report
     * label and fake top bar are looked up from it.
     */
    View view;
    /**
     * Created in setUpView and dismissed in onDestroy when it is non-null.
     */
    LoadingDialog dialog;
    EMGroup group;
    /**
     * Hidden as soon as an agreeAddFrd command message arrives in onCommand handling.
     */
    private LinearLayout faketop;
    private TextView jubao;

    /**
     * Call this before avatar or business card clicks can happen. Both pass iBaseConnectP2V to the
     * jump helpers, and until it is set they receive null.
     */
    public void setIBaseView(IBaseConnectP2V iBaseView) {
        this.iBaseConnectP2V = iBaseView;
    }

    private IBaseConnectP2V iBaseConnectP2V;
    /**
     * Any broadcast with this action reaching MessageReceiver makes it unbind the fragment's
     * service connection.
     */
    public static String ACTION_INTENT_RECEIVER = "com.gc.broadcast.receiver";
    /**
     * Created and registered with the context in registerMessageReceiver, called first in
     * onCreateView. onDestroy unregisters it.
     */
    public MessageReceiver mMessageReceiver;
    /**
     * When true, the red packet menu item shows a toast and no packet screen opens. Set from
     * outside through setNeedLimitSendRP.
     */
    private boolean isNeedLimitSendRP = false;

    public void setNeedLimitSendRP(boolean isNeedLimitSendRP) {
        this.isNeedLimitSendRP = isNeedLimitSendRP;
    }

    /**
     * Extend menu click listener returned by getItemClickListener. The helper gets the click
     * first. Only when onExtendMenuItemClick returns false does the switch below run, and it
     * reacts only to item ids 1 and 2.
     */
    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            // chatFragmentHelper stays null until setChatFragmentListener has run in setUpView, so
            // this check lets clicks through to the switch before that.
            if (chatFragmentHelper != null) {
                if (chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
            }

            // Both cases check storage first, then camera permission, and case 2 also checks audio
            // recording permission. The first failed check shows a toast and returns without
            // opening anything.
            switch (itemId) {
                case 1:
                    if (!StorageManager.isHasMoreAvaliableSpace()){
                        ToastUtils.show("存储空间不足，请清理存储空间再使用相应功能");
                        return;
                    }
                    if (RootPermissionUtils.checkCamera(getContext()) != 0){
                        ToastUtils.show("您未授权使用相机权限，请到设置--权限管理--打开相应权限");
                        return;
                    }
                    Intent intent1 = new Intent(getActivity(), SelectPictureActivity.class);
                    // The picture limit is passed as the string "9", not as an int, so the picker
                    // must read it as a string extra.
                    intent1.putExtra("intent_max_num","9");
                    startActivityForResult(intent1,MESSAGE_SEND_IMAGE);
                    break;

                case 2:
                    if (!StorageManager.isHasMoreAvaliableSpace()){
                        ToastUtils.show("存储空间不足，请清理存储空间再使用相应功能");
                        return;
                    }
                    if (RootPermissionUtils.checkCamera(getContext()) != 0){
                        ToastUtils.show("您未授权使用相机权限，请到设置--权限管理--打开相应权限");
                        return;
                    }
                    if (RootPermissionUtils.checkRecord(getContext()) != 0){
                        ToastUtils.show("您未授权使用录音权限，请到设置--权限管理--打开相应权限");
                        return;
                    }
                    ((ChatActivity)getActivity()).setFragmentID((String) getArguments().get("id"));
                    Intent videoInt = new Intent(getActivity(),PictureActivity.class);
                    // The capture result comes back under REQUEST_TAKE_VIDEO and is handled only
                    // inside the resultCode == -1 block of onActivityResult.
                    startActivityForResult(videoInt,REQUEST_TAKE_VIDEO);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only delegates to the base class. Red packet, transfer, card and share messages built in
     * this class all go out through this method.
     */
    @Override
    protected void sendMessage(EMMessage message) {
        super.sendMessage(message);
    }

    /**
     * delFrd, msg and subscription are created in onCreateView and unsubscribed in onDestroy.
     */
    private Subscription delFrd;

    private Subscription msg;
    private ArrayBlockingQueue<Double> queue;
    private Subscription subscription;

    /**
     * Registers the broadcast receiver and three RxBus subscriptions, then inflates the layout. It
     * then copies the stored user's nickname and avatar path into the inherited userNick and
     * userAvadar fields. Each call creates new registrations, and onDestroy releases the ones held
     * in the fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册一个接收消息的BroadcastReceiver
        registerMessageReceiver();

        // Any FrdDelEvent posted on the bus closes the host activity, whatever chat this fragment
        // shows.
        delFrd = RxBus.getDefault().toObservable(FrdDelEvent.class).subscribe(new Action1<FrdDelEvent>() {
            @Override
            public void call(FrdDelEvent frdDelEvent) {
                getActivity().finish();
            }
        });

        // Any MsgEvent on the bus opens AddFriendActivity with the current peer id as its id
        // extra.
        msg = RxBus.getDefault().toObservable(MsgEvent.class).subscribe(new Action1<MsgEvent>() {
            @Override
            public void call(MsgEvent msgEvent) {
                getActivity().startActivity(new Intent(getActivity(),AddFriendActivity.class).putExtra("id",toChatUsername));
            }
        });

         // The layout must contain fl_livecontainer, jubao and faketop, which are looked up right
         // after inflating.
         view = inflater.inflate(R.layout.myease_fragment_chat, container, false);

        fl_living = (FrameLayout) view.findViewById(R.id.fl_livecontainer);
        jubao = (TextView) view.findViewById(R.id.jubao);
        faketop = (LinearLayout) view.findViewById(R.id.faketop);

        //接收是否显示昵称的事件
        subscription = RxBus.getDefault().toObservable(ClearMsg.class).subscribe(new Action1<ClearMsg>() {
            @Override
            public void call(ClearMsg clearMsg) {
                //设置是否显示昵称
                if (clearMsg.isShowNick!= null && clearMsg.isShowNick.equals("1")){
                    if (messageList.getMessageAdapter() != null){
                        messageList.getMessageAdapter().setShowUserNick(true);
                    }
                }else if (clearMsg.isShowNick!= null && clearMsg.isShowNick.equals("0")){
                    if (messageList.getMessageAdapter() != null){
                        messageList.getMessageAdapter().setShowUserNick(false);
                    }
                }
                // The list is refreshed for every ClearMsg. When isShowNick is null or a value
                // other than "1" or "0", the nickname setting is left as it was, but the refresh
                // still happens.
                messageList.refresh();

            }
        });

        // A missing user bean or data object leaves both fields untouched, and each field is
        // overwritten only when its own value is non-null.
        final UserBean bean = SharedPreferencesUser.getInstance().getUserBean();
        if (bean!=null&&bean.getData()!=null){
            if (bean.getData().getNickName()!=null){
                userNick = bean.getData().getNickName();
            }
            if (bean.getData().getHeadImgUrlPath() != null) {
                userAvadar = bean.getData().getHeadImgUrlPath();
            }
        }

        return view;
    }

    /**
     * Registers the helper and attribute hook and works out the robot and stranger flags before
     * calling super.setUpView. After the base setup it fetches the conversation, adds the emoji
     * group, installs the @ watcher for groups and sets the avatar lookup. dialog is created here,
     * so onDestroy can find it.
     */
    @Override
    protected void setUpView() {
        setChatFragmentListener(this);
        setMyInterface(this);
        dialog = new LoadingDialog(getActivity());
        // 1: 单聊
        if(chatType == 1) {
            // Only single chats are checked. A null robot map, or one without the peer id, leaves
            // isRobot false.
            Map<String,RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
            if(robotMap != null && robotMap.containsKey(toChatUsername)){
                isRobot = true;
            }
        }

        // 2: 群聊
        if (chatType != 2){
            // Every chat type except groups, chat rooms included, becomes a stranger chat when the
            // contact's isDelete flag is exactly "1". A contact missing from the list, or one with
            // an empty flag, leaves the inherited isStranger unchanged.
            if (DemoHelper.getInstance().getContactList().get(toChatUsername) != null && !TextUtils.isEmpty(DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete()) && DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete().equals("1")){
                isStranger = true;
            }
        }

        super.setUpView();

        // Passing true creates the conversation if it does not exist yet. All its messages are
        // marked read as soon as the screen is set up.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();

        ((EaseEmojiconMenu)inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());

        // Group chats only. The watcher opens the member chooser with the group id, and the chosen
        // name comes back through REQUEST_CODE_SELECT_AT_USER.
        if(chatType == 2){
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
	            @Override
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	            }

	            @Override
	            public void onTextChanged(CharSequence s, int start, int before, int count) {
		            // The count == 1 check limits this to a single inserted character, so pasting
		            // text that contains @ does not open the chooser. For example, typing "hi @"
		            // fires once, when @ is typed at index 3, because s.charAt(3) is "@".
		            if(count == 1 && "@".equals(String.valueOf(s.charAt(start)))){
                        // 点击@之后，进入选择群成员聊天页面
                        startActivityForResult(new Intent(getActivity(),ChoiceGroupUserActivity.class).putExtra("GROUP_ID", toChatUsername), REQUEST_CODE_SELECT_AT_USER);
		            }
	            }

	            @Override
	            public void afterTextChanged(Editable s) {

	            }
            });

        }

        // Gives chat rows an avatar URL. The local user record comes first. The msg_my_avatarurl
        // attribute that setAttr writes on outgoing messages is the fallback, which lets a
        // sender's own picture show even when no local record has one.
        messageList.getMessageAdapter().setUserShowInfoListener(new EaseChatRow.UserShowInfoListener() {
            @Override
            public String getHeaderPic(String userid, EMMessage message) {
                EaseUser user = EaseUserUtils.getUserInfo(userid);
                String pic = user.getAvatar();
                // The fallback is used only when the stored avatar is empty and a message is
                // given. An empty attribute keeps the original, possibly empty, value.
                if (TextUtils.isEmpty(pic) && message!=null){

                    String img = message.getStringAttribute("msg_my_avatarurl","");

                    if (!TextUtils.isEmpty(img)){

                        pic =img;


                    }

                }
                return pic;
            }
        });
    }

    /**
     * Returns a new MyItemClickListener on each call, so no listener state is shared between
     * menus.
     */
    @Override
    public EaseChatExtendMenu.EaseChatExtendMenuItemClickListener getItemClickListener() {
        return new MyItemClickListener();
    }


    /**
     * Extend menu item ids. registerExtendMenuItem in this class registers ITEM_RED_PACKET,
     * ITEM_LOCATION, ITEM_VOICE_CALL and ITEM_CARD, and onExtendMenuItemClick switches on these
     * values.
     */
    static final int ITEM_LOCATION = 3;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_RED_PACKET = 16;
    private static final int ITEM_TRANSFER = 15;
    private static final int ITEM_COLLECT=17;
    private static final int ITEM_CARD=19;
    private static final int ITEM_LIVE = 18;

    private static final int ITEM_ZANSHANG =20 ;


    /**
     * Adds items after the base ones. Red packet goes to every chat type except 3, location goes
     * to every chat, and voice call and business card go to single chats only. A group chat
     * therefore gets red packet and location from this method.
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        //聊天室不可发红包
        if (chatType != 3) {
            inputMenu.registerExtendMenuItem(R.string.attach_red_packet, R.drawable.ic_im_expand_hb, ITEM_RED_PACKET, extendMenuItemClickListener);
        }
        inputMenu.registerExtendMenuItem(R.string.attach_location, R.drawable.ic_im_expand_location, ITEM_LOCATION, extendMenuItemClickListener);

        //暂时只支持单聊的媒体通话
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.ic_im_menu_voice, ITEM_VOICE_CALL, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem("名片", R.drawable.ic_im_expand_card, ITEM_CARD, extendMenuItemClickListener);

        }

        if(chatType == 2){
        }

    }
     /*存储bitmap为file
        *  bm bitmap对象
         * filename 文件名称
        * path 输出到sd卡指定目录*/
    public  void saveFile(Bitmap bm, String filename) throws IOException {
        // SD卡跟目录路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/revoeye/";
        // Writes into a revoeye folder under external storage. mkdir creates only that last level,
        // so the storage root must already exist. The file at path + filename is overwritten if
        // present. onCollectionResultSuccess rebuilds the same path to send the saved picture.
        File dirFile = new File(path);
        if(!dirFile.exists()){ // 目录路径不存在
            dirFile.mkdir();   // 创建目录
        }
        File myCaptureFile = new File(path + filename);
        // The bitmap is written as JPEG at quality 80. An IOException from opening, flushing or
        // closing the stream goes to the caller.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

    }



    /**
     * The checks run one after another rather than as else branches, so one result is tested
     * against every block. Before the RESULT_OK block, only the context menu branch looks at
     * resultCode, where it picks the action, and 111 passes it on. super.onActivityResult runs
     * first for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each selected path is sent as its own image message, in list order. A null list sends
        // nothing.
        if (requestCode == MESSAGE_SEND_IMAGE && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("intent_selected_picture");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    sendImageMessage(new File(list.get(i)).getAbsolutePath());
                }
            }
        }

        // 111 carries a collection or share result. onCollectionResultSuccess branches on
        // resultCode 123 and is called for any resultCode whenever data is present.
        if (requestCode == 111 && data != null) {
            onCollectionResultSuccess(resultCode, data);
        }

        if (requestCode== REQUEST_CODE_SEND_ZANSHANG && data != null){
            Double aDouble = data.getDoubleExtra("money", 0);
        }

        // 110 is the code onExtendMenuItemClick uses for the card picker. The card is sent
        // whenever data is present, without checking resultCode.
        if (requestCode == 110 && data != null) {
            onSendCardResultSuccess(data);
        }

        // ContextMenuActivity returns its chosen action as the resultCode: 1 copies, 2 deletes, 3
        // forwards. All three act on the inherited contextMenuMessage.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU){
            switch (resultCode) {
                case 1: // 复制消息
                    // Copying casts the body to EMTextMessageBody, so it only works for text
                    // messages.
                    ClipData clip = ClipData.newPlainText(null, ((EMTextMessageBody)contextMenuMessage.getBody()).getMessage());
                    clipboard.setPrimaryClip(clip);
                    break;
                case 2: // 删除消息
                    // Removes the message from the local conversation by id, then redraws the list
                    // so the row disappears.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    break;

                case 3: // 转发

                    // A "black" type argument stops forwarding with a toast. Otherwise the message
                    // id goes to GroupUserPickActivity inside a GroupIntentBean of type 2.
                    if (getArguments().getString("type") != null) {
                        if (getArguments().getString("type").equals("black")) {
                            ToastUtils.show("陌生人状态下无法转发消息");
                            break;
                        }
                    }

                    GroupIntentBean bean = new GroupIntentBean();
                    bean.setMsgId(contextMenuMessage.getMsgId());
                    bean.setTitleName("转发");
                    bean.setType(2);
                    Intent intent = new Intent(getActivity(),GroupUserPickActivity.class);
                    intent.putExtra("SETTING_BEAN",bean);
                    startActivity(intent);
                    break;

                default:
                    break;
            }
        }

        // -1 is Activity.RESULT_OK. Cancelled file, @ member, red packet and capture screens fall
        // through without sending anything.
        if(resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_FILE: //send the file
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                case REQUEST_CODE_SEND_RED_PACKET:
                    if (data!=null) {
                        onSendRedPackageResultSuccess(data);
                    }
                    break;
                // This case reads data directly, so the capture screen must always return an
                // Intent with RESULT_OK. A recorded video arrives as a ResultTakeVideoBean under
                // RETURN_TAKE_VIDEO, a photo arrives as a path under IMG_SAVE_PATH, and with
                // neither extra nothing is sent.
                case REQUEST_TAKE_VIDEO:
                    if (data.hasExtra("RETURN_TAKE_VIDEO")) {
                        ResultTakeVideoBean takeVideoBean = data.getParcelableExtra("RETURN_TAKE_VIDEO");
                        sendVideoMessage(takeVideoBean.getPath(),takeVideoBean.getThemPath(),takeVideoBean.getDuration());
                    } else if (data.hasExtra("IMG_SAVE_PATH")){
                        String path = data.getStringExtra("IMG_SAVE_PATH");
                        sendImageMessage(path);
                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Sends a collected item as the first non-empty kind, checked in the order text, image, voice,
     * video, so an item with several kinds sends only the first. Images are downloaded and copied
     * by SaveImageTask before sending. Voice and video need a local path already in the Intent,
     * and nothing is sent without one.
     */
    private void sendCollectMessage(CollectCir.DataBean.RowsBean bean,Intent data){
        if (bean!=null){
            if (!TextUtils.isEmpty(bean.getCommunityContent())){
                sendTextMessage(bean.getCommunityContent());
            }else if (!TextUtils.isEmpty(bean.getCommunityImgUrl())){
                SaveImageTask imageTask = new SaveImageTask(getActivity());
                imageTask.execute(bean.getCommunityImgUrl());
            }else if (!TextUtils.isEmpty(bean.getCommunityVoiceUrl())){
                // The stored voice duration is divided by 1000 with integer division, so 2500
                // becomes 2. A non-numeric value throws NumberFormatException.
                if (data!=null&&data.getStringExtra("voicePath")!=null)
                    sendVoiceMessage(data.getStringExtra("voicePath"),Integer.parseInt(bean.getCommunityVoiceTimes())/1000);
            }else if (!TextUtils.isEmpty(bean.getCommunityVideoUrl())){
                if (data!=null&&data.getStringExtra("savePath")!=null){
                    String thumPath = data.getStringExtra("thumPath");
                    String stringExtra = data.getStringExtra("savePath");
                    if (thumPath==null) {
                        thumPath = "";
                    }
                    // The video duration is passed as stored, without division, and a missing
                    // thumbnail path becomes an empty string.
                    sendVideoMessage(stringExtra,thumPath,Integer.parseInt(bean.getCommunityVideoTimes()));
                }
            }
        }
    }

    /**
     * Runs for each outgoing message. is_black is added when the contact's isShield is "1", and
     * getCustomChatRowType then gives such messages the MESSAGE_TYPE_SEND_BLCAK row.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (isRobot) {
            message.setAttribute("em_robot_message", isRobot);
        }
        if (DemoHelper.getInstance().getContactList().get(toChatUsername) != null && "1".equals(DemoHelper.getInstance().getContactList().get(toChatUsername).getIsShield())) {
            message.setAttribute("is_black", true);
        }
        // 已被删除的好友，追加一条陌生人提示消息
        if (chatType != 2 && DemoHelper.getInstance().getContactList().get(toChatUsername) != null && !TextUtils.isEmpty(DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete()) && DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete().equals("1")) {
            // For a deleted contact, every send also appends a local is_stranger text message to
            // the conversation. It is appended rather than sent, and it draws as a StrangerChat
            // row.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
            EMMessage msg = EMMessage.createTxtSendMessage("is_stranger", toChatUsername);
            msg.setAttribute("is_stranger", true);
            conversation.appendMessage(msg);
        }
    }

    /**
     * Maps a message to a row id and a row view. Each method tests attributes in a fixed order and
     * the first match wins. A message that matches nothing gets 0 from the first method and null
     * from the second, meaning no custom row.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * 22 covers every id from 1 to 22 that getCustomChatRowType can return. Adding a row id
         * means raising this count as well.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //here the number is the message type in EMMessage::Type
            //which is used to count the number of different chat row
            return 22;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // For text messages the order matters. A message that carries is_voice_call and also
            // has msg_texttype msg_texttype_single_redpacket gets a voice call id, because the
            // call flags are checked before the type strings.
            if(message.getType() == EMMessage.Type.TXT){
                if (message.getBooleanAttribute("is_voice_call", false))
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                else if (message.getBooleanAttribute("is_video_call", false))
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_businesscard")){
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CARD : MESSAGE_TYPE_SEND_CARD;
                }
                else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_redpacket")
                        || message.getStringAttribute("msg_texttype", "").equals("msg_texttype_group_redpacket"))
                    //判断红包类型消息
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_RED_PACKET : MESSAGE_TYPE_SEND_RED_PACKET;
                else if(message.getBooleanAttribute("is_open_money_msg", false))
                    //判断领取红包消息
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_RED_PACKET_ACK : MESSAGE_TYPE_SEND_RED_PACKET_ACK;
                else if (message.getBooleanAttribute("is_black", false)){
                    // is_black rows use one id whatever the message direction.
                    return MESSAGE_TYPE_SEND_BLCAK;
                }else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_transfer")){
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TRANSFER : MESSAGE_TYPE_SEND_TRANSFER;
                }else if ((message.getStringAttribute("msg_texttype", "").equals("msg_texttype_informative"))||message.getStringAttribute("msg_texttype", "").equals("msg_texttype_groupadjust") ){
                    return MESSAGE_TYPE_INFORMATIVE;
                }else if (message.getBooleanAttribute("is_stranger", false)){
                    return MESSAGE_TYPE_STRANGER;
                }else if (message.getBooleanAttribute("is_newfrd", false)){
                    return MESSAGE_TYPE_NEWFRD;
                }else if (message.getBooleanAttribute("is_newfrd1", false)){
                    return MESSAGE_TYPE_NEWFRD1;
                }else if ((message.getStringAttribute(IMExtConfig.KEY_TEXT_MES_TYPE, "").equals("msg_text_type_share"))){
                    return MESSAGE_TYPE_SHARE;

                }
            }else if (message.getType() == EMMessage.Type.IMAGE){
                // An image gets a share id only for the four share image types. Any other image
                // type returns 0.
                switch (message.getStringAttribute("msg_imagetype","")){
                    case "msg_imagetype_liveshare":
                    case "msg_imagetype_answershare":
                    case "msg_imagetype_recordshare":
                    case "msg_imagetype_eventshare":
                        return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SHARE : MESSAGE_TYPE_SEND_SHARE;
                }
            }else if (message.getType() == EMMessage.Type.VIDEO ){

                // Every video message gets a custom id, so all videos draw with EaseChatRowVideo.
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SEND_VIDEO;
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Builds the row view for a message. It follows nearly the same attribute order as
            // getCustomChatRowType, and voice and video calls share the ChatRowVoiceCall class for
            // both directions.
            if(message.getType() == EMMessage.Type.TXT){
                // 语音通话或者视频通话
                if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false))
                    return new ChatRowVoiceCall(getActivity(), message, position, adapter);
                else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_businesscard")){
                    return new ChatRowCard(getActivity(),message,position,adapter);
                }
                // 红包消息
                else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_redpacket")
                        || message.getStringAttribute("msg_texttype", "").equals("msg_texttype_group_redpacket"))
                    return new ChatRowRedPacket(getActivity(), message, position, adapter);
                    // 转账消息
                else if (message.getStringAttribute("msg_texttype", "").equals("msg_texttype_single_transfer"))
                    return new ChatRowTransFer(getActivity(), message, position, adapter);
                    // 领取红包消息
                else if (message.getBooleanAttribute("is_open_money_msg", false))
                    return new ChatRowRedPacketAck(getActivity(), message, position, adapter);
                else if (message.getBooleanAttribute("is_black", false)) {
                    return new BlackChat(getActivity(), message, position, adapter);
                } else if (message.getBooleanAttribute("new person join group", false)) {
                    return new MyChatRowPersonJoinGroup(getActivity(), message, position, adapter);
                }else if ((message.getStringAttribute("msg_texttype", "").equals("msg_texttype_informative"))||message.getStringAttribute("msg_texttype", "").equals("msg_texttype_groupadjust") ){
                    // Informative and group adjust notices reuse the same row class as the join
                    // group notice.
                    return new MyChatRowPersonJoinGroup(getActivity(), message, position, adapter);//系统通知
                }else if (message.getBooleanAttribute("is_stranger", false)){
                    return new StrangerChat(getActivity(), message, position, adapter);
                }else if (message.getBooleanAttribute("is_newfrd", false)){
                    return new NewFrdChat(getActivity(), message, position, adapter);
                }else if (message.getBooleanAttribute("is_newfrd1", false)){
                    return new NewFrdChat1(getActivity(), message, position, adapter);
                }else if ((message.getStringAttribute(IMExtConfig.KEY_TEXT_MES_TYPE, "").equals("msg_text_type_share"))){
                    return new ShareChatRow(getActivity(), message, position, adapter);

                }
            }else if (message.getType() == EMMessage.Type.IMAGE){
                switch (message.getStringAttribute("msg_imagetype","")) {
                    case "msg_imagetype_liveshare":
                    case "msg_imagetype_answershare":
                    case "msg_imagetype_recordshare":
                    case "msg_imagetype_eventshare":

                        return new ShareChat(getActivity(), message, position, adapter);

                }
            }else if (message.getType() == EMMessage.Type.VIDEO ){
                return new EaseChatRowVideo(getActivity(), message, position, adapter);
            }
            return null;
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Copies oldPath to newPath in 1 KB chunks and returns newPath. It returns null when the
     * source does not exist or any exception is thrown. Both streams are closed by the nested
     * finally blocks even when a copy fails partway, and an existing file at newPath is
     * overwritten.
     */
    public static String copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                return null;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                try {
                    byte[] buffer = new byte[1024];
                    int byteRead;
                    // read returns -1 at end of file, and only the bytes read in each pass are
                    // written. A 2500-byte file is written as 1024, 1024 and 452 bytes.
                    while ((byteRead = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteRead);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                fileInputStream.close();
            }
            return newPath;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
    /**
     * Stamps the sender's nickname and avatar on outgoing messages. In a group it also copies the
     * group nickname and avatar from the conversation's last message. When there is no last
     * message, it sets only the group name, and only if the group manager knows the group.
     */
    @Override
    public void setAttr(EMMessage msg) {
        if (chatType == 2) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
            EMMessage lasMsg = conversation.getLastMessage();
            if (lasMsg!=null){
                // The GroupUtil defaults apply only when the last message lacks the attribute. If
                // the last received message has msg_group_nickname set, that value is carried onto
                // the new message.
                msg.setAttribute("msg_group_nickname", lasMsg.getStringAttribute("msg_group_nickname", GroupUtil.getGroupName(toChatUsername)));
                msg.setAttribute("msg_group_avatarurl", lasMsg.getStringAttribute("msg_group_avatarurl", GroupUtil.getGroupImageUrl(toChatUsername)));
            }else {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                if (group!=null){
                    msg.setAttribute(IMExtConfig.KEY_GROUP_NAME, group.getGroupName());

                }
            }

            EMClient.getInstance().chatManager().getAllConversations();


            // The stored user bean and its data are read without checks, so a logged-in user must
            // be saved before anything is sent.
            msg.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            msg.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());


        }else {
            msg.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            msg.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    /**
     * For a group, the details screen opens only if the local group manager knows the group;
     * otherwise a toast shows. Chat rooms (type 3) open room details. Single chats do nothing
     * here.
     */
    @Override
    public void onEnterToChatDetails() {

        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", toChatUsername),REQUEST_CODE_GROUP_DETAIL);
        } else if(chatType == 3){
            startActivityForResult(new Intent(getActivity(), ChatRoomDetailsActivity.class).putExtra("roomId", toChatUsername),REQUEST_CODE_GROUP_DETAIL);
        }
    }

    /**
     * Passes the app token and iBaseConnectP2V, which stays null unless setIBaseView was called.
     */
    @Override
    public void onAvatarClick(String username) {
        //handling when user click avatar
        JumpActivityUtil.JumpToUserCenter(getContext(), username,App.getInstance().getToken(),iBaseConnectP2V);
    }

    /**
     * A long press on an avatar inserts that user into the input through the one-argument
     * inputAtUsername.
     */
    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }
    /**
     * Shared by getMathVideo and getVideo. It is created on the first network call and dismissed
     * in both callbacks of each request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Found in onCreateView from fl_livecontainer.
     */
    FrameLayout fl_living;


    /**
     * Does nothing when offline. Otherwise it shows the shared dialog, works out a type and id
     * from the event share URL, and posts them with the member id. Either callback dismisses the
     * dialog.
     */
    void getMathVideo(String url){
        if (HttpUtil.isNetworkConnected1(getContext())){
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(getContext());
            }
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String type = "";
            String id="";
            // Example: "...?videoMatchEnrollId=42" gives type "1" and id "42", which is everything
            // after the first "=". Otherwise type is "2" and id lies between the first "=" and the
            // first "&", or the end when no "&" follows. For example, "...?id=7&x=1" gives "7".
            if (url.indexOf("videoMatchEnrollId")!=-1){
                type = "1";
                id = url.substring(url.indexOf("=")+1,url.length());
            }else {
                type = "2";
                int end = url.indexOf("&", url.indexOf("="));
                id = url.substring(url.indexOf("=")+1, end == -1 ? url.length() : end);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("type",type);
            params.put("id",id);
            // The member id comes from the stored user id in SharedPreferencesUser.
            params.put("memberId",SharedPreferencesUser.getInstance().getUserId());
            PostCall.post("https://api.gymapp.example/gym/rest/video/match/enroll/share/enrollsecond.do",params, new PostCall.PostResponse<MathShareBean>() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody, MathShareBean response) {
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    Bundle b = new Bundle();
                    b.putString("url",response.getData().getUrlPath());
                    b.putString("imgurl","");
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody) {
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }

                }
            },MathShareBean.class);

        }
    }
    /**
     * Follows the same flow as getMathVideo, posting the video id and the stored user id as owner.
     * Both callbacks dismiss the dialog.
     */
    void getVideo(String videoId){
        if (HttpUtil.isNetworkConnected1(getContext())){
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(getContext());
            }
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("id",videoId);
            params.put("ownerUserId",SharedPreferencesUser.getInstance().getUserId());
            PostCall.post("https://api.gymapp.example/gym/rest/video/detail.do",params, new PostCall.PostResponse<VideoDetailBean>() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody, VideoDetailBean response) {
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody) {
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }

                }
            },VideoDetailBean.class);

        }
    }

    /**
     * Returns true for the four share image types, including live and answer shares, which take no
     * action, and for both red packet types. Transfer and business card clicks open their screens
     * but still return false, so the click is not reported as handled. Plain images return false
     * through the default case.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，返回 true 表示已处理
        if(message.getType() == EMMessage.Type.IMAGE) {//IMG
            switch (message.getStringAttribute("msg_imagetype","")){
                case "msg_imagetype_liveshare":
                case "msg_imagetype_answershare":
                    break;
                case "msg_imagetype_recordshare":
                    // The record share model is a JSON string that Gson parses into a
                    // ShareVideoBean, and the bean's id is passed to getVideo. A missing attribute
                    // parses from an empty string.
                    ShareVideoBean shareVideoBean = new Gson().fromJson(message.getStringAttribute("msg_recordshare_model",""),ShareVideoBean.class);
                    getVideo(shareVideoBean.getId());
                    break;
                case "msg_imagetype_eventshare":
                    // The event share URL is passed as stored, and getMathVideo takes the type and
                    // id from it.
                    getMathVideo(message.getStringAttribute("msg_eventshare_url",""));
                    break;
                default:return false;
            }
            return true;
        }else if (message.getStringAttribute("msg_texttype","").equals("msg_texttype_single_redpacket")){
            String id = message.getStringAttribute("msg_redpacket_id", "");

            getRpinfo(id,message);
            return true;
        }else if (message.getStringAttribute("msg_texttype","").equals("msg_texttype_group_redpacket")){
            String id = message.getStringAttribute("msg_redpacket_id", "");
            getRpinfo(id,message);
            return true;

        }else if (message.getStringAttribute("msg_texttype","").equals("msg_texttype_single_transfer")){
            String id = message.getStringAttribute("msg_transfer_id", "");
            // Started from the activity, so the 8888 result goes to the host activity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), TransferAmountDetailActivity.class).putExtra("id",id),8888);

        }
        // Checked apart from the chain above for any message type whose msg_texttype is the
        // business card type. It opens the card user's page.
        if (message.getStringAttribute("msg_texttype","").equals("msg_texttype_single_businesscard")){
            HttpService.jumpToUserData(getActivity(),message.getStringAttribute("msg_businesscard_userid", ""),iBaseConnectP2V);
        }

        return false;
    }


    /**
     * Handles each command message by its action string, then passes the whole list to the base
     * class.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            //获取cmd message对象
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            //获取action
            String action = cmdMsgBody.action();
            // agreeAddFrd hides the top bar, switches the input menu to friend mode and stores a
            // Gson ext marking the conversation as Friend. onDestroy reads that marker back.
            if (action.equals("agreeAddFrd")){
                faketop.setVisibility(View.GONE);
                inputMenu.setIsFrd();
                EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(toChatUsername);
                ExtBean bean = new ExtBean();
                Map<String,ExtBean.Type> map = new HashMap<>();
                map.put("type", ExtBean.Type.LFConversationExt_CustomedConversationType_Friend);
                bean.setExt(map);
                conversation.setExtField(new Gson().toJson(bean,ExtBean.class));

            }

            // refresh_group_money_action passes the command to RedPacketUtil as a red packet
            // acknowledgement, then redraws the list.
            if (action.equals("refresh_group_money_action")) {
                RedPacketUtil.receiveRedPacketAckMessage(message);
                messageList.refresh();
            }
            //直播标识和结束
            if (action.equals("cmd_grouplive_begin")&&message.getChatType() == EMMessage.ChatType.GroupChat){
            }
            if (action.equals("cmd_grouplive_end")&&message.getChatType() == EMMessage.ChatType.GroupChat){

            }

            if (action.equals("cmd_grouplive_giftanimation")&&message.getChatType() == EMMessage.ChatType.GroupChat){
            }

        }
        super.onCmdMessageReceived(messages);
    }

    /**
     * Every long press opens ContextMenuActivity with the message. A "black" type argument is
     * passed along as the type extra, and the choice comes back under REQUEST_CODE_CONTEXT_MENU.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        boolean ischatroom = false;
        // Only chat type 3 counts as a chat room for the menu.
        if (chatType == 3) {
            ischatroom = true;
        }
        //消息框长按
        // 判断是否是黑名单状态,判断黑名单
        if (getArguments().getString("type") != null) {
            if (getArguments().getString("type").equals("black")) {
                startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message",
                        message).putExtra("type", "black").putExtra("ischatroom",ischatroom), REQUEST_CODE_CONTEXT_MENU);
            } else {
                startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message",
                        message).putExtra("ischatroom",ischatroom), REQUEST_CODE_CONTEXT_MENU);
            }
        } else {
            startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message",
                    message).putExtra("ischatroom",ischatroom), REQUEST_CODE_CONTEXT_MENU);
        }
    }

    /**
     * Returns true only for a deleted contact, which stops MyItemClickListener from going on.
     * Every other path returns false, including failed permission checks, so MyItemClickListener's
     * own switch still runs afterwards.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // The same deleted-contact test as in setUpView. It applies to every chat type except
        // groups.
        if (chatType != 2) {
            if (DemoHelper.getInstance().getContactList().get(toChatUsername) != null && !TextUtils.isEmpty(DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete()) && DemoHelper.getInstance().getContactList().get(toChatUsername).getIsDelete().equals("1")) {
                ToastUtils.show("对方不是您的好友，请先加好友。");
                return true;
            }
        }
        switch (itemId) {
            case ITEM_LOCATION:
                if (RootPermissionUtils.checkLocation(getContext()) != 0) {
                    ToastUtils.show("您未授权使用定位权限，请到设置--权限管理--打开相应权限");
                    return false;
                }
                // Request code 1 for the map screen. Its result reaches super.onActivityResult,
                // which runs at the top of onActivityResult.
                startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), 1);
                break;
            case ITEM_VIDEO:
                if (!StorageManager.isHasMoreAvaliableSpace()){
                    ToastUtils.show("存储空间不足，请清理存储空间再使用相应功能");
                    return false;
                }
                if (RootPermissionUtils.checkCamera(getContext()) != 0){
                    ToastUtils.show("您未授权使用相机权限，请到设置--权限管理--打开相应权限");
                    return false;
                }
                if (RootPermissionUtils.checkRecord(getContext()) != 0){
                    ToastUtils.show("您未授权使用录音权限，请到设置--权限管理--打开相应权限");
                    return false;
                }
                break;
            case ITEM_VOICE_CALL:
                if (RootPermissionUtils.checkRecord(getContext()) != 0){
                    ToastUtils.show("您未授权使用录音权限，请到设置--权限管理--打开相应权限");
                    return false;
                }
                // A one-item sheet confirms the voice call. It cannot be cancelled or dismissed by
                // touching outside it.
                new ActionSheetDialog(getActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("语音通话", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startVoiceCall();
                            }
                        }).show();
                break;
            case ITEM_RED_PACKET:
                // With the limit flag set, a toast shows and the switch ends without opening the
                // packet screen.
                if (isNeedLimitSendRP){
                    ToastUtils.show("红包需相互关注");
                    break;
                }
                // The packet screen gets type "1" for single chat and "2" for any other chat type.
                // Only a RESULT_OK result leads to onSendRedPackageResultSuccess.
                if (chatType == 1){
                    startActivityForResult(new Intent(getContext(), MyRedPacketActivity.class).putExtra("type","1").putExtra("userid",toChatUsername), REQUEST_CODE_SEND_RED_PACKET);
                }else {
                    startActivityForResult(new Intent(getContext(), MyRedPacketActivity.class).putExtra("type","2").putExtra("userid",toChatUsername), REQUEST_CODE_SEND_RED_PACKET);
                }
                break;
            case ITEM_TRANSFER:
                Intent d = new Intent();
                TransFerResultBean data = new TransFerResultBean();
                TransFerResultBean.DataBean dataBean = new TransFerResultBean.DataBean();
                dataBean.setId("1");
                dataBean.setAmount("400");
                dataBean.setCreateDate("2017/09/12");
                dataBean.setDescription("阿杰的测试转账，接口进入记得删除");
                dataBean.setToUserId("69");
                data.setData(dataBean);
                d.putExtra("data",data);
                onSendMoneyResultSuccess(d);
                break;
            case ITEM_CARD:
                // Opens the contact list as a card picker with FUNCTION_TYPE 1. Its result returns
                // under request code 110.
                Intent intent = new Intent(getActivity(), ContactActivity.class).putExtra("FUNCTION_TYPE",1);
                startActivityForResult(intent, 110);
                break;
            default:

                break;
        }
        //keep exist extend menu
        return false;
    }


    private void getVideoStatu(boolean isVisible){
    }
    /**
     * start voice call
     */
    protected void startVoiceCall() {
        // Checks the chat client connection first. When connected, it opens VoiceCallActivity as
        // an outgoing call and hides the extend menu container.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }
    /**
     * start video call
     */
    protected void startVideoCall() {
        // Works like startVoiceCall but opens VideoCallActivity instead.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Needs an attached context, since getContext is used. Each call replaces mMessageReceiver,
     * and onDestroy unregisters the one currently held.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INTENT_RECEIVER);
        getContext().registerReceiver(mMessageReceiver, filter);
    }

    private void onTackVideoResultSuccess(Intent data) {
    }

    /**
     * 发送红包消息
     * @param data
     */
    private void onSendRedPackageResultSuccess(Intent data) {
        // Copies the packet type, id, content and uuid from the result extras onto a [红包] text
        // message. The type is stored under IMExtConfig.KEY_TEXT_MES_TYPE. Group chats also get
        // the group image and name from GroupDBCacheUtil. The message goes out through
        // sendMessage.
        Bundle bundle = data.getExtras();
        String type = (String) bundle.get(IMExtConfig.KEY_TEXT_MES_TYPE);
        String id = (String) bundle.get("msg_redpacket_id");
        String content = (String) bundle.get("msg_redpacket_content");
        EMMessage msg = EMMessage.createTxtSendMessage("[红包]", toChatUsername);
        msg.setAttribute(IMExtConfig.KEY_TEXT_MES_TYPE,type);
        msg.setAttribute("msg_redpacket_id", id);
        msg.setAttribute("msg_redpacket_content", content);
        msg.setAttribute("msg_red_packet_uuid", bundle.getString("msg_red_packet_uuid"));
        if (chatType == 2){
            // GroupDBCacheUtil must hold this group, because getGroupInfo's result is used
            // directly for both attributes.
            msg.setAttribute(IMExtConfig.KEY_GROUP_IMG, GroupDBCacheUtil.getGroupInfo(toChatUsername).getGroupImg());
            msg.setAttribute(IMExtConfig.KEY_GROUP_NAME, GroupDBCacheUtil.getGroupInfo(toChatUsername).getGroupName());
        }
        sendMessage(msg);
    }
    //收到广播后解绑服务
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unbinding a connection that is not bound throws IllegalArgumentException, which the
            // catch absorbs.
            if (intent.getAction().equals(ACTION_INTENT_RECEIVER)) {
                try {
                    getContext().unbindService(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Its callbacks do nothing. MessageReceiver passes it to unbindService.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    private void getRpinfo(String id) {
    }

    /**
     * An empty id shows a toast, and a missing token returns silently. Otherwise the detail
     * request runs with a progress dialog. When data is present, it opens RpDetailActivity with
     * the packet, the id, the chat peer, and the sender's name, avatar and uuid read from the
     * message attributes that setAttr and onSendRedPackageResultSuccess wrote.
     */
    private void getRpinfo(String id, final EMMessage message){

        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("红包已过期,或者数据异常无法领取");
            return;
        }
        // Without a token the request is not sent, and no toast tells the user.
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        //这里获取详情接口
        RestClient.api().getRedPackageDetailInfo(token, id).enqueue(new NetCallBack<BaseBean<RedPackageDetailBean>>(){
            @Override
            protected void onSuccess(Call<BaseBean<RedPackageDetailBean>> call, Response<BaseBean<RedPackageDetailBean>> response, BaseBean<RedPackageDetailBean> bean) {
                // A response without data opens nothing.
                RedPackageDetailBean detailBean = bean.getData();
                if (detailBean != null) {
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("data",detailBean);
                    bundle.putString("rpid",id);
                    bundle.putString("tochatusername",toChatUsername);
                    bundle.putString("tochatusernamenick",message.getStringAttribute("msg_my_username",""));
                    bundle.putString("tochatusernamehead",message.getStringAttribute("msg_my_avatarurl",""));
                    bundle.putString("msg_red_packet_uuid", message.getStringAttribute("msg_red_packet_uuid",""));
                    Intent it = new Intent(getActivity(), RpDetailActivity.class).putExtras(bundle);
                    startActivityForResult(it, 10086);
                }
            }
        }.setLoadingDialog(new ProcessDialog(getContext())));

    }
    //转账消息实体
    private void onSendMoneyResultSuccess(Intent data) {

        // Expects a serializable TransFerResultBean under data. Its id, description, amount and
        // create date become transfer attributes, and msg_texttype_single_transfer routes the
        // message to ChatRowTransFer and its click to TransferAmountDetailActivity.
        TransFerResultBean bean = (TransFerResultBean) data.getSerializableExtra("data");
        EMMessage msg = EMMessage.createTxtSendMessage("[转账]", toChatUsername);
        msg.setAttribute("msg_texttype", "msg_texttype_single_transfer");
        msg.setAttribute("msg_transfer_id",bean.getData().getId());
        msg.setAttribute("msg_transfer_content",bean.getData().getDescription());
        msg.setAttribute("msg_transfer_amount",bean.getData().getAmount());
        msg.setAttribute("msg_transfer_createdate",bean.getData().getCreateDate());
        sendMessage(msg);
    }

    /**
     * Sends a [名片] text whose avatar, nickname and user id come from the picker result. The
     * business card type string routes it to ChatRowCard, and on click to the user page through
     * msg_businesscard_userid.
     */
    private void onSendCardResultSuccess(Intent data) {
        String url = data.getStringExtra("url");
        String name = data.getStringExtra("name");
        String id = data.getStringExtra("id");
        EMMessage msg = EMMessage.createTxtSendMessage("[名片]", toChatUsername);
        msg.setAttribute("msg_businesscard_avatarurl",url);
        msg.setAttribute("msg_businesscard_nickname",name);
        msg.setAttribute("msg_businesscard_userid", id);
        msg.setAttribute("msg_texttype", "msg_texttype_single_businesscard");
        sendMessage(msg);
    }


    /**
     * Everything registered in onCreateView is released here. The receiver is unregistered and
     * all kept subscriptions are unsubscribed.
     */
    @Override
    public void onDestroy() {
        // The receiver is unregistered first, then the dialog is dismissed. Next the
        // conversation's ext is read. If it marks a friend conversation, which agreeAddFrd sets,
        // MainActivity is opened before super.onDestroy. A malformed ext JSON is caught and counts
        // as no marker.
        getContext().unregisterReceiver(mMessageReceiver);
        if (dialog != null)
            dialog.dismiss();
        if (delFrd != null && !delFrd.isUnsubscribed()) {
            delFrd.unsubscribe();
        }

        ExtBean extBean = null;
        try {
            if (EMClient.getInstance().chatManager().getAllConversations().get(toChatUsername) !=  null) {
                extBean = new Gson().fromJson(EMClient.getInstance().chatManager().getAllConversations().get(toChatUsername).getExtField(),ExtBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        try {
            if (extBean != null&&extBean.getExt()!=null&&extBean.getExt().get("type")!=null) {
                // The enum constant is compared by identity, which works because Gson gives back
                // the same constant.
                if (extBean.getExt().get("type") == ExtBean.Type.LFConversationExt_CustomedConversationType_Friend) {
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (!msg.isUnsubscribed()){
            msg.unsubscribe();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }


    public static final int COUNTDOWN_START_INDEX = 3;
    public static final int COUNTDOWN_END_INDEX = 1;
    public static final int COUNTDOWN_DELAY = 1000;
    public static final int MSG_UPDATE_COUNTDOWN = 1;

    /**
     * resultCode 123 means a share card. A background thread fetches the image at the url extra as
     * a 500x500 centre-cropped bitmap, saves it, and sends it as an image message with the share
     * attributes. Any other resultCode sends the collected RowsBean through sendCollectMessage.
     */
    private void onCollectionResultSuccess(int resultCode, final Intent data) {
        if (resultCode==123){
            // The file name is fixed before the thread starts, so saveFile and
            // createImageSendMessage use the same name. It is the current time in milliseconds
            // plus .jpg.
            final String s = System.currentTimeMillis() + ".jpg";
            new Thread(new Runnable() {
                @Override
                public void run() {
                Bitmap resource=null;
                try {
                    // Glide's get blocks until the bitmap is ready, so it must not run on the main
                    // thread. A failed or interrupted load leaves resource null, and nothing is
                    // sent.
                    resource = Glide.with(getContext())
                            .load(data.getStringExtra("url"))
                            .asBitmap()
                            .centerCrop()
                            .into(500, 500)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                if (resource!=null) {
                    try {
                        saveFile(resource,s);
                        String content = "";String tittle = "";String params = "";
                        // msg_imagetype must be present, because switching on a null String throws
                        // NullPointerException. An unknown type leaves the title, content and
                        // params empty.
                        switch (data.getStringExtra("msg_imagetype")){
                            case "msg_imagetype_liveshare":
                                tittle = data.getStringExtra("msg_liveshare_title");
                                content = data.getStringExtra("msg_liveshare_content");
                                params = data.getStringExtra("msg_liveshare_id");
                                break;
                            case "msg_imagetype_recordshare":
                                tittle = data.getStringExtra("msg_recordshare_title");
                                content = data.getStringExtra("msg_recordshare_content");
                                params = data.getStringExtra("msg_recordshare_model");
                                break;
                            case "msg_imagetype_answershare":
                                tittle = data.getStringExtra("msg_answershare_title");
                                content = data.getStringExtra("msg_answershare_content");
                                params = data.getStringExtra("msg_answershare_id");
                                break;
                            case "msg_imagetype_eventshare":
                                tittle = data.getStringExtra("msg_eventshare_title");
                                content = data.getStringExtra("msg_eventshare_content");
                                params = data.getStringExtra("msg_eventshare_url");
                                break;
                        }
                        // Rebuilds the path saveFile wrote to, external storage root plus
                        // /revoeye/ plus the same name, and sends the image without the
                        // original-size flag.
                        EMMessage message = EMMessage.createImageSendMessage(Environment.getExternalStorageDirectory().getAbsolutePath()+"/revoeye/"+s, false, toChatUsername);



                        message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
                        message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());

                        // Writes each share type's values under its own keys, which are the same
                        // keys getCustomChatRowType and onMessageBubbleClick read. An unknown type
                        // sends a plain image carrying only the sender fields.
                        switch (data.getStringExtra("msg_imagetype")){
                            case "msg_imagetype_liveshare":
                                message.setAttribute("msg_imagetype","msg_imagetype_liveshare");
                                message.setAttribute("msg_liveshare_title",tittle);
                                message.setAttribute("msg_liveshare_content",content);
                                message.setAttribute("msg_liveshare_id",params);
                                break;
                            case "msg_imagetype_recordshare":
                                message.setAttribute("msg_imagetype","msg_imagetype_recordshare");
                                message.setAttribute("msg_recordshare_title",tittle);
                                message.setAttribute("msg_recordshare_content",content);
                                message.setAttribute("msg_recordshare_model",params);
                                break;
                            case "msg_imagetype_answershare":
                                message.setAttribute("msg_imagetype","msg_imagetype_answershare");
                                message.setAttribute("msg_answershare_title",tittle);
                                message.setAttribute("msg_answershare_content",content);
                                message.setAttribute("msg_answershare_id",params);
                                break;
                            case "msg_imagetype_eventshare":
                                message.setAttribute("msg_imagetype","msg_imagetype_eventshare");
                                message.setAttribute("msg_eventshare_title",tittle);
                                message.setAttribute("msg_eventshare_content",content);
                                message.setAttribute("msg_eventshare_url",params);
                                break;
                        }

                        sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                }
            }).start();

        }else {
            CollectCir.DataBean.RowsBean bean = (CollectCir.DataBean.RowsBean) data.getSerializableExtra("data");

            if (bean != null) {
                Logger.d(bean.toString());
                sendCollectMessage(bean, data);
            }
        }

        }

    /**
     * Downloads the original-size image file through Glide in the background. Back on the main
     * thread it copies the file into external storage and sends the copy. A failed download only
     * logs, and a failed copy sends nothing.
     */
    private class SaveImageTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            // Only the first URL passed to execute is used. Any exception from Glide leaves the
            // result null.
            String imgUrl = params[0];
            File file = null;
            try {
                FutureTarget<File> fileFutureTarget = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                file = fileFutureTarget.get();
            } catch (Exception e) {
                //ignore
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null)
            {
                Logger.d("result=null");
            }
            else
            {
                String imagePath = file.getPath();
                // The copy is named collectImage plus the current milliseconds plus .jpg, with no
                // separator, and sits directly in the external storage root.
                String c = copyFile(imagePath, Environment.getExternalStorageDirectory() + "/collectImage"+System.currentTimeMillis()+".jpg");
                if (c != null) {
                    sendImageMessage(c);
                }
            }

        }
    }
}
