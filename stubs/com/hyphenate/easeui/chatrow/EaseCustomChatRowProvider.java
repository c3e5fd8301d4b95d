// Stand-in for com.hyphenate.easeui.chatrow.EaseCustomChatRowProvider: lets a chat screen draw some messages with its own rows.
package com.hyphenate.easeui.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    /** How many custom row types there are; their type numbers run from 1 to this count. */
    int getCustomChatRowTypeCount();

    /** The custom row type of the message, or 0 for the default row. */
    int getCustomChatRowType(EMMessage message);

    /** The custom row for the message, or null for the default row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
