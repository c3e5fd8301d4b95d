package com.bm.jszb.easeuidemo.db;

import android.content.Context;

import com.bm.jszb.easeuidemo.domain.InviteMessage;

import java.util.List;

/**
 * The new-friend messages, through ShowDBManager.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_TO = "to_user";
    static final String COLUMN_NAME_TIME = "time";
    static final String COLUMN_NAME_REASON = "reason";
    static final String COLUMN_NAME_STATUS = "status";
    static final String COLUMN_NAME_GROUP_ID = "groupid";

    public InviteMessgeDao(Context context) {
    }

    /** Stores the message and gives it its id. */
    public void saveMessage(InviteMessage message) {
        ShowDBManager.getInstance().saveMessage(message);
    }

    /** All messages, the newest first. */
    public List<InviteMessage> getMessagesList() {
        return ShowDBManager.getInstance().getMessagesList();
    }

    /** Drops the messages from this user or about this group. */
    public void deleteMessage(String from) {
        ShowDBManager.getInstance().deleteMessage(from);
    }
}
