package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.easeuidemo.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;

/**
 * A row of a conversation list: picture, name over the last message, time over the unread count.
 */
public class ConversationRow extends LinearLayout {
    private final ImageView avatar;
    private final TextView name;
    private final TextView message;
    private final TextView time;
    private final TextView unread;

    public ConversationRow(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        avatar = new ImageView(context);
        int size = (int) (44 * density);
        addView(avatar, new LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(name);
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setSingleLine();
        message.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(message);
        addView(column, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(VERTICAL);
        side.setGravity(Gravity.END);
        time = new TextView(context);
        time.setTextColor(Color.GRAY);
        side.addView(time);
        unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setGravity(Gravity.CENTER);
        unread.setPadding(pad / 3, 0, pad / 3, 0);
        side.addView(unread);
        addView(side);
    }

    /** Shows a conversation; an unread count of 0 hides the count. */
    public void show(String title, String picture, String lastMessage, String lastTime, int unreadCount) {
        name.setText(title);
        message.setText(lastMessage);
        time.setText(lastTime);
        unread.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        unread.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
        if (TextUtils.isEmpty(picture)) {
            avatar.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            Glide.with(getContext()).load(picture).transform(new GlideCircleTransform(getContext()))
                    .placeholder(android.R.drawable.sym_def_app_icon).into(avatar);
        }
    }
}
