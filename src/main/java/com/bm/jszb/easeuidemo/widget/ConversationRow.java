package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bm.jszb.easeuidemo.adapter.ListRow;

/**
 * A row of a conversation list: picture, name over the last message, the time and the unread count.
 */
public class ConversationRow extends ListRow {
    private final TextView unread;

    public ConversationRow(Context context) {
        super(context);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setGravity(Gravity.CENTER);
        unread.setPadding(pad, 0, pad, 0);
        addView(unread);
    }

    /** Shows a conversation; an unread count of 0 hides the count. */
    public void show(String title, String picture, String lastMessage, String lastTime, int unreadCount) {
        name.setText(title);
        detail.setText(lastMessage);
        note.setText(lastTime);
        unread.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        unread.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
        showAvatar(picture);
    }
}
