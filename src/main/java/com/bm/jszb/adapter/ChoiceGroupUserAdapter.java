/*
 * Shows group members as rows with a circular avatar, nickname and check mark, and lets the user
 * tick them up to a limit. The selection lives in choiceList, and each row's checked state is
 * recomputed from it on every bind, so ticks survive filtering and redraws. Taps change choiceList
 * and then redraw the whole list. Searching goes through getmFilter: the filter reads the full
 * list given to setCopyList and passes the matches to setmData, so setCopyList must be called
 * before filtering.
 */
package com.bm.jszb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroupUserAdapter extends BaseRecycleAdapter<GroupUserBean, ChoiceGroupUserAdapter.ChoiceGroupUserHolder> {

    private List<GroupUserBean> copyList;
    private Filter mFilter;
    private ArrayList<GroupUserBean> choiceList = new ArrayList<>();
    /**
     * No limit applies until setMaxChoiceCount is called.
     */
    private int maxChoiceCount = Integer.MAX_VALUE;

    @Override
    protected ChoiceGroupUserHolder onCreateHolder(View rootView, int viewType) {
        return new ChoiceGroupUserHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_group_user;
    }

    @Override
    protected void onBindViewHolder(final GroupUserBean bean, ChoiceGroupUserHolder holder, int position) {
        GlideUtils.loadCircle(holder.mContext, holder.mHeadPic, bean.getHeadImg());
        holder.mUserNameTV.setText(bean.getNickName());
        // The click handler uses this value from bind time; it stays current because every change
        // to choiceList calls notifyDataSetChanged, which rebinds the rows.
        final boolean isCheck = choiceList.contains(bean);
        holder.mCheckView.setChecked(isCheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    choiceList.remove(bean);
                    ChoiceGroupUserAdapter.this.notifyDataSetChanged();
                } else {
                    // When the list is full, a tap does nothing unless the limit is 1, in which
                    // case it swaps the pick like a radio button. For example, with max 3 and 3
                    // picked a fourth tap is ignored; with max 1 the new bean replaces the old
                    // one.
                    if (choiceList.size() < maxChoiceCount) {
                        choiceList.add(bean);
                        ChoiceGroupUserAdapter.this.notifyDataSetChanged();
                    } else if (maxChoiceCount == 1) {
                        choiceList.clear();
                        choiceList.add(bean);
                        ChoiceGroupUserAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    class ChoiceGroupUserHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_user)
        ImageView mHeadPic;
        @BindView(R.id.tv_name)
        TextView mUserNameTV;
        @BindView(R.id.ctv_check)
        CheckedTextView mCheckView;

        private ChoiceGroupUserHolder(View itemView) {
            super(itemView);
        }
    }

    public Filter getmFilter() {
        // The filter is created on first use and reused after that.
        if (mFilter == null) {
            mFilter = new GroupUserFilter();
        }
        return mFilter;
    }

    private class GroupUserFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<GroupUserBean> newList = new ArrayList<>();
            // An empty query publishes copyList itself, so every member shows again.
            if (TextUtils.isEmpty(constraint)) {
                newList = copyList;
            } else {
                for (GroupUserBean bean : copyList) {
                    // This is a case-sensitive substring match on the nickname.
                    if (bean.getNickName().contains(constraint)) {
                        newList.add(bean);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = newList;
            // When copyList was never set and the query is empty, values is null and count is 0.
            results.count = newList == null ? 0 : newList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<GroupUserBean> list = (List<GroupUserBean>) results.values;
            setmData(list);
        }
    }

    /**
     * Tightening this does not trim picks that are already in choiceList.
     */
    public void setMaxChoiceCount(int maxChoiceCount) {
        this.maxChoiceCount = maxChoiceCount;
    }

    public ArrayList<GroupUserBean> getChoiceList() {
        return choiceList;
    }

    public void setCopyList(List<GroupUserBean> copyList) {
        this.copyList = copyList;
    }
}
