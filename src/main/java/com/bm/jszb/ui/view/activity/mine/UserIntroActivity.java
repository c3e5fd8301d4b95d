/*
 * Edits the user's intro text: the input starts with the stored sign name, and the title bar's
 * right view submits it. If the widget reports the text as over its limit, a toast is shown and
 * nothing is sent. Otherwise the text goes to RestClient with the stored token. On success the
 * returned sign name and its status are written into the stored user, RESULT_OK is set and back()
 * is called. No presenter or connect object is used; both factory methods return null.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人中心的个人简介修改界面
 */

public class UserIntroActivity extends BaseActivity{

    @BindView(R.id.let_input)
    CharacterChangeEditText mInputView; // 输入框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_intro;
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
    public void onBindView(Bundle savedInstanceState) {
        String sign = SharedPreferencesUtils.getUserInfo().getSignName(); // 初始化个人简介
        mInputView.setText(sign);
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        String token = SharedPreferencesUtils.getUserInfo().getToken();
        String signName = CommonUtils.getEditTextContent(mInputView.getmInputView());
        // The limit check is the widget's own; the toast states 30 characters as the bound.
        if (mInputView.isBeyondMax()) {
            ToastUtils.show("个人简介字数应小于30");
        } else {
            updateSignName(signName, token);
        }
    }

    /**
     * 网络请求，修改用户个人简介
     */
    private void updateSignName(String signName, String token) {
        RestClient.api().updateUserSignName(signName, token)
                .enqueue(new NetCallBack<BaseBean<UserBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                        UserBean bean1 = SharedPreferencesUtils.getUserInfo();
                        // Both the sign name and its status come from the server's returned data
                        // rather than the typed text, so the stored user matches what the server
                        // holds.
                        bean1.setSingNameStatus(bean.getData().getSingNameStatus());
                        bean1.setSignName(bean.getData().getSignName());
                        SharedPreferencesUtils.setUserInfo(bean1);
                        ToastUtil.show(UserIntroActivity.this, bean.getResult()); // 提示修改成功
                        // The result is set before back() so that UserInfoActivity, which started
                        // this screen with REQUEST_CODE_SETTING_SIGN, re-reads the stored intro.
                        setResult(RESULT_OK); // 设置修改个人简介结果
                        back();
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
    }
}
