/*
 * Drives the expert certification screen on top of BaseAuthActivity. The overrides supply its
 * title, explanation texts and icon, a limit of 9, its presenter, and an expanded section holding
 * two mode checkboxes and a list of preconditions. When loading succeeds, initDataSuccess renders
 * each precondition as a line whose tag records whether it is met, then restores the saved
 * introduction and mode. Before submitting, checkEnableNetWork validates the tabs, the
 * introduction length, the mode, the pictures and, in mode one, the preconditions.
 * getNetRequestParameters then builds the form with role type 3.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AppealExpertBean;
import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.ui.presenter.BaseAuthAP;
import com.bm.jszb.ui.presenter.ExpertAuthAP;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ExpertAuthActivity
 * 专家认证。
 */
public class ExpertAuthActivity extends BaseAuthActivity {
    /**
     * First certification mode; when checked, submission requires the listed preconditions to be
     * met and sends the auth01 flag.
     */
    private CheckBox mCheckModeOneCB;
    private CheckBox mCheckModeTwoCB;
    /**
     * Holds one TextView per precondition added by initItem; each of those children carries the
     * Boolean tag that checkEnableNetWork reads.
     */
    private LinearLayout mConditionParent;
    /**
     * Introduction input, looked up in onBindView; its inner EditText is validated as not empty
     * and sent as introduce.
     */
    CharacterChangeEditText mInputContent;
    @Override
    protected int getTitleResId() {
        return R.string.title_expert_auth;
    }

    @Override
    public BaseAuthAP getPresenter() {
        return new ExpertAuthAP();
    }

    @Override
    protected int getExplainResId() {
        return R.string.tv_expert_auth_content;
    }

    @Override
    protected int getExplainContentResId() {
        return R.string.tv_expert_auth_explain_content;
    }

    @Override
    protected int getMaxCount() {
        return 9;
    }

    @Override
    protected View initExpendView(LinearLayout parent) {
        // Inflated without attaching to parent, and the view is returned to the caller; the three
        // lookups must run before initDataSuccess, onClick or the checks touch these fields.
        View v = getLayoutInflater().inflate(R.layout.layout_expert_auth_expend,parent,false);
        mCheckModeOneCB = v.findViewById(R.id.cb_mode_one);
        mCheckModeTwoCB = v.findViewById(R.id.cb_mode_two);
        mConditionParent = v.findViewById(R.id.ll_condition);
        return v;
    }

    @Override
    protected Map<String, String> getNetRequestParameters() {
        Map<String,String> map = new HashMap<>();
        // Selected tab items are joined with commas, so two choices A and B become "A,B".
        map.put("advantage", CommonUtils.join(mTabAdapter.getChoiceBeans(),","));
        map.put("introduce",CommonUtils.getEditTextContent(mInputContent.getmInputView()));
        map.put("token",getToken());
        map.put("roleType","3"); // 2 实名  3 专家 4 大咖
        // Mode two adds no entry, so in the form the two modes differ only by the presence of
        // auth01.
        if (mCheckModeOneCB.isChecked())map.put("auth01","auth01");
        return map;
    }

    @Override
    protected int getExplainResIC() {
        return R.mipmap.ic_auth_expert;
    }

    @Override
    protected TextView getExplainView() {
        return findViewById(R.id.tv_explain);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        mInputContent = findViewById(R.id.et_user_intro);
        // Registers the introduction field as a must-not-be-empty check with the base screen's
        // check manager.
        mCheckManager.addItem(new NotEmptyEditTextCheckBean(mInputContent.getmInputView()));
    }

    @Override
    public void onClick(View v) {
        // Makes the two checkboxes act like radio buttons: a click on either clears the other,
        // while the clicked one keeps whatever state the click gave it, so both can end up
        // unchecked.
        switch (v.getId()){
            case R.id.cb_mode_one://选择模式一
                mCheckModeTwoCB.setChecked(false);
                break;
            case R.id.cb_mode_two://选择模式二
                mCheckModeOneCB.setChecked(false);
                break;
        }
    }

    /**
     * 初始化item
     */
    public void initItem(List<AppealExpertBean> mList){
        // A null or empty list leaves the condition area unchanged.
        if (mList == null || mList.size() == 0)return;

        int redColor = getResources().getColor(R.color.main_orange_red);
        for (AppealExpertBean expertBean : mList){
            TextView condition = new TextView(this);
            condition.setPadding(0, DensityUtils.dip2px(this, 20),0,0);
            condition.setLineSpacing(5,1f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,DensityUtils.dip2px(this,5),0,0);
            condition.setTextColor(getResources().getColor(R.color.main_somber));//设置颜色

            int completeCount = expertBean.getCompleteCount();
            int aim = expertBean.getAim();
            // The text starts as the index, the 、 separator, the condition text and an opening
            // bracket; the progress part is appended below.
            SpannableStringBuilder builder = new SpannableStringBuilder(expertBean.getIndex()).append("、")
                    .append(expertBean.getExpertContent()).append("(");

            int bStart ;

            // Met condition: only the word 完成 is coloured red, giving a line ending in (完成).
            if (completeCount >= aim){
                bStart = builder.length();
                String com = "完成";
                builder.append(com);
                builder.setSpan(new ForegroundColorSpan(redColor),bStart ,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(")");
            }else {
                // Unmet condition: with completeCount 2 and aim 5 the line ends in (2/5) and only
                // the 2 is red.
                bStart =  builder.length();
                builder.append(String.valueOf(expertBean.getCompleteCount()));
                builder.setSpan(new ForegroundColorSpan(redColor),bStart ,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("/").append(String.valueOf(expertBean.getAim())).append(")");
            }

            condition.setText(builder);
            // Stores met-or-not as a Boolean tag; it must stay a Boolean because
            // checkEnableNetWork unboxes it with a cast.
            condition.setTag(expertBean.getCompleteCount() >= expertBean.getAim());
            mConditionParent.addView(condition);
        }
    }

    @Override
    public String getInitType() {
        return "3";
    }

    @Override
    public void initDataSuccess(AuthBean authBean) {
        super.initDataSuccess(authBean);
        // Builds the precondition lines from the returned list before the introduction and mode
        // are restored.
        initItem(authBean.getBigman());

        String intro = authBean.getIntroduce();
        if (!TextUtils.isEmpty(intro)){
            mInputContent.getmInputView().setText(intro);
            // Puts the cursor after the restored text.
            mInputContent.getmInputView().setSelection(intro.length());
        }

        String auth = authBean.getApprovalAuth();
        // Approval value 1 restores mode one and 2 restores mode two; any other value leaves both
        // unchecked.
        if (TextUtils.equals(auth,"1")){
            mCheckModeOneCB.setChecked(true);
        }else if (TextUtils.equals(auth,"2")){
            mCheckModeTwoCB.setChecked(true);
        }
    }

    @Override
    public boolean checkEnableNetWork() {
        if (!checkTab())return false;

        //个人简介
        String introduce = CommonUtils.getEditTextContent(mInputContent.getmInputView());
        // Rejects an introduction longer than the widget's own maximum count.
        if (introduce.length() > mInputContent.getMaxCount()){
            ToastUtils.show("请修改个人简介");
            return false;
        }

        //认证模式
        if (!mCheckModeOneCB.isChecked() && !mCheckModeTwoCB.isChecked()){
            ToastUtils.show("请选择认证方式");
            return false;
        }

        //图片
        List<String> mChoicePic = mChoicePicGV.getmAdapter().getmData();

        // A null picture list always fails; an empty list fails only in mode two, so mode one may
        // submit without pictures.
        if (mChoicePic == null || (mChoicePic.size() ==0 && mCheckModeTwoCB.isChecked())){
            ToastUtils.show("请添加图片" );
            return false;
        }

        //前置条件
        if (mCheckModeOneCB.isChecked()){
            // Walks the condition children from index 1, so the first child is not checked; any
            // false tag stops submission.
            for (int i =1 ;i < mConditionParent.getChildCount(); i++){
                View v = mConditionParent.getChildAt(i);
                boolean b = (boolean) v.getTag();
                if (!b){
                    ToastUtils.show("未完成认证目标");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean checkImg() {
        // Returns true only while mode two is checked, the same condition under which
        // checkEnableNetWork refuses an empty picture list.
        return mCheckModeTwoCB.isChecked();
    }
}
