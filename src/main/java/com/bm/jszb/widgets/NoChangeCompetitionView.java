/*
 * A LinearLayout that inflates a project row and a group row, and writes a
 * CompetitionProjectBean's item name into the project row.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CompetitionProjectBean;

public class NoChangeCompetitionView extends LinearLayout {

    private CompetitionProjectBean bean;
    TextView mProjectTV,mGroupTV;

    public NoChangeCompetitionView(Context context) {
        super(context);
        init(context);
    }

    public NoChangeCompetitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated detached and then added, so the inflated root becomes a single child of this
        // layout.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_no_change_competition,this,false);
        mProjectTV = (TextView) mRootView.findViewById(R.id.tv_project);
        mGroupTV = (TextView) mRootView.findViewById(R.id.tv_group);
        addView(mRootView);

    }

    /**
     * A null bean is stored but leaves the project text as it was; the group row's text is never
     * set by this method.
     */
    public void setUpView(CompetitionProjectBean bean){
        this.bean = bean;
        if(bean!=null){
            mProjectTV.setText(bean.getItemname());
        }
    }
}
