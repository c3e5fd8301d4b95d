/*
 * Base for the centred grey system notices in a chat. It builds a timestamp line and a padded
 * notice line, with no avatar or bubble, and on each set-up shows the text its subclass returns
 * from noticeText. The chat rows in this package also use textOf to pull plain text from a
 * message.
 */
package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.chatrow.EaseChatRow;

/**
 * A row without avatar or bubble: the time and, centred in grey, a notice (noticeText).
 */
abstract class NoticeChatRow extends EaseChatRow {
    protected TextView noticeView;

    NoticeChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        float density = getResources().getDisplayMetrics().density;
        // Assigns the inherited timeStampView field; the timestamp is the only view here that this
        // class does not declare itself.
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        timeStampView.setTextColor(Color.GRAY);
        addView(timeStampView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noticeView = new TextView(context);
        noticeView.setGravity(Gravity.CENTER);
        noticeView.setTextColor(Color.GRAY);
        int pad = (int) (8 * density);
        // The sides get twice the unit and the top and bottom half of it: at density 2 the unit is
        // 16, giving 32 px at the sides and 8 px above and below.
        noticeView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        addView(noticeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        // Runs on each bind, so the text always follows the current message.
        noticeView.setText(noticeText());
    }

    /** The notice shown for the current message. */
    protected abstract CharSequence noticeText();

    /** The text of a text message, else "". */
    static String textOf(EMMessage message) {
        // Any body that is not text, such as an image, gives the empty string instead of failing
        // the cast.
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }
}
