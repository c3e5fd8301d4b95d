/*
 * Confirmation screen for a competition order: it shows the applicant's details and the amounts
 * due and paid, then reports back to the screen that launched it through its result code. The
 * activity is a passive view for ConfirmAnOrderPresenter. The presenter receives the launching
 * Intent in onBindView, reads the two container layouts through the getters, fills them and calls
 * the setters here. Paying goes through mPresenter.toPay, and its outcome returns through
 * payCheckSuccess or payCheckFail. Three result codes leave this screen: RESULT_OK after a
 * successful pay check, RESULT_CANCELED from the add-competition button, and RESULT_PAY_FAIL when
 * the failure screen reports one.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.ui.connectp2v.IConfirmAnOrderACB;
import com.bm.jszb.ui.presenter.ConfirmAnOrderPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.widgets.ApplyInfoView;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.utils.ActivityManager;

public class ConfirmAnOrderActivity extends BaseActivity<IConfirmAnOrderACB, ConfirmAnOrderPresenter>
        implements IConfirmAnOrderACB {

    public static final String DATA_MAX_COMPETITION = "DATA_MAX_COMPETITION";
    public static final String DATA_USER_INFO = "DATA_USER_INFO";
    public static final String DATA_ALREADY = "DATA_ALREADY";
    public static final String DATA_ADD = "DATA_ADD";
    public static final String DATA_ORDER_NUMBER = "DATA_ORDER_NUMBER";
    /**
     * Both the request code for the failure screen and the result code passed on to this
     * activity's caller are 100. That differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a
     * caller can tell a failed payment apart from the other two outcomes.
     */
    public static final int REQUEST_PAY_FAIL = 100;
    public static final int RESULT_PAY_FAIL = 100;

    @BindView(R.id.ll_already_pay)
    LinearLayout mAlreadyContainerView;
    @BindView(R.id.ll_add)
    LinearLayout mAddContainerView;
    @BindView(R.id.ll_already_parent)
    LinearLayout mAlreadyTotalContainer;
    @BindView(R.id.apply_name)
    ApplyInfoView mNameApplyInfo;
    @BindView(R.id.apply_age)
    ApplyInfoView mAgeApplyInfo;
    @BindView(R.id.apply_gender)
    ApplyInfoView mGenderApplyInfo;
    @BindView(R.id.apply_country)
    ApplyInfoView mCountryApplyInfo;
    @BindView(R.id.apply_card_type)
    ApplyInfoView mCardTypeApplyInfo;
    @BindView(R.id.apply_card_num)
    ApplyInfoView mCardNumberApplyInfo;
    @BindView(R.id.apply_mobile_num)
    ApplyInfoView mMobileApplyInfo;
    @BindView(R.id.tv_need_pay)
    TextView mNeedPayTV;
    @BindView(R.id.tv_pay_money)
    TextView mAlreadyPayTV;
    @BindView(R.id.rl_add_competition)
    RelativeLayout mAddCompetitionView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_an_order;
    }

    @Override
    public ConfirmAnOrderPresenter getPresenter() {
        // A new presenter is built on every call.
        return new ConfirmAnOrderPresenter();
    }

    @Override
    public IConfirmAnOrderACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The presenter gets the Intent before addCompetitionActivity registers this activity with
        // ActivityManager.
        mPresenter.init(getIntent());
        ActivityManager.getInstance().addCompetitionActivity(this);
    }


    @Override
    public LinearLayout getAlreadyPayLinear() {
        return mAlreadyContainerView;
    }

    @Override
    public LinearLayout getAddLinear() {
        return mAddContainerView;
    }

    @Override
    public void initApplyInfo(CompetitionInfoBean bean) {
        // Every field is set with false as the second argument. Age is turned into text with
        // String.valueOf, and CommonUtils maps the sex and ID card type flags to display text.
        mNameApplyInfo.setContent(bean.getUserName(), false);
        mAgeApplyInfo.setContent(String.valueOf(bean.getAge()), false);
        mGenderApplyInfo.setContent(CommonUtils.getGenderByFlag(bean.getSex()), false);
        mCountryApplyInfo.setContent(bean.getNationality(), false);
        mCardTypeApplyInfo.setContent(CommonUtils.getCardTypeByFlag(bean.getIdCardType()), false);
        mCardNumberApplyInfo.setContent(bean.getIdCardsCode(), false);
        mMobileApplyInfo.setContent(bean.getPhone(), false);
    }

    @Override
    public CompetitionAlreadyView getCompetitionAlreadyView(ViewGroup viewGroup) {
        // Builds a new item view with the parent's context; it is not added to the parent here.
        return new CompetitionAlreadyView(viewGroup.getContext());
    }

    @Override
    public void setNeedPayPrice(double money) {
        // The double is concatenated directly, with no rounding, so 50 shows as 50.0 and 12.5 as
        // 12.5.
        mNeedPayTV.setText("待付款：￥" + money + "元");
    }

    @Override
    public void setAlreadyPayPrice(double money) {
        mAlreadyPayTV.setText("已付款" + money + "元");
    }

    @Override
    public void setAddCompetitionVisibility(int visibility) {
        mAddCompetitionView.setVisibility(visibility);
    }

    @Override
    public void setAlreadyApplyContainerVisibility(int visibility) {
        mAlreadyTotalContainer.setVisibility(visibility);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void payCheckSuccess(boolean isRealName, CompetitionInfoBean bean) {
        // The success screen always gets the real-name flag, and gets the bean under its extra key
        // only when bean is non-null.
        Intent intent = new Intent(this, OffLinePaySuccessActivity.class);
        intent.putExtra("IS_REAL_NAME", isRealName);
        if (bean != null) {
            intent.putExtra("APPLY_BEAN_VERSION02", bean);
        }
        startActivity(intent);
        // The result is set before back() so that it is already recorded when this screen closes.
        setResult(RESULT_OK);
        back();
    }

    @Override
    public void payCheckFail() {
        Intent intent = new Intent(mContext, OfflinePayFailActivity.class);
        // Started for a result so onActivityResult can close this screen when the failure screen
        // returns RESULT_PAY_FAIL; any other result leaves this screen open.
        startActivityForResult(intent, REQUEST_PAY_FAIL);
    }

    /**
     * The View parameter matches the signature a layout onClick attribute requires. The handler
     * closes this screen with RESULT_CANCELED so the caller can go back to adding competitions.
     */
    public void addCompetition(View view) {
        setResult(RESULT_CANCELED);
        back();
    }

    public void toCreateOrder(View view) {
        mPresenter.toPay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PAY_FAIL:
                if (resultCode == RESULT_PAY_FAIL) {
                    setResult(RESULT_PAY_FAIL);
                    back();
                }
                break;
        }
    }
}
