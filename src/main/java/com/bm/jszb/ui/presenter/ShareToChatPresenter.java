/*
 * Lists the chat client's existing conversations and, when one is tapped, opens a
 * ShareToChatDialog that sends the share payload from the launching intent to it. initIntent keeps
 * any earlier bean when the intent has no "SHARE_BEAN" extra. initData hands the view a snapshot
 * of all conversations. conversationItemClick turns a conversation into title info and calls
 * showShareDialog, which reports a successful send to the view.
 */
package com.bm.jszb.ui.presenter;

import android.content.Intent;

import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.dialog.ShareToChatDialog;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.ui.connectp2v.IShareToChatACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareToChatPresenter extends BasePresenter<IShareToChatACB> {

    public ShareToAPPBean bean;

    public void initIntent(Intent intent) {
        if (intent.hasExtra("SHARE_BEAN")) {
            bean = intent.getParcelableExtra("SHARE_BEAN");
        }
    }

    public void initData(){
        // The list follows the map's value iteration order; nothing is sorted here, and later
        // conversation changes are not reflected in it.
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> list = new ArrayList<>(map.values());
        mView.onLoadDataSuccess(list);
    }

    public void conversationItemClick(EMConversation conversation){
        EMConversationBaseInfoBean bean = DemoHelper.getInstance().getBaseInfoByConversation(conversation);
        showShareDialog(bean,conversation.conversationId());
    }

    public void showShareDialog(EMConversationBaseInfoBean bean,String conversationId) {
        // The parameter bean shadows the field, so this.bean supplies the payload while bean
        // supplies the title; a completed send calls shareSuccess.
        ShareToChatDialog mDialog = new ShareToChatDialog.Builder(mContext).shareBean(this.bean).titleBean(bean).conversationId(conversationId).callBack(new ShareToChatDialog.OnShareViewClickListener() {
            @Override
            public boolean onConfirmClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onContentItemClick(ShareToAPPBean bean) {
                return true;
            }

            @Override
            public boolean onUserHeaderClick() {
                return true;
            }

            @Override
            public void onSendMessageSuccess() {
                mView.shareSuccess();
            }
        }).builder();
        mDialog.show();
    }



}
