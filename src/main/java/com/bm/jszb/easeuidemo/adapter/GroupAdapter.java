/*
 * Builds each row of the group list from two sources: the chat client's EMGroup gives the
 * description, member count and fallback name, and GroupDBCacheUtil, looked up by group id, gives
 * the shown name and picture.
 */
package com.bm.jszb.easeuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.hyphenate.chat.EMGroup;

import java.util.List;

/**
 * The groups of the chat client: picture and name (from the group cache, else the client's
 * name) and the member count.
 */
public class GroupAdapter extends ArrayAdapter<EMGroup> {

    /**
     * The res layout is passed to ArrayAdapter only; getView never inflates it and builds its rows
     * in code.
     */
    public GroupAdapter(Context context, int res, List<EMGroup> groups) {
        super(context, res, groups);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a ListRow; any other view is dropped and a new
        // row built.
        ListRow row = convertView instanceof ListRow ? (ListRow) convertView : new ListRow(getContext());
        EMGroup group = getItem(position);
        // The bean is read without a null check, so getGroupInfo must return one for every id,
        // even an uncached one.
        GroupInfoBean cached = GroupDBCacheUtil.getGroupInfo(group.getGroupId());
        String cachedName = cached.getGroupName();
        // An empty cached name, like a null one, falls back to the client's name.
        row.name.setText(cachedName == null || cachedName.isEmpty() ? group.getGroupName() : cachedName);
        row.detail.setText(group.getDescription());
        row.note.setText(group.getMemberCount() + "人");
        row.showAvatar(cached.getGroupImg());
        return row;
    }
}
