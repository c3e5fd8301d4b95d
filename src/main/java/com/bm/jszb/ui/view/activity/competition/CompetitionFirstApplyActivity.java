/*
 * First-time competition application screen. A presenter fills a vertical container with one row
 * view per project, and the activity serves as the callback interface the presenter drives.
 * onBindView registers the activity with ActivityManager and passes the intent and container to
 * presenter.init; onDestroy removes the registration. Both buttons forward to the presenter along
 * with the container. The presenter calls back to reveal the scroll view, set the confirm text,
 * append rows, move on to user info entry, or finish with the chosen competitions as the result.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.ui.connectp2v.ICompetitionFirstApplyACB;
import com.bm.jszb.ui.presenter.CompetitionFirstApplyAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次报名
 */

public class CompetitionFirstApplyActivity extends BaseActivity<ICompetitionFirstApplyACB, CompetitionFirstApplyAP> implements ICompetitionFirstApplyACB {
    public static final String APPLY_INFO = "APPLY_INFO";
    public static final String COMPETITION_ID = "COMPETITION_ID";
    public static final String IS_APPLY = "IS_APPLY";

    public static final String ADD_COMPETITIONS = "ADD_COMPETITIONS";
    public static final String NEW_CHOICE = "NEW_CHOICE";

    @BindView(R.id.nsv_scroll)
    NestedScrollView mScrollView;

    @BindView(R.id.ll_convert)
    LinearLayout mApplyConvertView;

    @BindView(R.id.btn_confirm)
    Button mConfirmView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_apply;
    }

    @Override
    public CompetitionFirstApplyAP getPresenter() {
        return new CompetitionFirstApplyAP();
    }

    @Override
    public ICompetitionFirstApplyACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // This registration is paired with removeCompetition in onDestroy, so ActivityManager only
        // tracks live instances.
        ActivityManager.getInstance().addCompetitionActivity(this);
        mPresenter.init(getIntent(), this, mApplyConvertView);
    }

    @Override
    public void showView() {
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmContent(String content) {
        mConfirmView.setText(content);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_add_competition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                mPresenter.onConfirmViewClick(mApplyConvertView);
                break;
            case R.id.btn_add_competition:
                // The current child count becomes the index of the new row. With two rows already
                // shown, the new one gets index 2.
                mPresenter.onAddProjectViewClick(mApplyConvertView, mApplyConvertView.getChildCount());
                break;
        }
    }

    @Override
    public void onToFillInUserInfo(ArrayList<ChoiceCompetitionBean> choiceList, ArrayList<CompetitionProjectBean> total, int count) {
        JumpActivityUtil.JumpToAppealActivity(this, choiceList, total, false, count);
    }

    @Override
    public AddCompetitionView getAddCompetitionView() {
        // Each call returns a new view that is not yet attached. Callers such as
        // onFirstInitDataSuccess add it to the container themselves.
        return new AddCompetitionView(this);
    }

    @Override
    public void onFirstInitDataSuccess(List<CompetitionProjectBean> list, boolean bgGrey, boolean showDelete, int index) {
        AddCompetitionView view = getAddCompetitionView();
        view.setUpView(bgGrey, showDelete, list, this, index);
        mApplyConvertView.addView(view);
        // Called after addView so the presenter sees the new row in the container.
        mPresenter.onItemChanges(true, mApplyConvertView);
    }

    @Override
    public CompetitionAlreadyView getCompetitionAlreadyView() {
        CompetitionAlreadyView view = new CompetitionAlreadyView(this);
        // Unlike getAddCompetitionView, this view is added to the container before it is returned.
        mApplyConvertView.addView(view);
        return view;
    }

    @Override
    public void onAddAlreadyCompetitionChoiceAlready(ArrayList<ChoiceCompetitionBean> finalList) {
        Intent intent = new Intent();
        // The final list goes back to the caller under ADD_COMPETITIONS with RESULT_OK, and the
        // screen then closes.
        intent.putParcelableArrayListExtra(ADD_COMPETITIONS, finalList);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onDeleteItem(CompetitionProjectBean bean, AddCompetitionView view) {
        // The bean is not used. Removal goes by the row view, and the presenter does it against
        // the container.
        mPresenter.deleteApplyItem(mApplyConvertView, view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeCompetition(this);
    }
}
