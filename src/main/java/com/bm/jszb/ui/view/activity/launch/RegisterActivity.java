/*
 * Runs the two-step sign-up screen. Page one collects a mobile number and SMS code and requires
 * the agreement box. btn_next validates them locally, then asks the server to confirm the code,
 * and only a successful reply switches to page two. Page two takes a password, which toRegister
 * encrypts with triple DES and sends with the page-one mobile, finishing the activity on success.
 * The agreement link fetches its address once, caches it in registerH5Path and opens it in
 * WebViewActivity, while back steps from page two to page one before leaving.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.AboutOurBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.bean.multiple.AuthCodeEditTextCheckBean;
import com.bm.jszb.bean.multiple.CountDownMobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.MobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.WebViewActivity;
import com.bm.jszb.ui.module.RegisterModule;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.RxJavaUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @Deprecated
    private String lastRegisterMobile;

    @BindView(R.id.et_mobile)
    EditText mMobileET;
    @BindView(R.id.et_auth_code)
    EditText mAuthCodeET;
    @BindView(R.id.et_password)
    EditText mPasswordET;
    @BindView(R.id.tv_register_protocol)
    TextView mRegisterProtocol;

    @BindView(R.id.ll_page01)
    LinearLayout mPage01Parent;
    @BindView(R.id.rl_page02)
    RelativeLayout mPage02Parent;
    @BindView(R.id.ll_protocol_parent)
    LinearLayout mRegisterProtocolParent;
    @BindView(R.id.cb_agreement)
    CheckBox mAgreementCB;

    /**
     * Null until getUrls succeeds; onClick treats null or empty as not yet fetched.
     */
    private String registerH5Path;


    private RegisterModule mModule = new RegisterModule();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * No presenter: the activity issues its RestClient calls itself, and getIBaseConnect likewise
     * returns null.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    /**
     * Each MultipleEditText groups check beans over the inputs that govern one view. The get-code
     * link depends on the mobile field alone, btn_next on mobile and code, and the final register
     * button on the password only.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        new MultipleEditText()
                .addItem(new CountDownMobileEditTextCheckBean(mMobileET, getString(R.string.tv_get_auth_code)))
                .bindView(findViewById(R.id.tv_get_auth_code));
        new MultipleEditText()
                .addItem(new MobileEditTextCheckBean(mMobileET))
                .addItem(new AuthCodeEditTextCheckBean(mAuthCodeET))
                .bindView(findViewById(R.id.btn_next));
        new MultipleEditText()
                .addItem(new PasswordCheckBean(mPasswordET))
                .bindView(findViewById(R.id.btn_register_already));
    }

    /**
     * One handler for all four clickable views wired by the binder, chosen by view id. A new
     * button needs both a case here and a binding.
     */
    @OnClick({R.id.btn_next, R.id.btn_register_already, R.id.tv_get_auth_code, R.id.tv_register_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The agreement box is checked before any validation or network call; when it is
                // unchecked, only the toast saying the user manual was not agreed is shown.
                boolean agreement = mAgreementCB.isChecked();
                if (agreement) {
                    checkMobileAndAuthCode(CommonUtils.getEditTextContent(mMobileET), CommonUtils.getEditTextContent(mAuthCodeET));
                } else {
                    ToastUtils.show("未同意用户手册提示内容");
                }
                break;
            case R.id.btn_register_already:
                toRegister();
                break;
            case R.id.tv_get_auth_code:
                // checkMobile is called with 1 here; the reset screen passes 2 to the same
                // endpoint.
                String mobile = CommonUtils.getEditTextContent(mMobileET);

                Call<BaseBean<String>> call = RestClient.api().checkMobile(mobile, 1);
                call.enqueue(new NetCallBack<BaseBean<String>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> baseBean) {
                        ToastUtils.show(baseBean.getResult());
                    }

                    @Override
                    public void onSystemFailure(BaseBean<String> baseBean, Throwable t) {
                        super.onSystemFailure(baseBean, t);
                        onMobileRegister("该手机号已注册");
                        SharedPreferencesUtils.setLastRegisterMobile(mobile);
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
                // The 60-second countdown starts as soon as the request is queued, whatever its
                // outcome. It runs on the clicked view, which must be a TextView for the cast to
                // hold.
                RxJavaUtils.startCountDown((TextView) view, 60, getString(R.string.tv_get_auth_code));
                break;
            case R.id.tv_register_protocol:
                // The first tap fetches the address and opens the page when the reply arrives;
                // later taps reuse the cached path.
                if (TextUtils.isEmpty(registerH5Path)) {
                    getUrls();
                } else {
                    toRegisterH5Activity();
                }
                break;
            default:
                break;
        }
    }

    private void onMobileRegister(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    /**
     * Local checks come before the server round trip. A malformed number is reported first
     * ("mobile number format is incorrect"), then an empty code ("please enter the verification
     * code"). Only when both pass is checkMobileAndCode called.
     */
    private void checkMobileAndAuthCode(String mobile, String code) {
        if (CommonUtils.checkMobile(mobile)) {
            if (!TextUtils.isEmpty(code)) {
                checkMobileAndCode(mobile, code);
            } else {
                ToastUtils.show("请输入验证码");
            }
        } else {
            ToastUtils.show("手机号格式不正确");
        }
    }

    /**
     * While the password page is showing, back returns to page one instead of leaving, and the
     * entered mobile and code stay in their fields.
     */
    @Override
    public void back() {
        if (mPage02Parent.getVisibility() == View.VISIBLE) {
            showPage01();
        } else {
            super.back();
        }
    }

    /**
     * The bean goes under the extra key WEB_BEAN with the title "user manual". registerH5Path must
     * already be set, which onClick and getUrls ensure before calling here.
     */
    private void toRegisterH5Activity() {
        WebViewBean bean = WebViewBeanFactory.createNetWebViewBean("用户手册", registerH5Path);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEB_BEAN", bean);
        startActivity(intent);
    }

    /**
     * Inverse of showPage02: restores the protocol row as well as page one and sets the title back
     * to "register".
     */
    private void showPage01() {
        mPage01Parent.setVisibility(View.VISIBLE);
        mRegisterProtocolParent.setVisibility(View.VISIBLE);
        mPage02Parent.setVisibility(View.GONE);

        mTitleBarView.getmCenterTV().setText("注册");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden page and protocol row take no layout space. The
     * fields keep their text, which toRegister relies on for the mobile.
     */
    private void showPage02() {
        mPage01Parent.setVisibility(View.GONE);
        mRegisterProtocolParent.setVisibility(View.GONE);
        mPage02Parent.setVisibility(View.VISIBLE);

        mTitleBarView.getmCenterTV().setText("密码设置");
    }

    /**
     * Server-side check of the SMS code. Success is the only route to page two, and a system
     * failure shows the server's result text.
     */
    private void checkMobileAndCode(String mobile, String code) {
        RestClient.api().checkCode(mobile, code)
                .enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean baseBean) {
                        showPage02();
                    }

                    @Override
                    public void onSystemFailure(BaseBean baseBean, Throwable t) {
                        super.onSystemFailure(baseBean, t);
                        ToastUtils.show(baseBean.getResult());
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }

    /**
     * The mobile comes from the page-one field, still filled because pages are only hidden, never
     * cleared.
     */
    private void toRegister() {
        String mobile = CommonUtils.getEditTextContent(mMobileET);
        //加密密码
        String password = CommonUtils.getEditTextContent(mPasswordET);
        // String.getBytes uses the platform default charset; the bytes go to
        // DESedeUtil.encrypt3DES, and the returned string is what the server receives.
        byte[] encryptedPassword = password.getBytes();
        String encryptPassword = DESedeUtil.encrypt3DES(encryptedPassword);
        // Arguments go in the order encrypted password, mobile, then 1.
        RestClient.api().registerAccount(encryptPassword, mobile, 1)
                .enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean baseBean) {
                        ToastUtils.show(baseBean.getResult());
                        RegisterActivity.this.finish();
                    }

                    @Override
                    protected void otherResultCodeHandle(int code, String msg) {
                        super.otherResultCodeHandle(code, msg);

                        switch (code) {
                            case 103:
                                ToastUtils.show(msg);
                                break;
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    /**
     * Fetches the about-us URL set and keeps its registration entry; the page opens only after
     * this response arrives.
     */
    private void getUrls() {
        RestClient.api().getAboutOurUrlPath()
                .enqueue(new NetCallBack<BaseBean<AboutOurBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<AboutOurBean>> call, Response<BaseBean<AboutOurBean>> response, BaseBean<AboutOurBean> baseBean) {
                        registerH5Path = baseBean.getData().getRegistration();
                        toRegisterH5Activity();
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }
}
