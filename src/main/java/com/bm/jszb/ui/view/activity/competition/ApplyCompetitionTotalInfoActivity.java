/*
 * Shows the final confirmation screen for a competition application: applicant details, up to two
 * photos, the payment price and a container of extra competitors. It serves as the view for
 * ApplyCompetitionTotalInfoAP. The presenter receives the launching intent in initIntent and calls
 * back through the IApplyCompetitionTotalInfoACB methods to fill the text, add
 * CompetitionAlreadyView rows, update the price and report payment. Button clicks go to the
 * presenter's onAddCompetition and onConfirm. The activity registers itself with ActivityManager
 * and in a static instance field in onBindView, and removes both in onDestroy.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.ui.connectp2v.IApplyCompetitionTotalInfoACB;
import com.bm.jszb.ui.presenter.ApplyCompetitionTotalInfoAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.utils.ActivityManager;

import java.util.Locale;

/**
 * 参赛者添加参赛确认总界面
 * ApplyCompetitionTotalInfoActivity
 */
public class ApplyCompetitionTotalInfoActivity extends BaseActivity<IApplyCompetitionTotalInfoACB, ApplyCompetitionTotalInfoAP> implements IApplyCompetitionTotalInfoACB {
    /**
     * Holds the most recently bound instance and is returned by getInstance; it is null before
     * onBindView and after that instance is destroyed.
     */
    private static ApplyCompetitionTotalInfoActivity mInstance;
    /**
     * Request code used with startActivityForResult in toAddCompetition.
     */
    public static final int REQUEST_ADD_COMPETITION = 100;
    public static final int REQUEST_ALIPAY_FAIL = 101 ;// 支付宝支付失败
    public static final int REQUEST_WXPAY_FAIL = 102 ;// 微信支付失败
    public static final String INFO_BEAN = "INFO_BEAN";
    public static final String IS_NEED_NET = "IS_NEED_NET";
    public static final String COMPETITION_ID = "COMPETITION_ID";

    @BindView(R.id.tv_name) TextView mNameTV;
    @BindView(R.id.tv_sex) TextView mGenderTV;
    @BindView(R.id.tv_age) TextView mAgeTV;
    @BindView(R.id.tv_number) TextView mNumberTV;
    @BindView(R.id.tv_mobile) TextView mMobileTV;
    @BindView(R.id.tv_pay_price) TextView mApplyPriceTV;
    // 图片通过Glide加载
    @BindView(R.id.img_01) ImageView mPic01;
    @BindView(R.id.img_02) ImageView mPic02;
    @BindView(R.id.ll_apply_group_convert) LinearLayout mApplyConvertView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_competition_total_info;
    }

    @Override
    public ApplyCompetitionTotalInfoAP getPresenter() {
        return new ApplyCompetitionTotalInfoAP();
    }

    @Override
    public IApplyCompetitionTotalInfoACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mInstance = this;
        // Adds this screen to ActivityManager's competition group. paySuccess later calls
        // removeCompetitionActivity, and onDestroy calls removeCompetition(this).
        ActivityManager.getInstance().addCompetitionActivity(this);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        mPresenter.initIntent(intent);
    }

    @Override
    public CompetitionAlreadyView getCompetitionView() {
        return new CompetitionAlreadyView(this);
    }

    @Override
    public void onCreateCompetitionAlreadyViewAlready(CompetitionAlreadyView view) {
        // Each row the presenter builds is appended after the container's existing children.
        mApplyConvertView.addView(view);
    }

    @Override
    public void onOtherInfo(ApplyInputInfoBean bean, boolean isAlreadySetting) {
        mNameTV.setText(String.format(Locale.CHINESE, "姓名： %s", bean.getUserName()));
        mGenderTV.setText(String.format(Locale.CHINESE, "性别： %s", bean.getSex()));
        mAgeTV.setText(String.format(Locale.CHINESE, "年龄： %s", bean.getAge()));
        // The presenter formats the ID number and also receives isAlreadySetting for that
        // formatting.
        mNumberTV.setText(String.format(Locale.CHINESE, "身份证号码： %s", mPresenter.getShowIdentityNumber(bean.getIdCards(), isAlreadySetting)));
        mMobileTV.setText(String.format(Locale.CHINESE, "手机号码： %s", bean.getPhone()));

        // Indexes 0 and 1 select the first two picture paths. An empty or null result skips that
        // ImageView and leaves its layout visibility unchanged.
        String path01 = mPresenter.getImgPathByIndex(bean.getPicPath(), 0);
        String path02 = mPresenter.getImgPathByIndex(bean.getPicPath(), 1);

        // 有图片地址时才显示
        if(!TextUtils.isEmpty(path01)) {
            mPic01.setVisibility(View.VISIBLE);
            GlideUtils.loadUrlNoCache(this, mPic01, path01);
        }

        if(!TextUtils.isEmpty(path02)) {
            mPic02.setVisibility(View.VISIBLE);
            GlideUtils.loadUrlNoCache(this, mPic02, path02);
        }
        // %.2f prints the price with two decimals, so 88.5 is shown as ￥88.50.
        mApplyPriceTV.setText(String.format(Locale.CHINESE, "￥%.2f", mPresenter.getPayPrice(isAlreadySetting)));
    }

    @Override
    public void toAddCompetition(Intent intent) {
        startActivityForResult(intent, REQUEST_ADD_COMPETITION);
    }

    @Override
    public void onPriceChange(double nowPrice) {
        mApplyPriceTV.setText(String.format(Locale.CHINESE, "￥%.2f",  nowPrice));
    }

    @Override
    public void paySuccess() {
        ToastUtils.show("支付成功");
        ActivityManager.getInstance().removeCompetitionActivity();
    }

    @Override
    public void payFail() {
    }

    @Override
    public void paySuccessNotAuth(ApplyInputInfoBean bean) {
        // Opens OffLinePaySuccessActivity with the bean under extra APPLY_BEAN without finishing
        // this screen.
        startActivity(new Intent(this, OffLinePaySuccessActivity.class).putExtra("APPLY_BEAN", bean));
    }

    @Override
    public LinearLayout getCompetitionConvertView() {
        return mApplyConvertView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.btn_add_competition, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_competition:
                // 添加参赛人员
                mPresenter.onAddCompetition();
                break;
            case R.id.btn_confirm:
                // 确定
                mPresenter.onConfirm();
                break;
        }
    }

    public static ApplyCompetitionTotalInfoActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityManager.getInstance().removeCompetition(this);
        // Compared before clearing because a newer instance may already have replaced mInstance in
        // its own onBindView; destroying this older one must not clear it.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
