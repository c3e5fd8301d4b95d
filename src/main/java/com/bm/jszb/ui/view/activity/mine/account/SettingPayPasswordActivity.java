/*
 * A screen for setting the pay password. onBindView ties the password field to the
 * btn_add_competition button through MultipleEditText with a fixed-length check. setPassword
 * encrypts the entry with 3DES and sends it with the token. On success it stores the encrypted
 * value in the cached user info, sets RESULT_OK and closes the screen.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.FixedLengthCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

public class SettingPayPasswordActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText mPasswordET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pay_password;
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
        // The check is given the password field and a length of 6, and the btn_add_competition
        // view is bound to the result.
        new MultipleEditText()
                .addItem(new FixedLengthCheckBean(mPasswordET, 6))
                .bindView(findViewById(R.id.btn_add_competition));
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    public void setPassword(View view){
        // The value is encrypted first so that the same string goes to the server and, after
        // success, into the cached user info.
        final String password = DESedeUtil.encrypt3DES(CommonUtils.getEditTextContent(mPasswordET).getBytes());
        String token = getToken();
        // Without a token no request is made; the user is sent to the login screen instead.
        if (TextUtils.isEmpty(token)){
            toLoginActivity();
            return;
        }
        RestClient.api().setPayPassword(password,token).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                CommonUtils.showSuccessCenterToast(mContext.getApplicationContext(),"支付密码设置成功");
                UserBean user = SharedPreferencesUtils.getUserInfo();
                // The encrypted string is cached, not the typed digits, which matches what the
                // server received.
                user.setPayPass(password);
                SharedPreferencesUtils.setUserInfo(user);
                setResult(Activity.RESULT_OK);
                back();
            }
        }.setLoadingDialog(new ProcessDialog(this)));
    }
}
