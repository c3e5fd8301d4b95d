package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The notice that ChatFragment appends after a message to a user who is no longer a friend
 * ("is_stranger"; its text is only the marker).
 */
public class StrangerChat extends NoticeChatRow {

    public StrangerChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected CharSequence noticeText() {
        return "对方已不是你的好友，请先添加对方为好友";
    }
}
