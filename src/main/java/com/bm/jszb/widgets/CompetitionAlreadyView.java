/*
 * A list row showing the project and group names of one chosen competition entry, together with
 * its position. setUpView binds a ChoiceCompetitionBean and position and must run before getBean
 * or checkAdd, which read them.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.utils.ToastUtils;

import java.util.Locale;

/**
 * 描述：创建赛事已添加个项目列表Item
 */
public class CompetitionAlreadyView extends LinearLayout{

    private ChoiceCompetitionBean bean;

    private TextView mGroupView;

    private View mBottomLineView;

    private TextView mProjectView;

    private int position;

    public CompetitionAlreadyView(Context context) {
        super(context);
        init(context);
    }

    public CompetitionAlreadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){

        View mRootView = LayoutInflater.from(context).inflate(R.layout.widget_competition_already, this, false);

        mProjectView = (TextView) mRootView.findViewById(R.id.tv_project);
        mGroupView = (TextView) mRootView.findViewById(R.id.tv_group);
        mBottomLineView = mRootView.findViewById(R.id.v_bottom);

        addView(mRootView);
    }

    /**
     * position is kept for checkAdd, which compares it with the project's maximum item count.
     */
    public void setUpView(ChoiceCompetitionBean bean, int position){
        this.bean = bean;
        mProjectView.setText(bean.getProjectBean().getItemname());
        mGroupView.setText(bean.getGroupBean().getGroupname());
        this.position = position;
    }

    public ChoiceCompetitionBean getBean() {
        return bean;
    }

    public boolean checkAdd(){
        // With a maximum of 3, position 2 gives 3 >= 3, so a toast reports the count and false is
        // returned; position 1 gives 2 and allows the add.
        if ( position + 1 >= bean.getProjectBean().getMaxitemsnum()){
            ToastUtils.show(String.format(Locale.CHINESE, "最多可添加%d项赛事", position + 1));
            return false;
        }
        return true;
    }

}
