/*
 * Changes the pay password for a user who knows the current one, using three pages. Page 1 checks
 * the typed old password locally: it 3DES-encrypts the input and compares it with the cached
 * payPass. Page 2 records the new password and page 3 asks for it again. When the two entries
 * match, the encrypted old and new passwords are sent to the server, and on success the cached
 * payPass is replaced and the screen closes. oldPassword and newPassword01 carry state between the
 * pages, and back() retraces the pages before leaving.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.PayPasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 通过旧密码更新支付密码
 */
public class UpdatePayPasswordByOldActivity extends BaseActivity {

    @BindView(R.id.page01)
    View mPage01;
    @BindView(R.id.page02)
    View mPage02;
    @BindView(R.id.page03)
    View mPage03;

    @BindView(R.id.et_old_password)
    EditText mOldET;
    @BindView(R.id.et_password01)
    EditText mNewPassword01;
    @BindView(R.id.et_password02)
    EditText mNewPassword02;

    /**
     * Cached ciphertext of the current pay password, read once in onBindView. It is not refreshed
     * while this screen stays open.
     */
    private String oldPassword;
    /**
     * Plain-text new password captured when leaving page 2. Page 3 compares the confirmation
     * against it.
     */
    private String newPassword01;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_password_old;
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
        // All three inputs use the same pay-password check, so each page's button follows the same
        // input rule.
        oldPassword = SharedPreferencesUtils.getUserInfo().getPayPass();
        new MultipleEditText()
                .addItem(new PayPasswordCheckBean(mOldET))
                .bindView(findViewById(R.id.btn_old_password));
        new MultipleEditText()
                .addItem(new PayPasswordCheckBean(mNewPassword01))
                .bindView(findViewById(R.id.btn_password01));
        new MultipleEditText()
                .addItem(new PayPasswordCheckBean(mNewPassword02))
                .bindView(findViewById(R.id.btn_password02));
    }

    @OnClick({
            R.id.btn_old_password,
            R.id.btn_password01,
            R.id.btn_password02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_password01:
                // Captured at the moment the user leaves page 2. If they go back and retype, the
                // next tap on this button overwrites it.
                newPassword01 = CommonUtils.getEditTextContent(mNewPassword01);
                showPage03FromPage02();
                break;
            case R.id.btn_password02:
                changePassword(CommonUtils.getEditTextContent(mNewPassword02));
                break;
            case R.id.btn_old_password:
                onCheckOld();
                break;
        }
    }

    private void onCheckOld() {
        // Encrypts the typed text the same way both password screens produce the stored payPass. A
        // match therefore means the typed password equals the stored one, with no decryption
        // needed.
        String newPassword = DESedeUtil.encrypt3DES(CommonUtils.getEditTextContent(mOldET).getBytes());
        if (TextUtils.equals(newPassword, oldPassword)) {
            showPage02FromPage01();
        } else {
            ToastUtils.show("密码错误");
        }
    }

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
     * Same stepping as the mobile flow: page 3 returns to 2, page 2 returns to 1, and the base
     * back behaviour runs only from page 1.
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

    /**
     * The confirmation is checked against newPassword01 before any token check. A mismatch
     * therefore makes no network call and leaves page 3 showing.
     */
    private void changePassword(final String password) {
        if (!TextUtils.equals(password, newPassword01)) {
            ToastUtils.show("输入密码不一致");
            return;
        }
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The password is encrypted once, so the ciphertext sent to the server is also the
                // one written to the cache.
                final String encrypt = DESedeUtil.encrypt3DES(password.getBytes());
                // The old password is read again from page 1's field and encrypted for the server.
                // Page switches do not clear that field, so it still holds the text that passed
                // onCheckOld.
                RestClient.api()
                        .updatePassword(DESedeUtil.encrypt3DES(CommonUtils.getEditTextContent(mOldET).getBytes()), encrypt, token)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                // Caching the new ciphertext means the next visit's page-1
                                // comparison checks against the updated password.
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
    }
}
