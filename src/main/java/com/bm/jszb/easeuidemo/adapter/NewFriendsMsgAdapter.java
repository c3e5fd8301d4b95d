/*
 * Turns each InviteMessage into a ListRow. The sender's profile is looked up through EaseUserUtils
 * by the message's from-name and gives the shown name and avatar, while the message's own fields
 * fill the detail line and the status note.
 */
package com.bm.jszb.easeuidemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * The new-friend messages: the friend's picture and name, the words sent with the request (or
 * the date) and where it stands.
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

    public NewFriendsMsgAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListRow row = convertView instanceof ListRow ? (ListRow) convertView : new ListRow(getContext());
        InviteMessage msg = getItem(position);
        // The user is read without a null check, so the lookup must return a user for every name.
        EaseUser user = EaseUserUtils.getUserInfo(msg.getFrom());
        row.name.setText(TextUtils.isEmpty(user.getNick()) ? msg.getFrom() : user.getNick());
        // time is taken as epoch milliseconds and shown to the minute in the device's time zone
        // when no reason was sent.
        row.detail.setText(TextUtils.isEmpty(msg.getReason())
                ? DateFormat.format("yyyy-MM-dd HH:mm", msg.getTime()) : msg.getReason());
        // Only AGREED gets a note; any other status sets empty text, which also clears a note left
        // on a recycled row.
        row.note.setText(msg.getStatus() == InviteMessage.InviteMesageStatus.AGREED ? "已添加" : "");
        row.showAvatar(user.getAvatar());
        return row;
    }
}
