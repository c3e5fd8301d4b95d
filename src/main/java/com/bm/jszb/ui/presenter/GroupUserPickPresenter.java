/*
 * Backs a contact-picking screen in a chat app. It loads the sorted contact list for the view,
 * creates a group on the app server and announces it through the chat SDK, adds picked users to an
 * existing group, and forwards an existing chat message (text, big expression, image or video) to
 * each picked user. onRightClick chooses which of these view actions applies from the view's
 * function type. The group server calls first get a token through CheckTokenUtil and show a
 * ProcessDialog while they run, and results return to the view through mView. Video forwarding may
 * download the file first, then posts the send to the main thread through the shared handler.
 */
package com.bm.jszb.ui.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CreateGroupBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IGroupUserPickACB;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.GroupUtil;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class GroupUserPickPresenter extends BasePresenter<IGroupUserPickACB> {
    /**
     * Handler bound to the main looper. It is used to run the send, and dismiss the dialog, after
     * a video download succeeds.
     */
    private Handler mHandler;

    public GroupUserPickPresenter() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Contacts are fetched only when a token is stored. With an empty token nothing is requested
     * and the view gets no refresh. The returned list is sorted by ContactObserverManager before
     * it is handed to the view.
     */
    public void initContactData() {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().getContactList(token).enqueue(new NetCallBack<BaseBean<List<EaseUser>>>() {
                @Override
                protected void onSuccess(Call<BaseBean<List<EaseUser>>> call, Response<BaseBean<List<EaseUser>>> response, BaseBean<List<EaseUser>> bean) {
                    List<EaseUser> list = bean.getData();
                    ContactObserverManager.sort(list);
                    mView.onDataRefresh(list);
                }
            }.setLoadingDialog(new ProcessDialog(mContext)));
        }
    }

    public void createByService(final List<EaseUser> list, BaseActivity activity) {
        // A null or empty selection returns silently. A single pick shows a toast and stops. A
        // created group therefore always has the current user plus at least two picked contacts.
        if (ListUtil.isEmpty(list)) {
            return;
        } else if (list.size() < 2) {
            ToastUtils.show("至少选择两名群成员");
            return;
        }
        new CheckTokenUtil(activity) {
            @Override
            public void onCheckSuccess(String token, final BaseActivity activity) {
                // groupIds and groupNames hold only the picked contacts. groupNamesNets has one
                // extra leading slot for the current user's nickname, so the name sent to the
                // server lists the creator first.
                String[] groupIds = new String[list.size()];
                String[] groupNames = new String[list.size()];
                String[] groupNamesNets = new String[list.size() + 1];
                groupNamesNets[0] = SharedPreferencesUtils.getUserInfo().getNickName();
                for (int i = 0; i < list.size(); i++) {
                    groupIds[i] = list.get(i).getId();
                    groupNames[i] = list.get(i).getMarkName();
                    groupNamesNets[i + 1] = list.get(i).getMarkName();
                }
                // groupName holds the picked members' mark names without the creator, and is used
                // for the invitation text and the local caches. For example, a creator "Ann" who
                // picks "Bob" and "Cy" gives groupName "Bob,Cy" and groupNameNet "Ann,Bob,Cy".
                final String groupName = StringUtils.join(groupNames, ",");
                String groupNameNet = StringUtils.join(groupNamesNets, ",");
                // The server-side name is cut to its first 15 characters. For example,
                // "Ann,Bobby,Carol,Dave" (20 characters) becomes "Ann,Bobby,Carol".
                if (groupNameNet.length() > 15)
                    groupNameNet = groupNameNet.substring(0, 15);
                String groupUsers = StringUtils.join(groupIds, ",");

                // The member count passed to the server includes the creator, hence size + 1. The
                // comma-joined ids exclude the creator.
                RestClient.api().createGroup(groupUsers, groupNameNet, token, (list.size() + 1)).enqueue(new NetCallBack<BaseBean<CreateGroupBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<CreateGroupBean>> call, Response<BaseBean<CreateGroupBean>> response, BaseBean<CreateGroupBean> bean) {
                        createGroup(bean.getData(), groupName, activity);
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        };
    }

    /**
     * Runs after the server has created the group. It builds an informative text message carrying
     * the group nickname, avatar URL and text type as extension attributes, sends it to the new
     * group id and also saves it locally. It then broadcasts action_group_changed before caching
     * the group and opening its chat.
     */
    private void createGroup(CreateGroupBean bean, String groupName, BaseActivity activity) {
        //创建成功后，想群里发送创建消息
        String sendMsg = new StringBuilder(SharedPreferencesUtils.getUserInfo().getNickName()).append("邀请")
                .append(groupName).append("加入群聊").toString();

        EMMessage msg = EMMessage.createTxtSendMessage(sendMsg, bean.getGroupid());
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setAttribute("msg_group_nickname", groupName);
        msg.setAttribute("msg_group_avatarurl", bean.getGroupImg());
        msg.setAttribute("msg_texttype", "msg_texttype_informative");
        msg.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().sendMessage(msg);
        EMClient.getInstance().chatManager().saveMessage(msg);
        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(msg);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_group_changed"));

        ToastUtils.show("创建成功");
        // Caches the group name and avatar in memory and in the group database under the new group
        // id before the chat screen is opened.
        GroupUtil.setGroupName(bean.getGroupid(), groupName);
        GroupUtil.setGroupUrlCache(bean.getGroupid(), bean.getGroupImg());
        GroupDBCacheUtil.saveGroupInfo(GroupInfoBean.Factory.createByGroupBasicInfo(bean.getGroupid(), groupName, bean.getGroupImg()));
        // Opens ChatActivity on the new group with chatType 2, the same value sendAtMessage
        // requires for group chat. It then finishes the picker, so going back does not return to
        // it.
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", bean.getGroupid());
        intent.putExtra("chatType", 2);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onRightClick() {
        // Maps the view's function type to an action: 1 creates a group, 2 forwards a message, 3
        // chooses group users, and 4 adds users to a group. Any other value does nothing.
        int type = mView.getFunctionType();
        switch (type) {
            case 1:
                mView.createGroup();
                break;
            case 2:
                mView.onSendToOtherMessage();
                break;
            case 3:
                mView.onChoiceGroupUser();
                break;
            case 4:
                mView.addUserToGroup();
                break;
            default:
                //nothing to do
                break;
        }
    }

    public void addGroupUsers(final String ids, final GroupIntentBean bean, final List<EaseUser> list) {
        // Sends the comma-separated ids to the server to add them to the group held in bean. On
        // success the picked list goes back to the view. mContext must be a BaseActivity, or this
        // cast throws ClassCastException.
        new CheckTokenUtil((BaseActivity) mContext) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().groupManagerAddUsers(bean.getGroupId(), ids, token)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                // The callback's own bean parameter shadows the outer
                                // GroupIntentBean. Only list is used here.
                                mView.onAddUsersSuccess(list);
                            }
                        }.setLoadingDialog(new ProcessDialog(mContext)));

            }
        };

    }

    /**
     * Forwards the same video once per picked user. Each copy is a new message addressed to that
     * user's username.
     */
    public void sendVideo(EMMessage message, List<EaseUser> list) {
        for (EaseUser user : list) {
            sendVideoMsg(message, user.getUsername());
        }
    }

    /**
     * Only the message id is passed on, and sendTextMsg reloads the message from the chat manager
     * for every recipient.
     */
    public void sendText(EMMessage message, List<EaseUser> list) {
        for (EaseUser user : list) {
            sendTextMsg(message.getMsgId(), user.getUsername());
        }
    }

    public void sendImg(EMMessage message, List<EaseUser> list) {
        // filePath is read once, outside the loop. If the original file is missing, the method
        // switches to the thumbnail path, and later users reuse that path. A null local URL means
        // no user is sent an image.
        String filePath = ((EMImageMessageBody) message.getBody()).getLocalUrl();
        for (EaseUser user : list) {
            if (filePath != null) {
                File file = new File(filePath);
                if (!file.exists()) {
                    // send thumb nail if original image does not exist
                    filePath = ((EMImageMessageBody) message.getBody()).thumbnailLocalPath();
                }
                sendImageMessage(filePath, user.getUsername(), message.getMsgId());
            }
        }
    }

    /**
     * Builds a fresh video message from the original's body. If the local file exists, it is sent
     * directly. Otherwise, when there is a remote URL that is neither empty nor the literal
     * "null", the file is downloaded first, with the share secret as a request header. With
     * neither, nothing is sent.
     */
    private void sendVideoMsg(EMMessage msg, String sendName) {
        EMVideoMessageBody videoBody = (EMVideoMessageBody) msg.getBody();
        String localFilePath = videoBody.getLocalUrl();// 视频本地路径
        String remotepath = videoBody.getRemoteUrl();// 视频远程服务器路径
        String secret = videoBody.getSecret();// remote accessing token
        // The video duration is passed on to createVideoSendMessage.
        int videoLength = videoBody.getDuration();// 视频时长
        String thumbPath = videoBody.getLocalThumb();// 缩略图本地路径

        if (localFilePath != null && new File(localFilePath).exists()) {
            if (thumbPath == null) {
                thumbPath = "";
            }
            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, thumbPath, videoLength, sendName);
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(message);

            Log.d("test", "转发视频，文件存在1");
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")){
            Map<String, String> maps = new HashMap<>();
            if (!TextUtils.isEmpty(secret)) {
                maps.put("share-secret", secret);
            }
            // When no local path is known, a path under the SDK video folder is derived from the
            // remote URL.
            if (TextUtils.isEmpty(localFilePath)) {
                localFilePath = getLocalFilePath(remotepath);
            }
            downloadVideo(remotepath, maps, thumbPath, videoLength, sendName, localFilePath);
        }
    }

    /**
     * Shows a loading dialog, then either sends at once or downloads to localFilePath and sends on
     * success. On error it deletes any file left at the path and shows a failure toast.
     */
    private void downloadVideo(String remoteUrl, Map<String, String> header, final String thum, final int length,
                               final String sendName, final String localFilePath) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        // A file already at the path, for example from an earlier download of the same URL, is
        // sent without downloading again.
        if (new File(localFilePath).exists()) {
            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, thum==null ? "" : thum, length, sendName);
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(message);

            Log.d("test", "转发视频，文件存在2");
            loadingDialog.dismiss();
        } else {
            final String s = thum;
            EMCallBack callback = new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The send and the dialog dismissal are posted to the main-looper handler,
                    // because the dialog is a UI object.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, s == null ? "" : s, length, sendName);
                            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
                            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
                            EMClient.getInstance().chatManager().sendMessage(message);

                            Log.d("test", "转发视频，文件不存在下载文件path=" + localFilePath);
                            loadingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("ease", "video progress:" + progress);
                }

                @Override
                public void onError(int error, String msg) {
                    Log.e("###", "offline file transfer error:" + msg);
                    // Removes a possibly partial file. A retry first checks whether the file
                    // exists, so keeping a broken file would cause it to be sent.
                    File file = new File(localFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        ToastUtils.show("转发失败请重试");
                    }
                }
            };

            EMClient.getInstance().chatManager().downloadFile(remoteUrl, localFilePath, header, callback);
        }
    }

    /**
     * Builds a path in the SDK video folder from the last URL segment plus ".mp4". For example,
     * ".../files/abc123" gives "<videoDir>/abc123.mp4". A URL with no slash is used whole as the
     * file name.
     */
    private String getLocalFilePath(String remoteUrl) {
        String localPath;
        if (remoteUrl.contains("/")) {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl + ".mp4";
        }
        return localPath;
    }

    private void sendTextMsg(String msgId, String toUserName) {
        // Big-expression messages are re-created as expression messages from their text and
        // expression id. Any other text message is copied by sendOldMsgByMine.
        EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
        // 判断是否是大表情消息
        if (message.getBooleanAttribute(
                "em_is_big_expression", false)) {
            sendBigExpressionMessage(((EMTextMessageBody)message.getBody()).getMessage(),
                    message.getStringAttribute("em_expression_id", null), toUserName);
        } else {
            sendOldMsgByMine(msgId, toUserName);
        }
    }

    /**
     * Copies the text and every String-valued extension attribute of the original, then overwrites
     * the sender nickname and avatar attributes with the current user's. The forward therefore
     * shows the forwarder, not the first sender. Attributes whose values are not Strings are
     * dropped, and a message id that finds no message sends nothing.
     */
    private void sendOldMsgByMine(String msgId, String toUserName) {
        EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
        if (message != null) {
            EMMessage newMessage = EMMessage.createTxtSendMessage(((EMTextMessageBody)message.getBody()).getMessage(), toUserName);
            Set<Map.Entry<String, Object>> set = message.ext().entrySet();
            for (Map.Entry<String, Object> entry : set) {
                if (entry.getValue() instanceof String) {
                    newMessage.setAttribute(entry.getKey(), (String) entry.getValue());
                }
            }
            newMessage.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            newMessage.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(newMessage);
        }
    }

    /**
     * send text message
     */
    private void sendTextMessage(String content, String toUserName, int chatType) {
        // Text that mentions users goes through sendAtMessage, which sends only for chatType 2.
        // Other text is sent as a plain message carrying the sender's nickname and avatar.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content, chatType, toUserName);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, toUserName);
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    private void sendBigExpressionMessage(String name, String identityCode, String toUserName) {
        EMMessage message = EaseCommonUtils.createExpressionMessage(toUserName, name, identityCode);
        message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
        message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void sendAtMessage(String content, int chatType, String toUserName) {
        // Any chatType other than 2 only logs an error and sends nothing.
        if (chatType != 2) {
            EMLog.e("TAG", "only support group chat message");
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, toUserName);
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());

            EMGroup group = EMClient.getInstance().groupManager().getGroup(toUserName);
            // The ALL marker is used only when the current user owns the group and the text
            // contains the mention-all token. Otherwise the mentioned usernames are stored as a
            // JSON array.
            if (EMClient.getInstance().getCurrentUser().equals(group.getOwner()) && EaseAtMessageHelper.get().containsAtAll(content)) {
                message.setAttribute("em_at_list", "ALL");
            } else {
                message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(
                        EaseAtMessageHelper.get().getAtMessageUsernames(content)));
            }
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    private void sendImageMessage(String imagePath, String toUserName, String msgId) {
        // Creates an image message with the original-image flag off. It copies the share type and
        // the three fields that belong to that type from the original message, then sends. An
        // unknown or missing type sends a plain image.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toUserName);
        // send image message
        message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
        message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
        String type = EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_imagetype", "");
        // Each share type carries its own field set. For example, liveshare copies title, content
        // and id, recordshare copies a model field instead of an id, and eventshare copies a url.
        switch (type) {
            case "msg_imagetype_eventshare":
                message.setAttribute("msg_imagetype", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_imagetype", ""));
                message.setAttribute("msg_eventshare_title", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_eventshare_title", ""));
                message.setAttribute("msg_eventshare_content", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_eventshare_content", ""));
                message.setAttribute("msg_eventshare_url", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_eventshare_url", ""));
                break;
            case "msg_imagetype_liveshare":
                message.setAttribute("msg_imagetype", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_imagetype", ""));
                message.setAttribute("msg_liveshare_title", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_liveshare_title", ""));
                message.setAttribute("msg_liveshare_content", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_liveshare_content", ""));
                message.setAttribute("msg_liveshare_id", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_liveshare_id", ""));
                break;
            case "msg_imagetype_recordshare":
                message.setAttribute("msg_imagetype", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_imagetype", ""));
                message.setAttribute("msg_recordshare_title", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_recordshare_title", ""));
                message.setAttribute("msg_recordshare_content", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_recordshare_content", ""));
                message.setAttribute("msg_recordshare_model", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_recordshare_model", ""));
                break;
            case "msg_imagetype_answershare":
                message.setAttribute("msg_imagetype", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_imagetype", ""));
                message.setAttribute("msg_answershare_title", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_answershare_title", ""));
                message.setAttribute("msg_answershare_content", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_answershare_content", ""));
                message.setAttribute("msg_answershare_id", EMClient.getInstance().chatManager().getMessage(msgId).getStringAttribute("msg_answershare_id", ""));
                break;
            default:
                break;
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
