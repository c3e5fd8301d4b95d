// Stand-in for com.hyphenate.easeui.chatrow.ChatRowCard: the row of a business-card message (the card's avatar and name), built in code.
package com.hyphenate.easeui.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatRowCard extends EaseChatRow {
    private ImageView cardAvatar;
    private TextView cardName;

    public ChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        cardAvatar = new ImageView(context);
        top.addView(cardAvatar, new LayoutParams((int) (36 * density), (int) (36 * density)));
        cardName = new TextView(context);
        cardName.setTextColor(Color.BLACK);
        cardName.setPadding((int) (8 * density), 0, 0, 0);
        top.addView(cardName);
        card.addView(top);
        TextView label = new TextView(context);
        label.setText("个人名片");
        label.setTextColor(Color.GRAY);
        card.addView(label);
        buildFrame(card);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        cardName.setText(message.getStringAttribute("msg_businesscard_nickname", ""));
        EaseUserUtils.setUserAvatarMy(context, message.getStringAttribute("msg_businesscard_avatarurl", ""),
                cardAvatar, android.R.drawable.sym_def_app_icon);
    }
}
