package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

/**
 * A text message that shares an item of the app (KEY_TEXT_MES_TYPE "msg_text_type_share"): its
 * title, description and picture as ShareToChatDialog set them.
 */
public class ShareChatRow extends EaseChatRow {
    private ShareCard card;

    public ShareChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        card = new ShareCard(context);
        buildFrame(card);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        card.show(message.getStringAttribute(IMExtConfig.KEY_SHARE_TITLE, ""),
                message.getStringAttribute(IMExtConfig.KEY_SHARE_CONTENT, ""),
                message.getStringAttribute(IMExtConfig.KEY_SHARE_URL, ""));
    }
}
