/*
 * Backs a selectable contact list with letter headers, a section index and a name filter. setData
 * keeps the full list in totalData for the filter, hands it to the base adapter, then getSections
 * rebuilds the letter tables from the current data. bindView shows a letter header only on the
 * first row of each letter and ticks rows found in choice. A row tap toggles that user in choice
 * and reports it through OnShareChoiceItemClickListener. The filter replaces mData with matches
 * from totalData and reports whether the result is empty.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareChoiceContactAdapter extends BaseSingleLayoutListViewAdapter<EaseUser, ShareChoiceContactAdapter.ShareChoiceContactHolder> implements SectionIndexer {

    /**
     * Section titles built by getSections: "*" first, then each new initial letter in data order.
     */
    private List<String> list;

    /**
     * Maps a section index in list to the first data position that has that letter.
     */
    private SparseIntArray positionOfSection;

    /**
     * Maps each data position to its section index in list.
     */
    private SparseIntArray sectionOfPosition;

    /**
     * Users currently ticked; kept apart from mData, so ticks survive filtering and rebinding.
     */
    private List<EaseUser> choice = new LinkedList<>();

    /**
     * Unfiltered data from the last setData; the filter always searches it and restores it on an
     * empty query.
     */
    private List<EaseUser> totalData;

    private OnShareChoiceItemClickListener onShareChoiceItemClickListener;

    @Override
    protected ShareChoiceContactHolder createViewHolder(Context context, View convertView) {
        return new ShareChoiceContactHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_share_choice_contact;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ShareChoiceContactHolder mHolder, EaseUser bean) {
        final boolean isChoice = choice.contains(bean);
        mHolder.mChoiceCTV.setChecked(isChoice);

        // Here section is the character code of the uppercased first initial, and
        // getPositionForSection returns the first row with that character. The header therefore
        // appears only on that row: initials a, A, B give headers on rows 0 and 2.
        int section = getSectionForPosition(position);
        if (getPositionForSection(section) == position) {
            mHolder.mTitleTV.setText(bean.getInitialLetter());

            mHolder.mTitleTV.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTitleTV.setVisibility(View.GONE);
        }

        GlideUtils.loadCircle(mContext, mHolder.mHeaderIV, bean.getAvatar());
        mHolder.mAuthStatueIV.setImageResource(CommonUtils.getIconResourceByAuthState(bean.getRoleType()));
        // isChoice is captured at bind time; notifyDataSetChanged after a toggle rebinds the row,
        // so the next tap sees the new state. With no listener set, a tap changes nothing, not
        // even choice.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareChoiceItemClickListener != null) {
                    if (isChoice) {
                        onShareChoiceItemClickListener.onItemClick(bean, false);
                        choice.remove(bean);
                    } else {
                        onShareChoiceItemClickListener.onItemClick(bean, true);
                        choice.add(bean);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        mHolder.mNameTV.setText(bean.getMarkName());
    }

    @Override
    public Object[] getSections() {
        // Rebuilds all three tables from the current data. Example: initials A, A, B give list
        // ["*","A","B"], positionOfSection {0:0, 1:0, 2:2} and sectionOfPosition {0:1, 1:1, 2:2}.
        // A new section starts whenever the letter differs from the last one added, so each letter
        // appears once only if the data is sorted by initial.
        list = new ArrayList<>();
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        list.add("*");
        int count = getCount();
        for (int i = 0; i < count; i++) {
            String letter = getmData().get(i).getInitialLetter();
            int section = list.size() - 1;
            // Letters are compared with equals, so case matters here, unlike in the SectionIndexer
            // methods.
            if (list.get(section) != null && !list.get(section).equals(letter)) {
                list.add(letter);
                section++;
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);

        }
        return list.toArray(new String[list.size()]);
    }

    public int getFirstIndexByName(String name) {
        if (!ListUtil.isEmpty(list)) {
            // Returns the first position of the section titled name. The result is -1 when no
            // sections are built, or when name is not a title: indexOf gives -1 and the lookup
            // default is -1. With the example above, "B" gives 2.
            return positionOfSection.get(list.indexOf(name), -1);
        } else {
            return -1;
        }
    }

    public void removeChoice(EaseUser user) {
        choice.remove(user);
        notifyDataSetChanged();
    }

    class ShareChoiceContactHolder {
        @BindView(R.id.tv_title)
        TextView mTitleTV;
        @BindView(R.id.checkbox)
        CheckedTextView mChoiceCTV;
        @BindView(R.id.iv_header)
        ImageView mHeaderIV;
        @BindView(R.id.iv_auth_state)
        ImageView mAuthStatueIV;
        @BindView(R.id.tv_name)
        TextView mNameTV;
    }

    @Override
    public void setData(List<EaseUser> mDates) {
        this.totalData = mDates;
        super.setData(mDates);
        getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan; sectionIndex is compared with a character code, matching what
        // getSectionForPosition returns, not an index into list. Returns -1 when no row starts
        // with that character.
        for (int i = 0; i < this.getCount(); i++) {
            String sortStr = mData.get(i).getInitialLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The uppercased first character of the initial letter serves as the section number; an
        // empty initial letter would throw on charAt(0).
        return Character.toUpperCase(mData.get(position).getInitialLetter().charAt(0));
    }

    public void setOnShareChoiceItemClickListener(OnShareChoiceItemClickListener onShareChoiceItemClickListener) {
        this.onShareChoiceItemClickListener = onShareChoiceItemClickListener;
    }

    public interface OnShareChoiceItemClickListener {
        void onItemClick(EaseUser user, boolean isChoice);

        void onInputHandlerAlready(boolean isEmpty);
    }

    private Filter mFilter;

    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (mFilter == null) {
            mFilter = new EaseFilter();
        }
        return mFilter;
    }

    private class EaseFilter extends Filter {
        List<ChoiceCountryLocalBean> mOriginalList = null;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (mOriginalList == null) {
                mOriginalList = new ArrayList<>();
            }
            // An empty query restores the full list; otherwise the filter keeps users whose remark
            // name contains the query, case-sensitively. When totalData is empty, values stays
            // unset and count stays 0.
            if (constraint == null || constraint.length() == 0) {
                results.values = totalData;
                results.count = totalData == null ? 0 : totalData.size();
            } else {
                ArrayList<EaseUser> result = new ArrayList<>();
                if (!ListUtil.isEmpty(totalData)) {
                    String key = constraint.toString();
                    for (EaseUser bean : totalData) {
                        if (bean.getMarkName().contains(key)) {
                            result.add(bean);
                        }
                    }
                    results.values = result;
                    results.count = result.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            mData = (List<EaseUser>) results.values;
            notifyDataSetChanged();
            if (onShareChoiceItemClickListener != null) {
                // Reports whether any row is left after filtering.
                onShareChoiceItemClickListener.onInputHandlerAlready(ListUtil.isEmpty(mData));
            }
        }
    }

}
