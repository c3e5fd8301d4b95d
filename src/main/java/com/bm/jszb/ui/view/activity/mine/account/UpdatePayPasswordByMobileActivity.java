/*
 * Lets a user reset the pay password without the old one, by confirming a verification code sent
 * to the bound mobile number in a three-page flow. Page 1 shows the masked number.
 * tv_get_auth_code requests a code and starts a 60-second countdown, and btn_next has the server
 * check the typed code before page 2 is shown. Page 2 takes the new password and page 3 takes it
 * again. btn_password02 then sends the 3DES-encrypted password and, on success, stores the same
 * ciphertext in the cached user info and finishes. Every request runs inside CheckTokenUtil's
 * onCheckSuccess with the token it provides, and back() steps through the pages in reverse before
 * leaving.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.AuthCodeEditTextCheckBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.bean.multiple.PayPasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.RxJavaUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 跳过旧密码
 * 通过手机验证码更新密码
 */
public class UpdatePayPasswordByMobileActivity extends BaseActivity {

    @BindView(R.id.iv_title)
    TextView mTitleView;
    @BindView(R.id.et_auth_code)
    EditText mAuthCodeET;
    @BindView(R.id.page01)
    View mPage01;
    @BindView(R.id.page02)
    View mPage02;
    @BindView(R.id.page03)
    View mPage03;
    @BindView(R.id.et_password01)
    EditText mPassword01ET;
    @BindView(R.id.et_password02)
    EditText mPassword02ET;

    /**
     * Bound mobile number, read from the cached user info in onBindView. It is shown masked in the
     * title and sent with both code requests.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_password_by_mobile;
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
        // The masking below needs at least seven characters. A shorter value makes substring
        // throw, and a null value throws as well.
        mobile = SharedPreferencesUtils.getUserInfo().getBindmobile();
        // Keeps the first three and last four characters. For example, 12345678901 becomes
        // 123****8901.
        String handleMobile = mobile.substring(0, 3)
                .concat("****")
                .concat(mobile.substring(mobile.length() - 4));
        mTitleView.setText(String.format(Locale.CHINESE, "向您的手机发送验证码到\n%s", handleMobile));

        // Each MultipleEditText links one input's check bean to that page's button. The three
        // instances are separate, so each button reacts only to its own page's field.
        new MultipleEditText()
                .addItem(new AuthCodeEditTextCheckBean(mAuthCodeET))
                .bindView(findViewById(R.id.btn_next));
        new MultipleEditText()
                .addItem(new PayPasswordCheckBean(mPassword01ET))
                .bindView(findViewById(R.id.btn_password01));
        new MultipleEditText()
                .addItem(new PasswordCheckBean(mPassword02ET))
                .bindView(findViewById(R.id.btn_password02));
    }

    @OnClick({
            R.id.tv_get_auth_code,
            R.id.btn_next,
            R.id.btn_password01,
            R.id.btn_password02})
    public void onClick(View view) {
        // The ids match the four listeners set up by the binder. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                getAuthCode((TextView) view);
                break;
            case R.id.btn_next:
                checkMobileAndCode();
                break;
            case R.id.btn_password01:
                showPage03FromPage02();
                break;
            case R.id.btn_password02:
                updatePayPassword();
                break;
        }
    }

    /**
     * The countdown starts on the tapped TextView right after the request is queued, without
     * waiting for the reply. It is given the button's normal label to show once the 60 seconds run
     * out.
     */
    private void getAuthCode(final TextView view) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // Only a successful response is handled here, and it shows the server's result
                // text. The ProcessDialog is handed to NetCallBack as its loading dialog.
                RestClient.api()
                        .bindMobile(mobile, 2, token)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                ToastUtils.show(bean.getResult());
                            }
                        }.setLoadingDialog(new ProcessDialog(activity)));
                RxJavaUtils.startCountDown(view, 60, getString(R.string.tv_get_auth_code));
            }
        };
    }

    /**
     * Sends the typed code with the mobile number and the token. Only onSuccess moves to page 2,
     * so if the reply is not a success, page 1 stays visible for another try.
     */
    private void checkMobileAndCode() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api()
                        .checkValidCodes(CommonUtils.getEditTextContent(mAuthCodeET), mobile, 3, token)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                showPage02FromPage01();
                            }
                        }.setLoadingDialog(new ProcessDialog(mContext)));
            }
        };
    }

    /**
     * Both fields hold the new password: the entry from page 2 and the confirmation from page 3.
     * They must match exactly before any token check or request. A mismatch shows a toast and
     * leaves page 3 showing.
     */
    private void updatePayPassword() {
        String oldP = CommonUtils.getEditTextContent(mPassword01ET);
        final String newP = CommonUtils.getEditTextContent(mPassword02ET);
        if (TextUtils.equals(oldP, newP)) {
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(String token, BaseActivity activity) {
                    // The password is encrypted once, so the ciphertext sent to the server is the
                    // same string saved as payPass on success. UpdatePayPasswordByOldActivity
                    // later compares typed input against that saved value.
                    final String encrypt = DESedeUtil.encrypt3DES(newP.getBytes());
                    RestClient.api()
                            .setPayPassword(encrypt, token)
                            .enqueue(new NetCallBack<BaseBean>() {
                                @Override
                                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                    // Writing the new ciphertext into the cached user keeps the
                                    // stored pay password in step with the server without fetching
                                    // it again.
                                    UserBean user = SharedPreferencesUtils.getUserInfo();
                                    user.setPayPass(encrypt);
                                    SharedPreferencesUtils.setUserInfo(user);
                                    ToastUtils.show(bean.getResult());
                                    hideWindowSoft();
                                    finish();
                                }
                            }.setLoadingDialog(new ProcessDialog(mContext)));
                }
            };
        } else {
            ToastUtils.show("两次输入密码不一致");
        }
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    /**
     * Page changes only toggle visibility, and each one hides the soft keyboard. Field contents
     * are kept, so going back shows what was already typed.
     */
    private void showPage02FromPage01() {
        mPage01.setVisibility(View.GONE);
        mPage02.setVisibility(View.VISIBLE);
        hideWindowSoft();
    }

    private void showPage03FromPage02() {
        mPage02.setVisibility(View.GONE);
        mPage03.setVisibility(View.VISIBLE);
        hideWindowSoft();
    }

    private void showPage02From03() {
        mPage02.setVisibility(View.VISIBLE);
        mPage03.setVisibility(View.GONE);
        hideWindowSoft();
    }

    private void showPage01From02() {
        mPage01.setVisibility(View.VISIBLE);
        mPage02.setVisibility(View.GONE);
        hideWindowSoft();
    }

    /**
     * Back steps one page at a time: page 3 returns to 2, page 2 returns to 1, and the base back
     * behaviour runs only from page 1. Page 3 is checked first so that the deepest visible page
     * wins.
     */
    @Override
    public void back() {
        if (mPage03.getVisibility() == View.VISIBLE) {
            showPage02From03();
        } else if (mPage02.getVisibility() == View.VISIBLE) {
            showPage01From02();
        } else {
            super.back();
        }
    }
}
