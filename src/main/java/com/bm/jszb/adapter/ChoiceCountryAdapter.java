/*
 * Shows a country list grouped by initial letter, with a header on each group's first row, a name
 * filter and an item-click callback. setData keeps the full list in totalData, hands it to the
 * base adapter and rebuilds the letter index through getSections. Row headers come from the
 * char-code pair getSectionForPosition and getPositionForSection, which scan mData, while
 * getFirstIndexByName reads the letter list and maps built by getSections. CountryFilter narrows
 * from totalData by name and publishes into mData, leaving totalData whole.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.utils.ListUtil;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家选择
 */
public class ChoiceCountryAdapter extends BaseSingleLayoutListViewAdapter<ChoiceCountryLocalBean, ChoiceCountryAdapter.ChoiceCountryHolder> implements SectionIndexer {


    /**
     * Full list from the last setData; the filter searches this list, and an empty query restores
     * it.
     */
    private List<ChoiceCountryLocalBean> totalData;

    //分组字母列表,第一项为*
    private List<String> list;

    //用来存储相对应的字母索引场景值,类似于Map
    private SparseIntArray positionOfSection;

    //用来存储相对应的场景值索引,类似于Map
    private SparseIntArray sectionOfPosition;
    /**
     * Null means taps are ignored; it is checked on each click.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    protected ChoiceCountryHolder createViewHolder(Context context, View convertView) {
        return new ChoiceCountryHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_country;
    }

    /**
     * The header shows only on the first row of its letter group. The section number here is the
     * char code of the initial letter, for example "C" gives 67, and the scan returns the first
     * row with that upper-cased char. The section code is upper-cased too, so an initial letter
     * starting in lower case still matches.
     */
    @Override
    protected void bindView(final int position, View convertView, ViewGroup parent, ChoiceCountryHolder mHolder, final ChoiceCountryLocalBean bean) {
        mHolder.mContentTV.setText(bean.getName());

        if (getPositionForSection(getSectionForPosition(position)) == position) {
            mHolder.mHeaderTV.setText(bean.getInitialLetter());
            mHolder.mHeaderTV.setVisibility(View.VISIBLE);
        } else {
            mHolder.mHeaderTV.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled view reports the bean of the row it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public Object[] getSections() {
        // The letter list and both maps are rebuilt from scratch on each call. Example: initials
        // A, A, B give ["*", "A", "B"], positionOfSection {0→0, 1→0, 2→2} and sectionOfPosition
        // {0→1, 1→1, 2→2}.
        list = new ArrayList<String>();

        positionOfSection = new SparseIntArray();

        sectionOfPosition = new SparseIntArray();

        int count = getCount();

        //初始"*"为第一,所以索引为0
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);

        //第一个*标题为置顶项
        list.add("*");

        for (int i = 0; i < count; i++) {

            String letter = getmData().get(i).getInitialLetter();
            int section = list.size() - 1;

            // Only a change from the previous row's letter opens a new group, so the data must be
            // sorted by letter; a letter that reappears later gets a second entry.
            if (null != list.get(section) && !list.get(section).equals(letter)) {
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
            // indexOf finds the letter's section and positionOfSection maps it to that group's
            // first row; for "B" above that is 2. An unknown letter gives indexOf -1, which has no
            // entry, so -1 comes back.
            return positionOfSection.get(list.indexOf(name), -1);
        }
        // Also -1 when ListUtil reports the letter list empty, as before the first setData.
        return -1;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan of mData that returns -1 when no row starts with that code; each initial
        // letter must be non-empty, since charAt(0) is read.
        for (int i = 0; i < getCount(); i++) {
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
        // Returns the first char upper-cased. For example, "b" gives 66.
        return Character.toUpperCase(mData.get(position).getInitialLetter().charAt(0));
    }

    @Override
    public void setData(List<ChoiceCountryLocalBean> mDates) {
        // totalData keeps the unfiltered list, and getSections runs last so the index is built
        // from the new data.
        this.totalData = mDates;
        super.setData(mDates);
        getSections();
    }

    public class ChoiceCountryHolder {
        @BindView(R.id.tv_header)
        TextView mHeaderTV;

        @BindView(R.id.tv_content)
        TextView mContentTV;
    }


    //筛选类
    private Filter mFilter;

    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new CountryFilter();
        }
        return mFilter;
    }

    //─────────────────────────────筛选类──────────────────────────────────────────
    private class CountryFilter extends Filter {
        //源数据
        List<ChoiceCountryLocalBean> mOriginalList = null;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (mOriginalList == null) {
                mOriginalList = new ArrayList<>();
            }
            /*
             * 我们在performFiltering(CharSequence charSequence)这个方法中定义过滤规则
             * 然后在这里赋值给FilterResults对象. 其中$filterResults.values为过滤后的数据
             * $filterResults.count为过滤后的数据的数量
             */
            if (constraint == null || constraint.length() == 0) {
                // A null or empty query restores the full list, counting 0 if none was set.
                results.values = totalData;
                results.count = totalData == null ? 0 : totalData.size();
            } else {
                List<ChoiceCountryLocalBean> result = new ArrayList<>();
                if (!ListUtil.isEmpty(totalData)) {
                    // The query is matched as a case-sensitive substring of each name, so "Chin"
                    // keeps "China" but "chin" does not.
                    String key = constraint.toString();
                    // 遍历全部数据totalData，result是过滤后的数据
                    for (ChoiceCountryLocalBean object : totalData) {
                        // 这里根据需求，添加匹配规则, 含有就加X
                        if (object.getName().contains(key)) {
                            result.add(object);
                        }
                    }
                    results.values = result;
                    results.count = result.size();
                }
            }
            return results;
        }

        /*
         * 在这里我们将过滤后的数据赋值到我们的Adapter的数据集,并刷新Adapter;
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // 更新Adapter显示的数据源
            mData = (List<ChoiceCountryLocalBean>) results.values;
            // mData now holds the filtered list, while the letter list and maps from getSections
            // keep the indices built from totalData.
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ChoiceCountryLocalBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
