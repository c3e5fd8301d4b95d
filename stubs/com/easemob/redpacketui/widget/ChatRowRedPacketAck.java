// Stand-in for the red-packet UI's ChatRowRedPacketAck: the chat row of a red-packet-opened notice, its text in grey across the list.
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.chatrow.EaseChatRow;

public class ChatRowRedPacketAck extends EaseChatRow {

    private TextView notice;

    public ChatRowRedPacketAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        notice = new TextView(context);
        notice.setGravity(Gravity.CENTER);
        notice.setTextColor(Color.GRAY);
        addView(notice, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        Object body = message.getBody();
        notice.setText(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "");
    }
}
