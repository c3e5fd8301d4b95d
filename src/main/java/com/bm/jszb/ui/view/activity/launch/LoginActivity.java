/*
 * Login screen that signs a user in either with mobile and password or through a third-party
 * platform via UMShareAPI, then logs into the EMClient chat service with the resulting user.
 * Clicks arrive at onClick: mobile login goes straight to the LoginAP presenter, while third-party
 * login calls getPlatformInfo and receives the profile in onComplete, which hands it to the
 * presenter. Results come back through the ILoginACB methods, where LoginSuccess runs the chat
 * login and the other callbacks open follow-up screens. onActivityResult forwards every result to
 * mShareApi so the share library can finish its authorization.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.Constant;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUtil;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.MobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.bean.ConversationEvent;
import com.bm.jszb.ui.connectp2v.ILoginACB;
import com.bm.jszb.ui.presenter.LoginAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.mine.BindMobileActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.event.RxBus;
import com.socks.library.KLog;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<ILoginACB, LoginAP> implements ILoginACB, UMAuthListener {

    @BindView(R.id.et_mobile)
    EditText mMobileET;

    @BindView(R.id.et_password)
    EditText mPasswordET;

    @BindView(R.id.btn_login)
    Button mLoginBtn;

    /**
     * Set in onBindView; otherAuth and onActivityResult rely on that having run first.
     */
    private UMShareAPI mShareApi;

    /**
     * Stops a second chat login while one is running: set when LoginSuccess starts, reset only on
     * chat failure, so after a success later LoginSuccess calls do nothing.
     */
    private boolean isLoginIM = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginAP getPresenter() {
        return new LoginAP();
    }



    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The share config is applied here, before any getPlatformInfo call that otherAuth can
        // make.
        mShareApi = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareApi.setShareConfig(config);
        MultipleEditText multipleEditText = new MultipleEditText();
        multipleEditText.addItem(new MobileEditTextCheckBean(mMobileET))
                .addItem(new PasswordCheckBean(mPasswordET))
                .bindView(mLoginBtn);
    }

    @Override
    public ILoginACB getIBaseConnect() {
        return this;
    }

    @OnClick({R.id.tv_forget_password, R.id.btn_login, R.id.tv_login_wechat, R.id.tv_login_sign, R.id.tv_login_qq})
    public void onClick(View view) {
        // Each case id must also appear in the @OnClick list, or the click never reaches this
        // switch.
        switch (view.getId()) {
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btn_login://登陆
                // The raw field text is passed untrimmed; any checking is left to the presenter.
                mPresenter.loginByMobile(mMobileET.getText().toString(), mPasswordET.getText().toString());
                break;
            case R.id.tv_login_wechat://微信登录
                otherAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_login_sign://新浪微博登录
                otherAuth(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_login_qq://QQ登录
                otherAuth(SHARE_MEDIA.QQ);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        startActivity(new Intent(this, RegisterActivity.class));
    }

    private void otherAuth(SHARE_MEDIA share_media) {
        // When the platform app is missing, only a toast is shown and no callback of this listener
        // fires.
        if (mShareApi.isInstall(this, share_media)) {
            mShareApi.getPlatformInfo(this, share_media, this);
        } else {
            ToastUtils.show("您未安装该应用");
        }
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Platform code sent to the presenter: QQ gives 1, WEIXIN gives 2, SINA gives 3, and any
        // other platform stays 0.
        int type = 0;

        if(share_media == SHARE_MEDIA.QQ){
            type  = 1;
        }else if(share_media == SHARE_MEDIA.WEIXIN){
            type  = 2;
        }else if(share_media == SHARE_MEDIA.SINA){
            type  = 3;
        }
            // Map.get returns null for an absent key, so a missing uid, name, iconurl or gender
            // reaches the presenter as null; the name value is what fills the unionId argument.
            String uid = map.get("uid");
        String unionId = map.get("name");
        String headimg = map.get("iconurl");
        String sex = map.get("gender");
        mPresenter.loginByOtherAPP(uid,unionId,sex,headimg,type);
        Log.i("LogActivity", "===成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Failures are only logged, with no message to the user; a throwable without a message
        // logs "null".
        Log.e("LogActivity", "===Reason:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastUtils.show("取消");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the platform's authorization result would never reach
        // onComplete.
        mShareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void LoginSuccess(final String message, final UserBean bean, final String password, final Dialog dialog) {
        if (!isLoginIM) {
            isLoginIM = true;
            final ProcessDialog mDialog = new ProcessDialog(this);
            mDialog.show();
            // Ends any earlier chat session and clears the unread count before logging in as the
            // new user.
            EMClient.getInstance().logout(true);
            CommonUtils.clearUnReadMsg();
            // The numeric user id becomes the chat username; trim strips surrounding spaces from
            // the password, and a null password throws here.
            EMClient.getInstance().login(String.valueOf(bean.getId()), password.trim(), new EMCallBack() {

                @Override
                public void onSuccess() {

                    // message is optional; a null one skips the toast but the login still
                    // completes.
                    if (message != null) {
                        ToastUtils.show(message);
                    }
                    EMClient.getInstance().chatManager().loadAllConversations();
                    SharedPreferencesUtil.putBoolean(Constant.isLogin, true);
                    // Tells a caller that started this screen for a result that login succeeded.
                    setResult(RESULT_OK);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mDialog.dismiss();
                    // A first-login flag of 1 or 3 opens the recommend screen, but back() below
                    // still runs afterwards.
                    if (bean.getFirstLoginFlag() == 1 || bean.getFirstLoginFlag() == 3) {
                        toRecommendActivity();
                    }
                    ContactObserverManager.getInstance().initData();
                    RxBus.getDefault().post(new ConversationEvent());
                    CommonUtils.updateUnReadMsg();
                    back();
                }

                @Override
                public void onError(int i, String s) {
                    KLog.e("====:环信登陆失败，失败原因：" + s);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mDialog.dismiss();
                    // On chat failure the stored user info is replaced by an empty UserBean, and
                    // the guard is cleared so the user can try again.
                    SharedPreferencesUtils.setUserInfo(new UserBean());
                    ToastUtils.show("当前线路比较拥堵，请稍后再试");
                    isLoginIM = false;
                }

                @Override
                public void onProgress(int i, String s) {
                    KLog.i("====im:" + s + "  ===i:" + i);
                }
            });
        }
    }

    @Override
    public void loginErrorByNoBindMobile(int requestCode, UserBean bean) {
        // The bind screen is started for a result with the presenter's request code; its result
        // comes back through onActivityResult.
        Intent intent = new Intent(this, BindMobileActivity.class);
        intent.putExtra("IS_BIND_MOBILE", false);
        intent.putExtra("is_regrister_bind_mobile", true);
        intent.putExtra("USER_INFO", bean);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toRecommendActivity() {
        startActivity(new Intent(this, LoginRecommendActivity.class));
    }

    @Override
    public String getPushId() {
        // Registration id of the push service, read fresh on every call.
        return PushAgent.getInstance(this).getRegistrationId();
    }
}
