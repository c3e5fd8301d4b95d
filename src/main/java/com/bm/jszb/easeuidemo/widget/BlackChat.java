package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

/**
 * A message sent to a contact who is shielded ("is_black"): the message as sent, with the note
 * under it that the other side refuses it.
 */
public class BlackChat extends EaseChatRow {
    private TextView contentView;

    public BlackChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        buildFrame(contentView);
        TextView refused = new TextView(context);
        refused.setGravity(Gravity.CENTER);
        refused.setTextColor(Color.GRAY);
        refused.setText("消息已发出，但被对方拒收了");
        addView(refused, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(NoticeChatRow.textOf(message));
    }
}
