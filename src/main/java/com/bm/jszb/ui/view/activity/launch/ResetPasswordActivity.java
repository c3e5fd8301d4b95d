/*
 * Runs the password-reset screen on a single page with mobile, SMS code and new password fields.
 * The get-code link calls checkMobile with type 2 for the entered number and starts a 60-second
 * countdown on itself. btn_add_competition encrypts the password with triple DES, submits it with
 * the code and mobile, and calls back on success. onClick performs no checks of its own; it reads
 * the three fields as they are.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.multiple.AuthCodeEditTextCheckBean;
import com.bm.jszb.bean.multiple.CountDownMobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.MobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.RxJavaUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_auth_code)
    EditText mAuthCodeET;
    @BindView(R.id.et_password)
    EditText mPasswordET;
    @BindView(R.id.tv_get_auth_code)
    TextView mAuthCodeTV;

    /**
     * Set to the entered mobile each time a code is requested.
     */
    private String mAuthCodeMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    /**
     * The first group ties the get-code link to the mobile field alone. The second ties
     * btn_add_competition to all three inputs, unlike registration, where the password sits on a
     * separate page.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        new MultipleEditText()
                .addItem(new CountDownMobileEditTextCheckBean(mMobileET, getString(R.string.tv_get_auth_code)))
                .bindView(mAuthCodeTV);
        new MultipleEditText()
                .addItem(new MobileEditTextCheckBean(mMobileET))
                .addItem(new AuthCodeEditTextCheckBean(mAuthCodeET))
                .addItem(new PasswordCheckBean(mPasswordET))
                .bindView(findViewById(R.id.btn_add_competition));
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }


    @OnClick({R.id.tv_get_auth_code, R.id.btn_add_competition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_competition:
                String mobile = CommonUtils.getEditTextContent(mMobileET);
                String code = CommonUtils.getEditTextContent(mAuthCodeET);
                String password = CommonUtils.getEditTextContent(mPasswordET);

                resetPassword(mobile, code, password);

                break;
            case R.id.tv_get_auth_code:
                mAuthCodeMobile = CommonUtils.getEditTextContent(mMobileET);
                getAuthCode(mAuthCodeMobile);

                break;
            default:
                break;
        }
    }

    /**
     * Passes 2 to checkMobile where registration passes 1. This request has no loading dialog and
     * no failure override, so failures get only NetCallBack's default handling. The countdown
     * starts at once, not on success.
     */
    private void getAuthCode(String mobile) {
        RestClient.api().checkMobile(mobile, 2)
                .enqueue(new NetCallBack<BaseBean<String>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> baseBean) {
                        ToastUtils.show(baseBean.getResult());
                    }
                });
        RxJavaUtils.startCountDown(mAuthCodeTV, 60, getString(R.string.tv_get_auth_code));
    }

    /**
     * psw.getBytes uses the platform default charset before triple-DES encryption. The server call
     * takes code, encrypted password and mobile in that order, unlike this method's parameter
     * order.
     */
    private void resetPassword(String mobile, String code, String psw) {
        String password = DESedeUtil.encrypt3DES(psw.getBytes());
            RestClient.api().resetPassword(code, password, mobile)
                    .enqueue(new NetCallBack<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean baseBean) {
                            ToastUtils.show(baseBean.getResult());
                            back();
                        }
                    }.setLoadingDialog(new ProcessDialog(this)));
    }
}
