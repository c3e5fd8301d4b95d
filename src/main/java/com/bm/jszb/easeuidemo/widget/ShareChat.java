package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

import java.io.File;

/**
 * An image message that shares a live, record, answer or event ("msg_imagetype_*share"): the
 * share's title and description (msg_&lt;kind&gt;_title / _content) beside the picture.
 */
public class ShareChat extends EaseChatRow {
    private ShareCard card;

    public ShareChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        // "msg_imagetype_liveshare" gives the attribute names "msg_liveshare_title" and so on.
        String kind = message.getStringAttribute("msg_imagetype", "").replace("msg_imagetype_", "");
        card.show(message.getStringAttribute("msg_" + kind + "_title", ""),
                message.getStringAttribute("msg_" + kind + "_content", ""),
                picture(message));
    }

    /** The local picture when it is there, else its remote URL. */
    private static String picture(EMMessage message) {
        if (!(message.getBody() instanceof EMImageMessageBody)) {
            return "";
        }
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        String local = body.getLocalUrl();
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            return local;
        }
        return body.getRemoteUrl();
    }
}
