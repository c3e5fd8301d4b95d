/*
 * Fills a list of CompetitionGroupBean rows through BaseSingleLayoutListViewAdapter, which takes
 * the layout id, a new holder for each row and bindView for each position. Each row shows only the
 * bean's group name.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CompetitionGroupBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class CompetitionGroupAdapter extends BaseSingleLayoutListViewAdapter<CompetitionGroupBean,CompetitionGroupAdapter.CompetitionGroupHolder> {

    @Override
    protected CompetitionGroupHolder createViewHolder(Context context, View convertView) {
        return new CompetitionGroupHolder();
    }

    @Override
    protected int getLayoutId() {
        // This is the same row layout that CompetitionProjectAdapter uses, so both lists rely on
        // its tv_content view.
        return R.layout.adapter_competition_project;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, CompetitionGroupHolder mHolder, CompetitionGroupBean bean) {
        mHolder.mContentTV.setText(bean.getGroupname());
    }


    class CompetitionGroupHolder{

        @BindView(R.id.tv_content)
        TextView mContentTV;

    }
}
