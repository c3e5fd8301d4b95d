/*
 * Shows tags the user can toggle, with at most three selected at once. The selection is kept in
 * choiceBeans as tag types, not positions. bindView sets each row's checked state from that list.
 * A click adds or removes the row's tag type and calls notifyDataSetChanged so every row is drawn
 * again with its new state. Callers read or replace the selection through getChoiceBeans and
 * setChoiceBeans.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.TerritoryTabBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问询范围标签
 */

public class TerritoryTabAdapter extends BaseSingleLayoutListViewAdapter<TerritoryTabBean, TerritoryTabAdapter.TerritoryTabHolder> {

    /**
     * Holds the selected tag types. The initial capacity of 3 matches the click limit.
     */
    private List<Integer> choiceBeans = new ArrayList<>(3);

    @Override
    protected TerritoryTabHolder createViewHolder(Context context, View convertView) {
        return new TerritoryTabHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_territory_tab;
    }

    @Override
    protected void bindView(final int position, View convertView, ViewGroup parent, final TerritoryTabHolder mHolder, final TerritoryTabBean bean) {

        if (check(bean.getTagType())) {
            mHolder.mTabTV.setChecked(true);
        } else {
            mHolder.mTabTV.setChecked(false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checked state drawn at bind time decides whether the click removes or adds
                // the tag. When three tags are already chosen, another tap is ignored without
                // notice. For example, with types 1, 2 and 5 chosen, tapping type 7 does nothing.
                if (mHolder.mTabTV.isChecked()) {
                    // remove by value, not by index
                    choiceBeans.remove(Integer.valueOf(bean.getTagType()));
                    notifyDataSetChanged();
                } else {

                    if(choiceBeans.size() < 3){
                        choiceBeans.add(bean.getTagType());
                        notifyDataSetChanged();
                    }
                }

            }
        });
        mHolder.mTabTV.setText(bean.getTagName());
    }

    /**
     * This compares the string forms of the ints, which gives the same result as integer equality.
     * A null or empty list returns false.
     */
    private boolean check(int flag) {
        boolean result = false;
        if (choiceBeans == null || choiceBeans.size() == 0) {
            result = false;
            return result;
        }
        for (Integer bean : choiceBeans) {
            if(String.valueOf(bean.intValue()).equals(String.valueOf(flag))){
                result = true;
                break;
            }
        }
        return result;
    }

    public List<Integer> getChoiceBeans() {
        return choiceBeans;
    }

    /**
     * This keeps the caller's list itself, so later clicks change that list. The limit of three is
     * not checked here.
     */
    public void setChoiceBeans(List<Integer> choiceBeans) {
        this.choiceBeans = choiceBeans;
    }

    class TerritoryTabHolder {

        @BindView(R.id.ctv_tab)
        CheckedTextView mTabTV;
    }
}
