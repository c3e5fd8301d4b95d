package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A group's system notice (someone joined, the notice or a setting changed): the message's text
 * in the middle of the chat.
 */
public class MyChatRowPersonJoinGroup extends NoticeChatRow {

    public MyChatRowPersonJoinGroup(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected CharSequence noticeText() {
        return textOf(message);
    }
}
