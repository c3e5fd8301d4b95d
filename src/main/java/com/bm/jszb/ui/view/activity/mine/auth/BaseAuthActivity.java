/*
 * Base screen for role authentication: it builds a shared layout with an expertise grid, an image
 * picker and an area that each subclass fills, then hands the form to the presenter. onBindView
 * drives setup through abstract hooks for the title, texts, icon, image limit and extra inputs.
 * The presenter loads existing data into initDataSuccess, and it receives the request map from
 * getNetRequestParameters when commit is pressed. mCheckManager is shared with subclasses, which
 * register their required inputs on it while their extra view is built.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.TerritoryTabAdapter;
import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.ui.connectp2v.IBaseAuthACB;
import com.bm.jszb.ui.presenter.BaseAuthAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AutoFullGridView;
import com.bm.jszb.widgets.ChoiceImgGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 2. 不同身份认证的Activity的基类
 * 管理子类中相同的方法与属性
 * 1. 图片选择
 * 2. 领域选择
 */


public abstract class BaseAuthActivity extends BaseActivity<IBaseAuthACB, BaseAuthAP> implements IBaseAuthACB {

    protected TerritoryTabAdapter mTabAdapter;
    protected MultipleEditText mCheckManager;
    /**
     * Holds the approval status from the loaded data; it starts at 1 until initDataSuccess
     * overwrites it.
     */
    private int approvalStatus = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_auth;
    }

    @Override
    public IBaseAuthACB getIBaseConnect() {
        return this;
    }

    @BindView(R.id.gv_tab)
    AutoFullGridView mTabGV;
    @BindView(R.id.tv_explain)
    TextView mExplainTV;

    @BindView(R.id.gv_choice_pic)
    ChoiceImgGridView mChoicePicGV;

    @BindView(R.id.ll_other)
    LinearLayout mExpandView;




    @Override
    public void onBindView(Bundle savedInstanceState) {
        //初始化领域GridView
        initTabGV();
    }

    private void initTabGV() {

        mTitleBarView.getmCenterTV().setText(getTitleResId());
        //初始化适配器
        mTabAdapter = new TerritoryTabAdapter();
        //需要设置数据
        mTabGV.setAdapter(mTabAdapter);
        mExplainTV.setText(getExplainResId());

        // The check manager must exist before initExpendView runs below, because subclasses add
        // their required inputs to it there; it is bound to the commit button.
        mCheckManager = new MultipleEditText().bindView(findViewById(R.id.btn_commit));
        // Clicking commit builds a fresh request map from the current inputs and passes it to the
        // presenter.
        findViewById(R.id.btn_commit).setOnClickListener(v -> mPresenter.buttonClick(getNetRequestParameters()));
        //初始化图片GridView
        initChoicePic();
        //其他子项
        mExpandView.addView(initExpendView(mExpandView));
        //这也可以单独在子类中创建
        mPresenter.initData();
        //设置提示内容
        TextView mExplainHintTV = getExplainView();
        // The hint view is chosen by the subclass, then given the subclass text and an icon from
        // getExplainResIC set through CommonUtils.setDrawLeft.
        int mExplainHintContent = getExplainContentResId();
        mExplainHintTV.setText(mExplainHintContent);
        CommonUtils.setDrawLeft(mExplainHintTV, getExplainResIC(), getTheme());


    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                mPresenter.buttonClick(getNetRequestParameters());
                break;
        }
    }

    private void initChoicePic() {
        mChoicePicGV.setUpView(this);
        // Caps how many images the picker adapter accepts, for example 9 in BaseNormaAuthActivity
        // and 1 for the company licence.
        mChoicePicGV.getmAdapter().setMaxSize(getMaxCount());
    }


    @Override
    protected boolean hasWindowSoft() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded only once the grid is bound; a result that arrives before
        // binding goes only to the superclass.
        if (mChoicePicGV != null) {
            mChoicePicGV.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void updateSuccess(String message) {
        ToastUtils.show(message);
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void initDataSuccess(AuthBean bean) {
        approvalStatus = bean.getApprovalStatus();
        //1.设置选择领域
        List<Integer> mChoice = new ArrayList<>();
        String advantage = bean.getAdvantage();

        // Advantage is a comma-separated list of ids, e.g. "3,7" becomes [3, 7]. An empty or null
        // value leaves the adapter's current choices untouched, and a non-numeric entry makes
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(advantage)) {
            String[] beans = bean.getAdvantage().split(",");
            for (String s : beans) {
                mChoice.add(Integer.valueOf(s));
            }
            mTabAdapter.setChoiceBeans(mChoice);
        }

        mTabAdapter.setData(bean.getTags());

        //2.设置图片
        mChoicePicGV.getmAdapter().setData(bean.getImage1());

    }

    protected abstract Map<String, String> getNetRequestParameters();

    protected abstract TextView getExplainView();

    protected abstract View initExpendView(LinearLayout parent);

    protected abstract int getMaxCount();

    protected abstract int getTitleResId();

    protected abstract int getExplainResIC();

    /**
     * @return  说明内容，不同身份认证有所区别
     */
    protected abstract int getExplainResId();

    /**不同身份认证的提示内容有所不同*/
    protected abstract int getExplainContentResId();

    /**
     * Intent extra key read by isAlreadyAuth; a missing extra counts as not yet authenticated.
     */
    public static final String IS_AUTH = "IS_AUTH";

    @Override
    public boolean isAlreadyAuth() {
        return getIntent().getBooleanExtra(IS_AUTH, false);
    }

    @Override
    public List<String> getChoicePic() {
        return mChoicePicGV.getmAdapter().getmData();
    }

    /**
     * Shows a toast and returns false when no expertise is selected, whether the choice list is
     * null or empty.
     */
    protected boolean checkTab() {
        List<Integer> mChoice = mTabAdapter.getChoiceBeans();
        if (mChoice == null || mChoice.size() == 0) {
            ToastUtils.show("请选择擅长领域");
            return false;
        }
        return true;
    }

    @Override
    public boolean checkImg() {
        return true;
    }

}
