// Stand-in for com.hyphenate.easeui.adapter.MyContactAdapter: a contact list where one row at a time is the chosen one.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class MyContactAdapter extends EaseContactAdapter {
    private int currentPosition = -1;

    public MyContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder.tv_check != null) {
            holder.tv_check.setVisibility(position == currentPosition ? View.VISIBLE : View.INVISIBLE);
            holder.tv_check.setSelected(position == currentPosition);
        }
        view.setActivated(position == currentPosition);
        return view;
    }
}
