/*
 * Adds two required text inputs, an introduction and an experience entry, to the base auth screen,
 * and connects them to the request and to loaded data. initExpendView builds the inputs and
 * registers both with the shared check manager. initDataSuccess fills them after the base fields,
 * getNetRequestParameters reads them back, and checkEnableNetWork requires at least one image.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1. 带简介与经历输入的认证 expend基类
 * <p>
 * 用户简介、内容不同
 */

public abstract class BaseNormaAuthActivity extends BaseAuthActivity {

    protected CharacterChangeEditText mUserIntroET;
    protected CharacterChangeEditText mUserExperienceET;


    @Override
    protected View initExpendView(LinearLayout parent) {
        View view = getLayoutInflater().inflate(R.layout.layout_normal_auth, parent, false);

        mUserIntroET = (CharacterChangeEditText) view.findViewById(R.id.et_user_intro);
        TextView mUserExperience = (TextView) view.findViewById(R.id.tv_other);
        mUserExperience.setText(getExperienceContent());
        mUserExperienceET = (CharacterChangeEditText) view.findViewById(R.id.et_experience_input);
        mUserExperienceET.setHint(getExperienceHint());

        //checkObject
        mCheckManager.addItem(new NotEmptyEditTextCheckBean(mUserIntroET.getmInputView()))
                .addItem(new NotEmptyEditTextCheckBean(mUserExperienceET.getmInputView()));
        return view;
    }

    @Override
    protected int getMaxCount() {
        // Up to nine images may be picked; checkEnableNetWork needs at least one of them.
        return 9;
    }

    @Override
    public void initDataSuccess(AuthBean bean) {
        super.initDataSuccess(bean);
        //4.设置个人简介、经历
        String intro = bean.getIntroduce();
        // Empty server values leave the inputs as they are instead of clearing them.
        if (!TextUtils.isEmpty(intro)) {
            mUserIntroET.setText(intro);
        }
        String experience = bean.getExperience();
        if (!TextUtils.isEmpty(experience)) {
            mUserExperienceET.setText(experience);
        }
    }

    protected String getInputContent01() {
        return CommonUtils.getEditTextContent(mUserIntroET.getmInputView());
    }

    protected String getInputContent02() {
        return CommonUtils.getEditTextContent(mUserExperienceET.getmInputView());
    }

    @Override
    protected Map<String, String> getNetRequestParameters() {
        Map<String, String> map = new HashMap<>();
        // Selected expertise ids are joined with commas, e.g. [3, 7] becomes "3,7", the same form
        // that initDataSuccess splits when loading.
        map.put("advantage", CommonUtils.join(mTabAdapter.getChoiceBeans(), ","));
        map.put("token", getToken());
        // roleType comes from getInitType, e.g. "5" for the coach subclass.
        map.put("roleType", getInitType());
        map.put("introduce", getInputContent01());
        map.put("experience", getInputContent02());
        return map;
    }


    @Override
    public boolean checkEnableNetWork() {
        List<String> mChoicePic = mChoicePicGV.getmAdapter().getmData();
        // A null or empty image list blocks the request and shows a toast.
        if (mChoicePic == null || mChoicePic.size() == 0) {
            ToastUtils.show("请添加图片");
            return false;
        }
        return true;
    }

    @Override
    protected TextView getExplainView() {
        // Returns the shared explain TextView, so the hint text set in initTabGV lands there.
        return (TextView) findViewById(R.id.tv_explain);
    }

    /**
     * @return 返回不同的内容
     */
    protected abstract String getExperienceContent();


    /**
     *
     * @return 用户输入的提示内容
     */
    protected abstract String getExperienceHint();


}
