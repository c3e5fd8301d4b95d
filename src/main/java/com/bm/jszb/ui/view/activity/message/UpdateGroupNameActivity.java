/*
 * Lets the user rename a chat group, then announces and caches the new name locally and returns it
 * to the caller. onBindView reads GROUP_ID and GROUP_NAME from the intent and prefills the input,
 * which is tied to the count label. The title-bar right button runs validation, a confirm dialog,
 * a token check and the rename API call. Only after a successful response does
 * sendUpdateGroupNameMessage post the notice and sync the local name copies, and then the screen
 * closes with NEW_GROUP_NAME.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.DeleteEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.GroupUtil;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateGroupNameActivity extends BaseActivity {
    @BindView(R.id.et_input)
    DeleteEditText mInputView;
    @BindView(R.id.tv_count)
    TextView mCountView;
    private String groupId;
    /**
     * This is the original name from the intent, used as the comparison baseline in
     * onRightViewClick.
     */
    private String groupName;
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String NEW_GROUP_NAME = "NEW_GROUP_NAME";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_group_name;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mInputView.setBindTV(mCountView);
        Intent intent = getIntent();
        groupId = intent.getStringExtra(GROUP_ID);
        groupName = intent.getStringExtra(GROUP_NAME);
        mInputView.setContent(groupName);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        final String name = CommonUtils.getEditTextContent(mInputView.getInputView());
        // The checks run in order: unchanged, then empty, then the widget's own limit check.
        // Unchanged and failed-limit input get the same prompt. name must not be null here,
        // because equals is called on it.
        if (name.equals(groupName)) {
            ToastUtils.show("请修改群名称");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请设置群名称");
        } else if (!mInputView.checkLimit()) {
            ToastUtils.show("请修改群名称");
        } else {
            new ToastAlertDialog.Builder()
                    .title("群名称是否修改为" + name)
                    .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            updateGroupName(name);
                        }
                    })
                    .builder(this)
                    .show();
        }
    }

    /**
     * The parameter shadows the groupName field, so the new name is what gets sent and returned,
     * while the field still holds the original.
     */
    private void updateGroupName(final String groupName) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity mContext) {
                RestClient.api().updateGroupName(token, groupId, groupName)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean>
                                    response, BaseBean bean) {
                                // The result is set before back() so the caller receives
                                // NEW_GROUP_NAME. The chat notice is sent in between, and only
                                // after the server accepted the rename.
                                Intent intent = new Intent();
                                intent.putExtra(NEW_GROUP_NAME, groupName);
                                setResult(RESULT_OK, intent);
                                sendUpdateGroupNameMessage(groupId, groupName);
                                back();
                            }
                        }.setLoadingDialog(new ProcessDialog(UpdateGroupNameActivity.this)));
            }
        };
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    /**
     * Posts the rename notice to the group and syncs the local copies of the name: the
     * conversation's extension field, GroupUtil's cache and GroupDBCacheUtil's record.
     */
    private void sendUpdateGroupNameMessage(String groupId, String groupName) {
        // The remark name is stored only when the group's conversation is already loaded.
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(groupId);
        //扩展字段:设置群聊备注名字
        if (conversation != null) {
            conversation.setExtField(groupName);
        }
        // With nickname A and new name B, the message text becomes A修改群名称为"B".
        StringBuilder sb = new StringBuilder(SharedPreferencesUtils.getUserInfo().getNickName());
        sb.append("修改群名称为\"").append(groupName).append("\"");
        //更新缓存
        GroupUtil.setGroupName(groupId, groupName);
        String sendMessageContent = sb.toString();
        EMMessage msg = EMMessage.createTxtSendMessage(sendMessageContent, groupId);
        msg.setChatType(EMMessage.ChatType.GroupChat);
        // The text-type attribute and the new name as msg_group_nickname travel with the message.
        // It is marked SUCCESS, sent, then saved locally.
        msg.setAttribute("msg_texttype", "msg_texttype_groupadjust");
        msg.setStatus(EMMessage.Status.SUCCESS);
        msg.setAttribute("msg_group_nickname", groupName);
        //发送群聊发送消息
        EMClient.getInstance().chatManager().sendMessage(msg);
        //保存数据到本地
        EMClient.getInstance().chatManager().saveMessage(msg);
        // 更新本地群聊缓存群名称
        GroupInfoBean cacheBean = GroupDBCacheUtil.getGroupInfo(groupId);
        // The database record is rewritten only when it exists and its name differs. Only then is
        // an open ChatActivity's title refreshed, so for an uncached group the title stays as it
        // is.
        if (cacheBean != null && !TextUtils.equals(groupName, cacheBean.getGroupName())) {
            cacheBean.setGroupName(groupName);
            GroupDBCacheUtil.saveGroupInfo(cacheBean);
            ChatActivity activity = ChatActivity.activityInstance;
            if (activity != null) {
                activity.initTitle(2);
            }
        }
    }

}
