/*
 * Handles the group chat settings screen: loading group info, clearing local history, toggling pin
 * and do-not-disturb, writing local notice messages for member changes, and leaving the group.
 * Each server call first goes through CheckTokenUtil and runs under a progress dialog. Results are
 * mirrored into the GroupDBCacheUtil cache and the Hyphenate client state. Clearing history and
 * leaving both ask for confirmation in a dialog before anything changes. mContext is cast to
 * BaseActivity, so the presenter must be attached to one.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.connectp2v.IGroupSettingACB;
import com.bm.jszb.ui.module.GroupSettingModule;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.GroupUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GroupSettingAP extends BasePresenter<IGroupSettingACB> {
    private GroupSettingModule module = new GroupSettingModule();

    public void initGroupInfo(final String groupId) {
        new CheckTokenUtil((BaseActivity) mContext) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                module.getGroupInfo(token, groupId, new NetCallBack<BaseBean<GroupInfoBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<GroupInfoBean>> call, Response<BaseBean<GroupInfoBean>> response, BaseBean<GroupInfoBean> baseBean) {
                        mView.getGroupInfoSuccess(baseBean.getData());
                        // The view is updated before the fresh info is cached; toggleChatSetting
                        // later reads and edits this cached copy.
                        GroupDBCacheUtil.saveGroupInfo(baseBean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        };
    }

    public void clearMessageRecord(final String groupId, final GroupInfoBean bean) {
        new ToastAlertDialog.Builder()
                .title("是否清除聊天记录")
                .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        sendClearGroupMessage(groupId, bean);
                    }
                })
                .builder(mContext).show();
    }

    private void sendClearGroupMessage(String groupId, GroupInfoBean bean) {
        // Only the local Hyphenate conversation is cleared; a missing conversation is skipped, but
        // the notice message and success toast still follow.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        // bean must be non-null, since its image and name go into the notice.
        sendGroupMessageBySave(groupId, bean.getGroupImg(), "[聊天内容已清空]", bean.getGroupName());
        CommonUtils.showSuccessCenterToast(mContext, "清除成功");
    }

    public void topToggle(String groupId, CheckedTextView view) {
        toggleChatSetting(2, groupId, view);
    }

    public void disturbToggle(String groupId, CheckedTextView view) {
        toggleChatSetting(1, groupId, view);
    }

    private void toggleChatSetting(final int flag, final String groupId, final CheckedTextView view) {
        new CheckTokenUtil((BaseActivity) mContext) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The setting not being changed is sent as 3. The changed one is derived from the
                // checkbox before it toggles: 2 when currently checked and 1 when not, e.g. a
                // checked do-not-disturb box sends topFlag 3 and disturbFlag 2.
                int topFlag = 3, disturbFlag = 3;
                if (flag == 1) {
                    disturbFlag = view.isChecked() ? 2 : 1;
                } else if (flag == 2) {
                    topFlag = view.isChecked() ? 2 : 1;
                } else {
                    // Any flag other than 1 (do-not-disturb) or 2 (pin) is logged and no request
                    // is sent.
                    KLog.e("===代码逻辑错误");
                    return;
                }
                RestClient.api().updateSingleChatSetting(token, groupId, topFlag, disturbFlag, 2).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean baseBean) {
                        // Reads the cached group info written by initGroupInfo; it is dereferenced
                        // without a check, so the cache must hold this group.
                        GroupInfoBean groupInfoBean = GroupDBCacheUtil.getGroupInfo(groupId);
                        if (flag == 1) {
                            // The view has not toggled yet, so a checked view stores "0" in the
                            // chat cache and 2 in the bean, matching the value just sent; an
                            // unchecked view stores "1" and 1.
                            GroupUtil.setGroupDisturbChache(groupId, view.isChecked() ? "0" : "1");
                            groupInfoBean.setIsDisturb(view.isChecked() ? 2 : 1);
                        } else {
                            GroupUtil.setGroupTop(groupId, view.isChecked() ? "0" : "1");
                            // Written as !checked ? 1 : 2, which is the same mapping as the
                            // disturb branch: checked gives 2.
                            groupInfoBean.setIsGroupTop(!view.isChecked() ? 1 : 2);
                        }
                        GroupDBCacheUtil.saveGroupInfo(groupInfoBean);
                        // The checkbox flips only after the server accepts the change and both
                        // caches are written; a failed request leaves it as it was.
                        view.toggle();

                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 100 with RESULT_OK reports that members were deleted; the view is
                // told to refresh with null data.
                case 100:
                    //删除群成员刷新群组
                    mView.onDeleteGroupUserSuccess(null);
                    break;
            }
        }
    }

    /**
     * 发送群系统消息
     *
     * @param inviteUsers 几个用户
     */
    public void sendAddGroupUserMessage(String groupId, String groupImg, String inviteUsers, String groupName) {
        // Prefixes the current user's nickname to the invited names and stores the notice locally
        // rather than sending it.
        String msg = SharedPreferencesUtils.getUserInfo().getNickName() + "邀请" + inviteUsers + "加入群聊";
        sendGroupMessageBySave(groupId, groupImg, msg, groupName);
    }

    public void sendRemoveGroupUserMessage(String groupId, String groupImg, String removeUsers, String groupName) {
        String msg = SharedPreferencesUtils.getUserInfo().getNickName() + "将" + removeUsers + "移出了群聊";
        sendGroupMessageBySave(groupId, groupImg, msg, groupName);
    }

    private void sendGroupMessageBySave(String groupId, String groupImg, String sendMessage, String groupName) {
        // Built as an outgoing group text, tagged with the motive text type plus group image and
        // name attributes, marked SUCCESS and stored through saveMessage, which writes it to the
        // local database without sending it.
        EMMessage msg = EMMessage.createTxtSendMessage(sendMessage, groupId);
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setAttribute(IMExtConfig.KEY_TEXT_MES_TYPE, IMExtConfig.VALUE_TEXT_MES_MOTIVE);
        msg.setAttribute(IMExtConfig.KEY_GROUP_IMG, groupImg);
        msg.setAttribute(IMExtConfig.KEY_GROUP_NAME, groupName);
        msg.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    public void exitGroup(final String groupId, String managers) {
        // The first id in the comma-separated managers string is treated as the owner, who may not
        // leave. split drops trailing empty strings, so only a string of commas such as ",," gives
        // length 0; an empty string gives one empty element.
        String[] manager = managers.split(",");
        if (manager.length == 0) return;
        if (manager[0].equals(SharedPreferencesUtils.getUserInfo().getId() + "")) {
            ToastUtils.show("群主不可退群");
            return;
        }
        new ExitGroupItemDialog(mContext){
            @Override
            public void onItemClick(TextView mView, BaseBottomItemDialog.ItemBean bean, int position) {
                // super dismisses the dialog; the token check and removal follow for the single
                // item.
                super.onItemClick(mView, bean, position);
                new CheckTokenUtil((BaseActivity) mContext) {
                    @Override
                    public void onCheckSuccess(String token, BaseActivity activity) {
                String id = SharedPreferencesUtils.getUserInfo().getId() + "";
                // Sends the group id and the current user's id, read again from SharedPreferences.
                RestClient.api().removeGroup(token, 1, groupId, id).enqueue(new NetCallBack<BaseBean<String>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> baseBean) {
                        // After the server confirms, the local conversation is deleted along with
                        // its messages, invite records for the group are removed, any open
                        // ChatActivity is closed and the activity handed to onCheckSuccess
                        // finishes.
                        EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(mContext);
                        inviteMessgeDao.deleteMessage(groupId);
                        ToastUtils.show("退出成功");
                        if (ChatActivity.activityInstance != null) {
                            ChatActivity.activityInstance.finish();
                        }
                        activity.finish();
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
                    }
                };
            }
        }.show();
    }


    /**
     * Bottom sheet with a single confirm item; a click here only dismisses it, and the anonymous
     * subclass in exitGroup adds the removal.
     */
    private class ExitGroupItemDialog extends BaseBottomItemDialog{

        public ExitGroupItemDialog(Context context) {
            super(context);
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>(1);
            list.add(new ItemBean("确认退出",1));
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            dismiss();
        }
    }


}
