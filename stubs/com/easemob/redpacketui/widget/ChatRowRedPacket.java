// Stand-in for the red-packet UI's ChatRowRedPacket: the chat row of a red-packet message (its greeting under a red-packet label); opening it is left to the chat screen.
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

public class ChatRowRedPacket extends EaseChatRow {

    private TextView greeting;

    public ChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        LinearLayout packet = new LinearLayout(context);
        packet.setOrientation(VERTICAL);
        packet.setBackgroundColor(Color.parseColor("#FA9D3B"));
        greeting = new TextView(context);
        greeting.setTextColor(Color.WHITE);
        packet.addView(greeting);
        TextView label = new TextView(context);
        label.setText("红包");
        label.setTextColor(Color.WHITE);
        packet.addView(label);
        buildFrame(packet);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        greeting.setText(message.getStringAttribute("msg_redpacket_content", ""));
    }
}
