// Stand-in for com.hyphenate.easeui.adapter.EaseContactAdapter: the rows of a contact list, a letter header where the index letter changes.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {

    /** The views of one row. A row from the caller's layout is read by the ids header, avatar, name, tv_check. */
    public static class ViewHolder {
        public TextView headerView;
        public ImageView avatar;
        public TextView nameView;
        public View tv_check;
    }

    private final int resource;
    private boolean showCheckBox;
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    /** Shows each row's check mark: checked for check type "2" and "3", fixed for "3". */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder();
            convertView = resource != 0 ? LayoutInflater.from(getContext()).inflate(resource, parent, false)
                    : buildRow(holder);
            if (resource != 0) {
                holder.headerView = find(convertView, "header");
                holder.avatar = find(convertView, "avatar");
                holder.nameView = find(convertView, "name");
                holder.tv_check = find(convertView, "tv_check");
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EaseUser user = getItem(position);
        if (user == null) {
            return convertView;
        }
        String letter = user.getInitialLetter();
        if (holder.headerView != null) {
            boolean first = position == 0 || !letter.equals(getItem(position - 1).getInitialLetter());
            holder.headerView.setText(letter);
            holder.headerView.setVisibility(first ? View.VISIBLE : View.GONE);
        }
        if (holder.nameView != null) {
            holder.nameView.setText(user.getNick());
        }
        if (holder.avatar != null && user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            EaseUserUtils.setUserAvatarMy(getContext(), user.getAvatar(), holder.avatar, android.R.drawable.sym_def_app_icon);
        }
        if (holder.tv_check != null) {
            String checkType = user.getCheckType();
            holder.tv_check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            holder.tv_check.setSelected("2".equals(checkType) || "3".equals(checkType));
            holder.tv_check.setEnabled(!"3".equals(checkType));
        }
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(View row, String idName) {
        int id = getContext().getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) row.findViewById(id);
    }

    private View buildRow(ViewHolder holder) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        holder.headerView = new TextView(context);
        holder.headerView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        holder.headerView.setTextColor(Color.DKGRAY);
        holder.headerView.setPadding((int) (12 * density), (int) (2 * density), 0, (int) (2 * density));
        column.addView(holder.headerView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        row.setPadding(pad, pad, pad, pad);
        holder.avatar = new ImageView(context);
        row.addView(holder.avatar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        holder.nameView = new TextView(context);
        holder.nameView.setTextColor(Color.BLACK);
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.nameView.setPadding(pad, 0, pad, 0);
        row.addView(holder.nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView check = new TextView(context);
        check.setText("\u2713");
        holder.tv_check = check;
        row.addView(check);
        column.addView(row);
        return column;
    }

    @Override
    public Object[] getSections() {
        sections.clear();
        sectionStarts.clear();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        getSections();
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        getSections();
        int section = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
