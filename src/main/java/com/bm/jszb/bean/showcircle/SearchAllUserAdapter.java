/*
 * Recycler adapter for SearchAllUserBean items that supplies the item_search_all_user layout and a
 * holder wrapping each row's root view.
 */
package com.bm.jszb.bean.showcircle;

import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;

public class SearchAllUserAdapter extends BaseRecycleAdapter<SearchAllUserBean, SearchAllUserAdapter.SearchAllUserHolder> {
    @Override
    protected SearchAllUserHolder onCreateHolder(View rootView, int viewType) {
        return new SearchAllUserHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_all_user;
    }

    @Override
    protected void onBindViewHolder(SearchAllUserBean item, SearchAllUserHolder holder, int i) {

    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its enclosing
     * adapter.
     */
    class SearchAllUserHolder extends BaseRecycleHolder {

        public SearchAllUserHolder(View itemView) {
            super(itemView);
        }
    }
}
