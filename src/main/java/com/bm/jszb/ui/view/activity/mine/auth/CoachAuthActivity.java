/*
 * Coach variant of the two-input auth screen: it supplies coach texts, icon and title resources,
 * uses a MasterAuthAP presenter and sends role type "5".
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.ui.presenter.BaseAuthAP;
import com.bm.jszb.ui.presenter.MasterAuthAP;

/**
 * 教练认证
 */

public class CoachAuthActivity extends BaseNormaAuthActivity {
    @BindView(R.id.tv_coach_explain)
    TextView mCoachExplainTV;


    @Override
    protected int getTitleResId() {
        return R.string.title_coach_auth;
    }

    @Override
    protected int getExplainResId() {
        return R.string.tv_coach_auth_content;
    }

    @Override
    protected int getExplainResIC() {
        return R.mipmap.ic_auth_coach;
    }

    @Override
    protected int getExplainContentResId() {
        return R.string.tv_coach_auth_explain_content;
    }

    @Override
    protected String getExperienceContent() {
        // Label shown above the experience input.
        return "培训经历";
    }

    @Override
    protected String getExperienceHint() {
        return "请输入培训经历";
    }

    @Override
    public BaseAuthAP getPresenter() {
        return new MasterAuthAP();
    }

    @Override
    public String getInitType() {
        // Sent as roleType in the request map built by the parent class.
        return "5";
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Parent setup runs first, so the shared views and texts exist before the coach explain
        // line is shown and the main explain text is greyed.
        super.onBindView(savedInstanceState);
        mCoachExplainTV.setVisibility(View.VISIBLE);
        mExplainTV.setTextColor(getResources().getColor(R.color.main_gray));
    }
}
