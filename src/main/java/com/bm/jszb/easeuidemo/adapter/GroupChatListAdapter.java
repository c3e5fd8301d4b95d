/*
 * Feeds a server-provided group list to a list view, one ListRow per entry. setData swaps the
 * backing list without refreshing, so the owner calls notifyDataSetChanged afterwards.
 */
package com.bm.jszb.easeuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.jszb.easeuidemo.bean.GroupChatListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chat groups as the server lists them: picture and name.
 */
public class GroupChatListAdapter extends BaseAdapter {
    private final Context context;
    private List<GroupChatListBean.DataBean> data = new ArrayList<>();

    public GroupChatListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy; changing it changes what the adapter shows.
     */
    public List<GroupChatListBean.DataBean> getData() {
        return data;
    }

    /** A null list shows nothing. */
    public void setData(List<GroupChatListBean.DataBean> data) {
        // A non-null list is kept as is, so later changes to it by the caller show up here.
        this.data = data == null ? new ArrayList<GroupChatListBean.DataBean>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled ListRow is reused; anything else is replaced by a new row.
        ListRow row = convertView instanceof ListRow ? (ListRow) convertView : new ListRow(context);
        GroupChatListBean.DataBean bean = data.get(position);
        row.name.setText(bean.getName());
        row.showAvatar(bean.getGroupHeadImgUrlPath());
        return row;
    }
}
