package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

/**
 * The record of a voice ("is_voice_call") or video ("is_video_call") call in the chat: the kind of
 * call and the message's text.
 */
public class ChatRowVoiceCall extends EaseChatRow {
    private TextView contentView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        buildFrame(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        String kind = message.getBooleanAttribute("is_video_call", false) ? "[视频通话] " : "[语音通话] ";
        contentView.setText(kind + NoticeChatRow.textOf(message));
    }
}
