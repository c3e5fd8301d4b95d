/*
 * Generic list adapter over items that implement SortIndexListener, exposing a Filter through
 * Filterable. Its layout id, holder and row binding return 0, null and nothing. getFilter builds
 * MyFilter once, over the data list that is current at that first call.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.bm.jszb.listeners.SortIndexListener;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseContactAdapter<T extends SortIndexListener, K> extends BaseSingleLayoutListViewAdapter<T, K> implements Filterable {
    private MyFilter myFilter;

    private List<T> copyUserList;

    @Override
    protected K createViewHolder(Context context, View convertView) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, K mHolder, T bean) {

    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so MyFilter keeps the list reference from the first call
        // even if mData is later pointed at another list.
        if (myFilter == null) {
            myFilter = new MyFilter(mData);
        }
        return myFilter;
    }


    private class MyFilter extends Filter {
        private List<T> mList;

        private MyFilter(List<T> mList) {
            this.mList = mList;

        }

        /**
         * 主要是在这里对数据搜索的逻辑
         *
         * @param constraint 过滤条件
         * @return
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null list is swapped for an empty one, so the empty-constraint branch counts 0
            // rather than failing on size().
            if (mList == null) {
                mList = new ArrayList<>();
            }
            //如果搜索框为空的时候,现实所有的好友
            if (constraint == null || constraint.length() == 0) {
                results.values = mList;
                results.count = mList.size();
            }
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }

    }
}
