/*
 * Company variant of the auth screen: besides the expertise grid, it asks for a company name and a
 * licence number and allows exactly one image. Only the licence input is registered with the
 * shared check manager. Loaded data fills both inputs, and the request map carries role type "6".
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.ui.presenter.BaseAuthAP;
import com.bm.jszb.ui.presenter.CompanyAuthAP;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业认证
 */

public class CompanyAuthActivity extends BaseAuthActivity {


    private EditText mCompanyName;
    private EditText mLicenseET;


    @Override
    protected int getTitleResId() {
        return R.string.title_company_auth;
    }

    @Override
    protected View initExpendView(LinearLayout parent) {
        View view = getLayoutInflater().inflate(R.layout.layout_company_auth_expend, parent, false);

        mCompanyName = (EditText) view.findViewById(R.id.et_company_name);
        mLicenseET = (EditText) view.findViewById(R.id.et_license);

        // Only the licence field is added to the check manager, so the company name is left out of
        // its checks.
        mCheckManager.addItem(new NotEmptyEditTextCheckBean(mLicenseET));
        return view;
    }

    @Override
    protected int getExplainResId() {
        return R.string.tv_explain_empty;
    }

    @Override
    protected int getMaxCount() {
        // Exactly one image is allowed here, and checkEnableNetWork requires that count.
        return 1;
    }


    @Override
    protected Map<String, String> getNetRequestParameters() {
        Map<String, String> map = new HashMap<>();
        map.put("advantage", CommonUtils.join(mTabAdapter.getChoiceBeans(), ","));
        map.put("token", getToken());
        map.put("roleType", getInitType());
        // The licence number is sent as idNumber and the company name as introduce, the same keys
        // that initDataSuccess reads back.
        map.put("idNumber", CommonUtils.getEditTextContent(mLicenseET));
        map.put("introduce", CommonUtils.getEditTextContent(mCompanyName));
        return map;
    }

    @Override
    protected int getExplainResIC() {
        return R.mipmap.ic_auth_company;
    }

    @Override
    protected TextView getExplainView() {
        return (TextView) findViewById(R.id.tv_explain);
    }

    @Override
    protected int getExplainContentResId() {
        return R.string.tv_company_auth_explain_content;
    }

    @Override
    public BaseAuthAP getPresenter() {
        return new CompanyAuthAP();
    }

    @Override
    public String getInitType() {
        return "6";
    }

    @Override
    public boolean checkEnableNetWork() {
        List<String> list = mChoicePicGV.getmAdapter().getmData();
        // A null list, zero pictures or more than one picture all block the request with a toast.
        if (list == null || list.size() != 1) {
            ToastUtils.show("请选择营业执照");
            return false;
        }
        return true;
    }

    @Override
    public void initDataSuccess(AuthBean bean) {
        super.initDataSuccess(bean);
        //设置企业名称与营业执照号
        //企业简称
        String name = bean.getIntroduce();
        if (!TextUtils.isEmpty(name)) {
            mCompanyName.setText(name);
            // The cursor is moved to the end of the loaded text, so further typing appends to it.
            mCompanyName.setSelection(name.length());
        }
        String license = bean.getIdNumber();
        if (!TextUtils.isEmpty(license)) {
            mLicenseET.setText(license);
            mLicenseET.setSelection(license.length());
        }

    }
}
