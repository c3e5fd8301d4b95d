package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The notice that two users have become friends ("is_newfrd"): the message's text in the middle
 * of the chat.
 */
public class NewFrdChat extends NoticeChatRow {

    public NewFrdChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected CharSequence noticeText() {
        return textOf(message);
    }
}
