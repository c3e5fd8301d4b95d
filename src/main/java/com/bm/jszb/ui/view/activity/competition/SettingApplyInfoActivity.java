/*
 * Collects an applicant's name, sex, age, ID number, mobile number and photos after competition
 * projects have been chosen, and passes everything to the full application screen. initIntent
 * reads the chosen and total project lists, a flag and a competition id from the intent.
 * onBindView registers the activity in the ActivityManager's competition list and attaches the
 * field checks to the confirm button. On confirm, at least one photo is required before
 * getIntentInfoBean packs the inputs and lists into an ApplyInputInfoBean for JumpToApplyAllInfo.
 * Photo picking results come back through onActivityResult to the grid.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.multiple.MobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.ChoiceImgGridView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目成功后输入的基本信息界面
 */

public class SettingApplyInfoActivity extends BaseActivity {
    public static final String TOTAL_COMPETITION = "TOTAL_COMPETITION";
    public static final String CHOICE_COMPETITION = "CHOICE_COMPETITION";
    public static final String IS_GET_INFO = "IS_GET_INFO";
    public static final String COMPETITION_ID = "COMPETITION_ID";
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_sex)
    EditText mSexET;
    @BindView(R.id.et_age)
    EditText mAgeET;
    @BindView(R.id.et_id_number)
    EditText mNumberET;
    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.gv_choice_pic)
    ChoiceImgGridView mChoicePics;
    private ArrayList<ChoiceCompetitionBean> choice;
    private ArrayList<CompetitionProjectBean> total;
    private boolean isGetInfo;
    /**
     * Defaults to 0 when COMPETITION_ID is absent, and is passed on unchanged to the next screen.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_appeal_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        ActivityManager.getInstance().addCompetitionActivity(this);
        // Name, sex, age and ID number each get a not-empty check and the mobile field gets a
        // mobile check; the whole set is bound to the confirm button.
        new MultipleEditText().addItem(new NotEmptyEditTextCheckBean(mNameET)).
                addItem(new NotEmptyEditTextCheckBean(mSexET)).
                addItem(new NotEmptyEditTextCheckBean(mAgeET)).
                addItem(new NotEmptyEditTextCheckBean(mNumberET)).
                addItem(new MobileEditTextCheckBean(mMobileET)).bindView(findViewById(R.id.btn_confirm));
        mChoicePics.setUpView(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        total = intent.getParcelableArrayListExtra(TOTAL_COMPETITION);
        choice = intent.getParcelableArrayListExtra(CHOICE_COMPETITION);
        isGetInfo = intent.getBooleanExtra(IS_GET_INFO, false);
        id = intent.getIntExtra(COMPETITION_ID, 0);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // The photo list comes from the grid's adapter; when ListUtil reports it empty, a prompt
        // is shown and the jump does not happen.
        List<String> picDatas = mChoicePics.getmAdapter().getmData();
        if (ListUtil.isEmpty(picDatas)) {
            ToastUtils.show("请选择照片");
            return;
        }
        JumpActivityUtil.JumpToApplyAllInfo(this, isGetInfo, getIntentInfoBean(), id);
    }

    private ApplyInputInfoBean getIntentInfoBean() {
        ApplyInputInfoBean bean = new ApplyInputInfoBean();
        bean.setTotal(total);
        bean.setChoice(choice);
        bean.setAge(CommonUtils.getEditTextContent(mAgeET));
        bean.setPhone(CommonUtils.getEditTextContent(mMobileET));
        bean.setIdCards(CommonUtils.getEditTextContent(mNumberET));
        bean.setUserName(CommonUtils.getEditTextContent(mNameET));
        // Sex is typed as free text and converted by getGenderByString before it is stored in the
        // bean.
        bean.setSex(CommonUtils.getGenderByString(CommonUtils.getEditTextContent(mSexET)));
        List<String> picDatas = mChoicePics.getmAdapter().getmData();
        ArrayList<String> pics;
        // setPicPath takes an ArrayList. An adapter list that already is one is passed as the same
        // instance, so later changes to it also show in the bean; any other list is copied.
        if (picDatas instanceof ArrayList) {
            pics = (ArrayList<String>) picDatas;
        } else {
            pics = new ArrayList<>(picDatas);
        }
        bean.setPicPath(pics);
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also forwarded to the photo grid.
        mChoicePics.onActivityResult(requestCode, resultCode, data);
    }

}
