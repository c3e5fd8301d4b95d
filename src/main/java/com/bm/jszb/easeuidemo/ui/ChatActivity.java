/*
 * Hosts a one-to-one or group chat screen. onBindView reads the peer ID and chat type from the
 * launching intent, adds a ChatFragment with those extras plus a fresh random "id", and sets the
 * title. For one-to-one chats it also shows a follow/block panel, whose state comes from the SDK
 * blacklist and from the asynchronous friend-status request in getFriendInfo. Taps on the panel's
 * two buttons reach onClick through the generated binder, and isBlack and isAttention change only
 * after the SDK or the server reports success.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calronix.aaronlibrary.base.utils.Logger;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CheckFriendBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ChatVideoEvent;
import com.bm.jszb.easeuidemo.runtimepermissions.PermissionsManager;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.message.SingleSettingActivity;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {
    /**
     * Set in onBindView and cleared in onDestroy only while it still points to this instance, so
     * destroying an older screen never clears a newer one that already took the slot.
     */
    public static ChatActivity activityInstance;
    @BindView(R.id.ll_private)
    LinearLayout mPrivateView;
    @BindView(R.id.ll_attention)
    View mAttentionView;
    @BindView(R.id.tv_shiled)
    TextView mBlackTV;
    @BindView(R.id.tv_attention)
    TextView mAttentionTV;

    private ChatFragment chatFragment;
    public String toChatUsername;
    public String groupName = "我的群聊";
    /**
     * The SDK ChatType ordinal plus one, as passed in the "chatType" extra; initTitle and
     * onRightViewClick branch on it.
     */
    private int type;

    /**
     * Sent with each successful activity result in the ChatVideoEvent. It stays empty until
     * setFragmentID is called.
     */
    private String fragmentID = "";

    public void setFragmentID(String fragmentID) {
        this.fragmentID = fragmentID;
        Log.e("setFragmentID", fragmentID + "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A null or different userId takes the else branch, which finishes this screen and opens a
        // new ChatActivity for that peer instead of reusing this one.
        String username = intent.getStringExtra("userId");
        if (toChatUsername.equals(username)) {
            Logger.d("onNewIntert_1");
            super.onNewIntent(intent);
        } else {
            //finish当前activity，重新开启一个chatActivity
            Logger.d("onNewIntert_2");
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the fragment alone decides when the screen closes.
        chatFragment.onBackPressed();
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    public String getToChatUsername(){
        return toChatUsername;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em_activity_chat;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The volume keys control the music stream. The keyboard starts hidden, and the window
        // resizes when it opens.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go only to PermissionsManager, and the default handling is skipped.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter: this screen calls the chat SDK and RestClient directly.
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        activityInstance = this;
        // The intent must carry extras that include userId. Without extras, getExtras returns null
        // and this line throws.
        toChatUsername = getIntent().getExtras().getString("userId");
        chatFragment = new ChatFragment();
        chatFragment.setIBaseView(this);
        Bundle bundle = getIntent().getExtras();
        // Each fragment created here gets a new random id in its arguments.
        bundle.putString("id",UUID.randomUUID().toString());

        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            bundle.putString("type",getIntent().getStringExtra("type"));
        }
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        // A missing chatType falls back to Chat.ordinal()+1, so the screen is treated as a
        // one-to-one chat by default.
        type = getIntent().getIntExtra("chatType", EMMessage.ChatType.Chat.ordinal() + 1);
        initTitle(type);

        //如果是个人聊天需求添加屏蔽以及关注
        if (type == 1) {
            // The request runs asynchronously, and its callback may later override the panel
            // visibility that the lines below set.
            getFriendInfo();

            //如果已经存在通行表里，则表示已经关注过，不需要添加
            if (!ContactObserverManager.getInstance().contain(toChatUsername)) {
                mPrivateView.setVisibility(View.VISIBLE);
                //获取屏蔽状态
                List<String> blackUsers = EMClient.getInstance().contactManager().getBlackListUsernames();
                // isBlack starts from the SDK's local blacklist so the block button shows the
                // right label; onClick then uses it to choose between adding and removing.
                isBlack = blackUsers.contains(toChatUsername);
                if (isBlack)
                    mBlackTV.setText("取消屏蔽");

                //客服账号不需要关注屏蔽
                if (toChatUsername.equals("1")) {
                    // For peer "1" the panel stays hidden even when that user is not in the
                    // contact list.
                    mPrivateView.setVisibility(View.GONE);
                }
            }
        }
        DemoHelper.getInstance().getNotifier().reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().getNotifier().reset();
    }


    /**
     * 是否关注，对方是否关注我
     */
    private boolean isAttention, otherAttentionMine;
    /**
     * Does nothing without a token, which leaves the panel as onBindView set it. From the friend
     * status, 1 hides the panel and lifts the send limit; 2 marks the peer as followed; any other
     * value means not followed, and 3 also sets otherAttentionMine.
     */
    private void getFriendInfo() {
        String mToken = getToken();
        if (!TextUtils.isEmpty(mToken)) {
            //是否是朋友状态
            RestClient.api().isFirend(toChatUsername, mToken).enqueue(new NetCallBack<BaseBean<CheckFriendBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<CheckFriendBean>> call, Response<BaseBean<CheckFriendBean>> response, BaseBean<CheckFriendBean> bean) {
                    if (bean.getData() != null) {
                        // Example: state 3 leaves the panel visible, the button labelled 关注 and
                        // otherAttentionMine true, so a later successful follow in toNetAttention
                        // also writes the user into ContactObserverManager.
                        int state = bean.getData().getIsFriendStatus();
                        if (state == 1) {
                            mPrivateView.setVisibility(View.GONE);
                            chatFragment.setNeedLimitSendRP(false);
                        } else if (state==2){
                            mPrivateView.setVisibility(View.VISIBLE);
                            isAttention = true;
                            chatFragment.setNeedLimitSendRP(true);
                        }else {
                            isAttention = false;
                            mPrivateView.setVisibility(View.VISIBLE);
                            chatFragment.setNeedLimitSendRP(true);
                        }
                        mAttentionView.setVisibility(View.VISIBLE);
                        mAttentionTV.setVisibility(View.VISIBLE);

                        if (isAttention) {
                            mAttentionTV.setText("取消关注");
                        } else {
                            mAttentionTV.setText("关注");
                            if (state==3)
                                otherAttentionMine = true;
                        }

                        //标题为空时使用返回的昵称并保存
                        if (TextUtils.isEmpty(mTitleBarView.getmCenterTV().getText())) {
                            // This runs only when initTitle left the title empty, for example when
                            // EaseUserUtils had no user info. The nickname is saved through
                            // DemoHelper as the mark name of a new EaseUser and is also shown as
                            // the title.
                            String nickName = bean.getData().getNickName();
                            EaseUser easeUser = new EaseUser(toChatUsername);
                            easeUser.setMarkName(nickName);
                            DemoHelper.getInstance().saveContact(easeUser);
                            mTitleBarView.getmCenterTV().setText(nickName);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            // The event is posted only for RESULT_OK and carries fragmentID; the title is
            // refreshed for every result.
            RxBus.getDefault().post(new ChatVideoEvent(data, fragmentID));
        }
        initTitle(type);
    }

    /**
     * For a one-to-one chat, the title is the mark name, then the "msg_my_username" attribute of
     * the latest incoming message, then the peer ID. Peer "1" always gets the fixed name. Example:
     * peer "1001" with user info but no mark name and no incoming messages gets the title "1001".
     * If EaseUserUtils returns null, the title is not touched.
     */
    public void initTitle(int chatType) {
        if (chatType == EMMessage.ChatType.Chat.ordinal() + 1) {//单聊
            if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
                String mTitle = EaseUserUtils.getUserInfo(toChatUsername).getMarkName();
                if (TextUtils.isEmpty(mTitle)) {
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat);
                    if (conversation != null) {
                        EMMessage message = conversation.getLatestMessageFromOthers();
                        if (message != null) {
                            mTitle = message.getStringAttribute("msg_my_username", "");
                        }
                    }
                }
                //判断是否是助手对话
                if (toChatUsername.equals("1")) {
                    mTitle = "秀健身客服";
                }
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = toChatUsername;
                }
                mTitleBarView.getmCenterTV().setText(mTitle);
            }
        } else if (chatType == EMMessage.ChatType.GroupChat.ordinal() + 1) {
            // The cached group name wins; otherwise the SDK's group name is used, and if both are
            // missing the title stays as it is.
            String name = GroupDBCacheUtil.getGroupInfo(toChatUsername).getGroupName();
            if (!TextUtils.isEmpty(name)) {
                mTitleBarView.getmCenterTV().setText(name);
            } else {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                if (group != null) {
                    mTitleBarView.getmCenterTV().setText(group.getGroupName());
                }
            }
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // Uses the same type encoding as initTitle to pick the settings screen, passing the peer
        // or group ID; any other type only shows a toast.
        if (type == EMMessage.ChatType.Chat.ordinal() + 1) {//单聊
            startActivity(new Intent(this, SingleSettingActivity.class).putExtra("IM_ID", toChatUsername));
        } else if (type == EMMessage.ChatType.GroupChat.ordinal() + 1) {//群聊
            startActivity(new Intent(this, com.bm.jszb.ui.view.activity.GroupSettingActivity.class).putExtra("GROUP_ID", toChatUsername));
        } else {
            ToastUtils.show("暂不支持设置的会话类型");
        }
    }

    /**
     * 是否在屏蔽名单里边
     */
    private boolean isBlack = false;

    /**
     * Wired by the generated binder with debounced listeners. For the block button, a progress
     * dialog is shown, and isBlack chooses between the SDK's asynchronous add and remove. On
     * success, isBlack flips and the tapped view is relabelled; on error, only the dialog is
     * dismissed, so the state and the label stay as they were.
     */
    @OnClick({R.id.tv_attention, R.id.tv_shiled})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                toAttention();
                break;
            case R.id.tv_shiled: {
                final Dialog mDialog = new ProcessDialog(ChatActivity.this);
                mDialog.show();
                if (!isBlack) {
                    EMClient.getInstance().contactManager().aysncAddUserToBlackList(
                            toChatUsername, false, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    isBlack = true;
                                    // The SDK reports through a callback, so the label is changed
                                    // through runOnUiThread.
                                    ChatActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((TextView) view).setText("取消屏蔽");
                                        }
                                    });
                                    mDialog.dismiss();
                                }

                                @Override
                                public void onProgress(int code, String status) {

                                }

                                @Override
                                public void onError(int code, String error) {
                                    // isBlack and the label stay unchanged, so the next tap tries
                                    // the same action again.
                                    mDialog.dismiss();
                                    Log.e("=====", "======环信黑名单错误：" + error);
                                }

                            });
                } else {
                    EMClient.getInstance().contactManager().aysncRemoveUserFromBlackList(toChatUsername, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            isBlack = false;
                            ChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextView) view).setText("屏蔽");
                                }
                            });
                            mDialog.dismiss();
                        }

                        @Override
                        public void onProgress(int code, String status) {

                        }

                        @Override
                        public void onError(int code, String error) {
                            mDialog.dismiss();
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * 判断是否是关注
     */
    private void toAttention() {
        // Unfollowing needs confirmation in a dialog, while following goes straight to the server.
        if (isAttention) {
            new ToastAlertDialog.Builder().onTextViewClickListener(new OnToastAlertDialogClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    toNetAttention();
                }

            }).title("是否取消关注").builder(mContext).show();
        } else {
            toNetAttention();
        }
    }

    /**
     * 关注，取消关注
     */
    private void toNetAttention() {
        // Sends 2 to unfollow and 1 to follow, based on the current isAttention. toChatUsername
        // must parse as an int, otherwise parseInt throws NumberFormatException before any request
        // is made.
        RestClient.api().changeFollowState(getToken(), Integer.parseInt(toChatUsername), isAttention ? 2 : 1)
                .enqueue(new ProgressNetCallBack<BaseBean<Integer>>(this) {
                    @Override
                    protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                        // The state flips only after the server reports success. A new follow
                        // while otherAttentionMine is set adds the user to ContactObserverManager,
                        // using the current title as the name.
                        isAttention = !isAttention;
                        if (isAttention) {
                            mAttentionTV.setText("取消关注");
                            if (otherAttentionMine) {
                                //写入通行表
                                ContactObserverManager.getInstance().add(toChatUsername, mTitleBarView.getmCenterTV().getText().toString());
                            }
                        } else {
                            mAttentionTV.setText("关注");
                        }
                    }
                });
    }
}
