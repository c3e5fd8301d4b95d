// Stand-in for the red-packet UI's ChatRowTransFer: the chat row of a transfer message (amount and note under a transfer label); opening it is left to the chat screen.
package com.easemob.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;

public class ChatRowTransFer extends EaseChatRow {

    private TextView amount;
    private TextView note;

    public ChatRowTransFer(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        LinearLayout transfer = new LinearLayout(context);
        transfer.setOrientation(VERTICAL);
        transfer.setBackgroundColor(Color.parseColor("#FA9D3B"));
        amount = new TextView(context);
        amount.setTextColor(Color.WHITE);
        transfer.addView(amount);
        note = new TextView(context);
        note.setTextColor(Color.WHITE);
        transfer.addView(note);
        TextView label = new TextView(context);
        label.setText("转账");
        label.setTextColor(Color.WHITE);
        transfer.addView(label);
        buildFrame(transfer);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        amount.setText("¥" + message.getStringAttribute("msg_transfer_amount", ""));
        note.setText(message.getStringAttribute("msg_transfer_content", ""));
    }
}
