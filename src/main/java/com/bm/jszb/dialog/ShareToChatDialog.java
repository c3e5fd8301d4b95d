/*
 * Previews content being shared into a chat or group conversation. On confirm, it sends the
 * content as a text message through the Hyphenate chat client, with the share's details attached
 * as attributes. Builder fills in the share content, the conversation name and avatar, the
 * conversation id, and the connection object used when opening details. Each click first goes to
 * an optional listener, which can stop the default action by returning false. After a send, circle
 * shares report the share count over the network before the listener hears of success; other types
 * notify at once.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import retrofit2.Call;
import retrofit2.Response;

public class ShareToChatDialog extends BaseAlertDialog {

    @BindView(R.id.iv_header)
    ImageView mHeaderIV; // 用户头像

    @BindView(R.id.tv_chat_name)
    TextView mChatNameTV; // 用户名

    @BindView(R.id.iv_item_pic)
    ImageView mSharePic;// 图片

    @BindView(R.id.tv_share_title)
    TextView mShareTitleTV; // 标题

    @BindView(R.id.tv_share_content)
    TextView mShareContentTV; // 分享内容

    private Context context;

    /**
     * Compared with the conversation bean's chat type in sendMsg; only GROUP changes how the
     * message is built.
     */
    public enum ChatType{
        CHAT, GROUP
    }

    private OnShareViewClickListener onShareViewClickListener;

    /**
     * sendMsg and the content click read these, so Builder must set both before those clicks
     * happen.
     */
    private ShareToAPPBean bean; // 分享
    private EMConversationBaseInfoBean conversationInfoBean;// 用户

    private String conversationId;
    private IBaseConnectP2V iBaseConnectP2V;

    public static class Builder {

        private ShareToChatDialog mDialog;
        private Context mContext;

        public Builder(Context context) {
            mDialog = new ShareToChatDialog(context);
            mContext = context;
        }

        public Builder callBack(OnShareViewClickListener onShareViewClickListener) {
            mDialog.onShareViewClickListener = onShareViewClickListener;
            return this;
        }

        public Builder shareBean(ShareToAPPBean bean) {

            mDialog.bean = bean;
            // Writes to the views directly, so the layout must already be bound and bean must not
            // be null.
            mDialog.mShareContentTV.setText(bean.getContent());
            mDialog.mShareTitleTV.setText(bean.getTitle());

            GlideUtils.loadUrl(mContext, mDialog.mSharePic, bean.getImgPath());

            return this;
        }

        public Builder titleBean(EMConversationBaseInfoBean emConversationBaseInfoBean) {

            mDialog.conversationInfoBean = emConversationBaseInfoBean;
            mDialog.mChatNameTV.setText(emConversationBaseInfoBean.getName());

            GlideUtils.loadCircle(mContext, mDialog.mHeaderIV, emConversationBaseInfoBean.getPath());

            return this;
        }

        public Builder conversationId(String conversationId){
            mDialog.conversationId = conversationId;
            return this;
        }

        public Builder baseConnect(IBaseConnectP2V iBaseConnect){
            mDialog.iBaseConnectP2V = iBaseConnect;
            return this;
        }

        public ShareToChatDialog builder() {
            return mDialog;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_share_to_chat;
    }

    @Override protected void onCreateDialog() {

    }

    /**
     * Private, so instances come only from Builder. The context is kept for the loading dialog
     * shown during the share-count request.
     */
    private ShareToChatDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.ll_convert, R.id.iv_header}) public void onClick(
            View view) {
        switch (view.getId()) {

        // 确定
        case R.id.tv_confirm:
            if(onShareViewClickListener != null){
                // A listener returning false stops the send and leaves the dialog open; with no
                // listener the send goes ahead.
                if(!onShareViewClickListener.onConfirmClick(bean)){
                    return;
                }
            }

            sendMsg();
            break;

        // 取消
        case R.id.tv_cancel:

            dismiss();
            break;

        // 消息内容
        case R.id.ll_convert:

            if(onShareViewClickListener != null){
                // Same rule: false keeps the dialog open and skips opening details.
                if(!onShareViewClickListener.onContentItemClick(bean)){
                    return;
                }
            }

            toDetail();
            break;

        // 用户头像
        case R.id.iv_header:
            if(onShareViewClickListener != null){
                if(!onShareViewClickListener.onUserHeaderClick()){
                    return;
                }
            }

            // toOtherCenterInfo only dismisses, so an allowed avatar tap just closes the dialog.
            toOtherCenterInfo();
            break;
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg() {

        // The body is the share bean's conversation string addressed to conversationId. The next
        // attributes add the sender's nickname and avatar from the saved user.
        EMMessage message = EMMessage.createTxtSendMessage(bean.getConversationStr(), conversationId);

        message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
        message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());

        // For a group, the group image and name are attached and the type is switched to
        // GroupChat; otherwise the default chat type stays.
        if (conversationInfoBean.getChatType() == ChatType.GROUP) {
            message.setAttribute(IMExtConfig.KEY_GROUP_IMG, conversationInfoBean.getPath());
            message.setAttribute(IMExtConfig.KEY_GROUP_NAME, conversationInfoBean.getName());

            message.setChatType(EMMessage.ChatType.GroupChat);
        }

        message.setAttribute("msg_eventshare_content_id", bean.getId());

        message.setAttribute("msg_eventshare_title", bean.getTitle());
        message.setAttribute("msg_eventshare_content", bean.getContent());
        message.setAttribute("msg_eventshare_url", bean.getImgPath());

        message.setAttribute("msg_eventshare_content_type", bean.getType().getType());

        message.setAttribute(IMExtConfig.KEY_TEXT_MES_TYPE, bean.getKey_type());

        // msg_json is attached only when other info is present; null or empty adds no attribute.
        if(!TextUtils.isEmpty(bean.getOtherInfo())) {
            message.setAttribute("msg_json", bean.getOtherInfo());
        }

        // The message goes to the chat manager, and the code below continues without checking any
        // send result.
        EMClient.getInstance().chatManager().sendMessage(message);

        // 圈子类型的内容，先关闭，上报分享次数后再通知
        if (bean.getType() == ShareToAPPBean.ShareType.TYPE_CIRCLE) {

            // Closed before the request, which shows its own loading dialog. The count is reported
            // with the session token and the item's int id.
            dismiss();
            String token = App.getInstance().getToken();
            RestClient.api()
                    .addShareCount(token, bean.intId())
                    .enqueue(new NetCallBack<BaseBean>() {
                        @Override protected void onSuccess(Call<BaseBean> call,
                                                           Response<BaseBean> response, BaseBean bean) {
                            // Dismisses and notifies the listener only on the request's success
                            // path, so if the request fails the listener hears nothing.
                            dismissBySendMessage();
                        }
                    }.setLoadingDialog(new ProcessDialog(context)));
        } else {
            // Non-circle shares close and notify right after the message is handed off.
            dismissBySendMessage();
        }

    }

    /**
     * Shared end of a send: close first, then report success to the listener if one is set.
     */
    private void dismissBySendMessage(){
        dismiss();
        if (onShareViewClickListener != null) {
            onShareViewClickListener.onSendMessageSuccess();
        }
    }

    /**
     * 去详情
     */
    private void toDetail() {
        // Opens the detail screen with the share bean and connection object, then closes the
        // dialog.
        JumpActivityUtil.JumpToShareBranchActivity(getContext(), bean, iBaseConnectP2V);
        dismiss();
    }

    private void toOtherCenterInfo() {
        dismiss();
    }

    /**
     * The three click hooks return true to let the dialog's default action run and false to stop
     * it. onSendMessageSuccess fires at the end of a send's flow.
     */
    public interface OnShareViewClickListener{
        void onSendMessageSuccess();

        boolean onContentItemClick(ShareToAPPBean shareToAPPBean);
        boolean onConfirmClick(ShareToAPPBean shareToAPPBean);
        boolean onUserHeaderClick();
    }
}
