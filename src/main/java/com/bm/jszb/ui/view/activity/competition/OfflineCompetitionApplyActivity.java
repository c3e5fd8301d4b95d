/*
 * Drives the offline competition sign-up screen: seven applicant fields, a list of entries already
 * paid, a list of entries being added, and a bottom bar showing the amount still to pay. The
 * activity holds no form logic itself. onBindView hands the intent to
 * OfflineCompetitionApplyPresenter and asks it to fill the two entry containers. The presenter
 * then calls back through the IOfflineCompetitionApplyACB methods here to fill fields, add or
 * remove entry views, update amounts, toggle visibility, and open the country, single-choice and
 * confirm-order screens. Order creation starts from either the toolbar's right view or
 * toCreateOrder, and both pass the seven fields to the presenter for checking.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.CardTypeBean;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.bean.GenderBean;
import com.bm.jszb.ui.connectp2v.IOfflineCompetitionApplyACB;
import com.bm.jszb.ui.presenter.OfflineCompetitionApplyPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.ApplyInfoView;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.utils.ActivityManager;

import java.util.ArrayList;

public class OfflineCompetitionApplyActivity extends BaseActivity<IOfflineCompetitionApplyACB,
        OfflineCompetitionApplyPresenter> implements IOfflineCompetitionApplyACB
{
    /**
     * Intent extra keys. This class does not read them itself; it passes the whole intent to the
     * presenter in onBindView.
     */
    public static final String COMPETITION_ID = "COMPETITION_ID";
    public static final String IS_APPLY = "IS_APPLY";

    /*--------------------------基本信息-----------------------------*/
    // 姓名
    @BindView(R.id.apply_name)
    ApplyInfoView mNameApplyInfo;
    // 年龄
    @BindView(R.id.apply_age)
    ApplyInfoView mAgeApplyInfo;
    // 性别
    @BindView(R.id.apply_gender)
    ApplyInfoView mGenderApplyInfo;
    // 国籍
    @BindView(R.id.apply_country)
    ApplyInfoView mCountryApplyInfo;
    // 证件类型
    @BindView(R.id.apply_card_type)
    ApplyInfoView mCardTypeApplyInfo;
    // 证件号码
    @BindView(R.id.apply_card_num)
    ApplyInfoView mCardNumberApplyInfo;
    // 手机号
    @BindView(R.id.apply_mobile_num)
    ApplyInfoView mMobileApplyInfo;
    /*------------------------赛事列表----------------------------------*/
    /*---------------添加项目-----*/
    @BindView(R.id.tv_add_competition)
    View mAddCompetitionView;
    @BindView(R.id.ll_competition_convert_view)
    LinearLayout mAddCompetitionContainerView;
    /*---------------未添加项目-----*/
    @BindView(R.id.ll_already_parent)
    LinearLayout mAlreadyApplyContainerView;
    @BindView(R.id.tv_pay_money)
    TextView mAlreadyPayMoneyTV;
    /*---------------已支付项目-----*/
    @BindView(R.id.ll_pay_parent)
    LinearLayout mAlreadyContainerView;

    // 整个 Scroll View
    @BindView(R.id.scroll)
    ScrollView mScroll;
    // 待支付 容器
    @BindView(R.id.ll_bottom_pay)
    LinearLayout mBottomView;
    // 待支付金额
    @BindView(R.id.tv_need_pay)
    TextView mPayMoneyTV;
    // 下一步 按钮
    @BindView(R.id.btn_pay)
    TextView mPayBtn;
    // 提示用户 修改内容
    @BindView(R.id.tv_content)
    TextView mHintUserCompetitionContentTV;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_offline_competition_apply;
    }

    @Override
    public OfflineCompetitionApplyPresenter getPresenter()
    {
        return new OfflineCompetitionApplyPresenter();
    }

    @Override
    public IOfflineCompetitionApplyACB getIBaseConnect()
    {
        return this;
    }

    @Override
    protected boolean hasWindowSoft()
    {
        return true;
    }

    @Override
    public void onBindView(Bundle savedInstanceState)
    {
        // initIntent runs before getCompetitionInfo, so the presenter already has the extras when
        // it starts filling the paid and added containers.
        mPresenter.initIntent(getIntent());
        // 添加 OfflineCompetitionApplyActivity 到 ActivityManager 容器
        ActivityManager.getInstance().addCompetitionActivity(this);
        mPresenter.getCompetitionInfo(//
                mAlreadyContainerView,//
                mAddCompetitionContainerView//
        );
        // The scroll content stays hidden until the presenter calls showTotalView.
        mScroll.setVisibility(View.GONE);


    }

    @Override
    public void onRightViewClick(TextView mRightView)
    {
        // The base handler runs first, then the same validate-and-create path as toCreateOrder.
        super.onRightViewClick(mRightView);
        toPresenterCreateOrder();
    }

    @Override
    public ApplyInfoView[] getUserInfoApplyView()
    {
        // The index order is fixed by the comments below. Reordering the array changes which field
        // each index refers to for any code that reads it by position.
        return new ApplyInfoView[]{
                // 0-姓名
                mNameApplyInfo,
                // 1-年龄,
                mAgeApplyInfo,
                // 2-性别,
                mGenderApplyInfo,
                // 3- 国籍,
                mCountryApplyInfo,
                // 4- 证件类型,
                mCardTypeApplyInfo,
                // 5- 证件号码
                mCardNumberApplyInfo,
                // 6-手机号
                mMobileApplyInfo,
        };
    }

    @Override
    public void toChoiceCountryActivity(ApplyInfoView view , int requestCode)
    {
        // The chosen country comes back as the activity result for requestCode.
        Intent intent = new Intent(this , ChoiceCountryActivity.class);
        startActivityForResult(intent , requestCode);
    }

    @Override
    public void onChoiceCountrySuccess(ChoiceCountryLocalBean bean)
    {
        // The presenter stores the chosen bean on the country field first, and then the visible
        // text is set to the country name, so the stored data and the display come from the same
        // bean.
        mPresenter.setCountryExtra(mCountryApplyInfo , bean);
        mCountryApplyInfo.setContent(bean.getName());
    }

    @Override
    public void toChoiceSingleActivity(//
                                       ArrayList<? extends Parcelable> list, //
                                       int requestCode//
    )
    {

        // The options go under the extra key "DATA", and the picked item comes back as the result
        // for requestCode.
        startActivityForResult(new Intent(this , ChoiceSingleActivity.class)
                .putParcelableArrayListExtra("DATA", list),
                requestCode);
    }

    @Override
    public void onPutApplyInfo(CompetitionInfoBean bean)
    {
        // Fills all seven fields from a loaded record. Age is turned into text with
        // String.valueOf, so 25 becomes "25". The sex and ID-type flags are mapped to strings by
        // CommonUtils before being shown.
        this.mNameApplyInfo.setContent(bean.getUserName() , false , true);
        this.mAgeApplyInfo.setContent(String.valueOf(bean.getAge()) , false , true);
        this.mGenderApplyInfo.setContent(CommonUtils.getGenderByFlag(bean.getSex()) , false , true);
        this.mCountryApplyInfo.setContent(bean.getNationality() , false , true);
        this.mCardTypeApplyInfo.setContent(CommonUtils.getCardTypeByFlag(bean.getIdCardType()) , false , true);
        this.mCardNumberApplyInfo.setContent(bean.getIdCardsCode() , false , true);
        this.mMobileApplyInfo.setContent(bean.getPhone() , false , true);
    }

    /**
     * 创建订单
     */
    public void toCreateOrder(View view)
    {
        // Shares toPresenterCreateOrder with the toolbar right view, so both entry points run the
        // same checks.
        toPresenterCreateOrder();
    }

    /**
     * 校验报名信息并创建订单
     */
    private void toPresenterCreateOrder()
    {
        // Passes the seven fields in the same order as getUserInfoApplyView and leaves all
        // validation and order creation to the presenter.
        mPresenter.toCreateOrderInfoCheck(//
                mNameApplyInfo, // 姓名
                mAgeApplyInfo, // 年龄
                mGenderApplyInfo, // 性别
                mCountryApplyInfo, // 国籍
                mCardTypeApplyInfo, // 证件类型
                mCardNumberApplyInfo, // 证件号码
                mMobileApplyInfo // 手机号
        );
    }

    public void addCompetition(View view)
    {
        // Hands both the paid-entries container and the added-entries container to the presenter,
        // which does the adding.
        mPresenter.viewClickAddCompetition(mAlreadyContainerView, mAddCompetitionContainerView);
    }


    // 性别弹窗
    @Override
    public void onChoiceGenderSuccess(GenderBean bean)
    {
        mGenderApplyInfo.setContent(bean.getName());
    }

    // 证件类型弹窗
    @Override
    public void onChoiceCardTypeSuccess(CardTypeBean bean)
    {
        mCardTypeApplyInfo.setContent(bean.getName());
    }

    @Override
    public ApplyInfoView getGenderView()
    {
        return mGenderApplyInfo;
    }

    @Override
    public ApplyInfoView getCardView()
    {
        return mCardTypeApplyInfo;
    }

    @Override
    public AddCompetitionView createAddCompetitionView(ViewGroup parent)
    {
        // Only the parent's context is used. The new view is not attached to parent, so the caller
        // must add it.
        return new AddCompetitionView(parent.getContext());
    }

    @Override
    public CompetitionAlreadyView getCompetitionAlreadyView(ViewGroup parent)
    {
        return new CompetitionAlreadyView(parent.getContext());
    }

    @Override
    public void showTotalView()
    {
        mScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteAddCompetition(AddCompetitionView view)
    {
        // Removes the view from the added-entries container only; the paid container is left
        // untouched.
        mAddCompetitionContainerView.removeView(view);
    }

    // 已付款金额
    @Override
    public void setAlreadyApplyMoney(double money)
    {
        // StringBuilder appends the double in Java's default form, so 120 shows as "已付款120.0元" and
        // 99.5 shows as "已付款99.5元".
        mAlreadyPayMoneyTV.setText(new StringBuilder("已付款").append(money).append("元"));
    }

    @Override
    public LinearLayout getAlreadyContainerView()
    {
        return mAlreadyContainerView;
    }

    @Override
    public LinearLayout getAddContainerView()
    {
        return mAddCompetitionContainerView;
    }

    @Override
    public void setPayMoneyTvVisibility(int visibility)
    {
        // Shows or hides the whole bottom pay bar, not just the amount text. visibility is a View
        // constant such as View.GONE.
        this.mBottomView.setVisibility(visibility);
    }

    // 待支付金额
    @Override
    public void setPayMoneyCount(double money)
    {
        // Uses the same formatting as the paid amount, so 0 gives "待支付0.0元".
        mPayMoneyTV.setText(new StringBuilder("待支付").append(money).append("元"));
    }

    @Override
    public void toConfirmOrderActivity(Bundle args , int requestCode)
    {
        Intent intent = new Intent(this , ConfirmAnOrderActivity.class);
        // Every extra in args is copied into the intent, and the confirm screen's answer returns
        // as the result for requestCode.
        intent.putExtras(args);
        startActivityForResult(intent , requestCode);
    }

    @Override
    public void setAlreadyTotalContainerVisibility(int visibility)
    {
        // Toggles mAlreadyApplyContainerView, which is separate from the paid-entries list
        // mAlreadyContainerView.
        mAlreadyApplyContainerView.setVisibility(visibility);
    }

    @Override
    public void setHintUserInfoContent(CharSequence content)
    {
        mHintUserCompetitionContentTV.setText(content);
    }
}
