/*
 * Presenter for binding or changing the account's mobile number. Each server step goes through
 * RestClient with a NetCallBack, and its onSuccess drives the view. Requesting a code starts a
 * 60-second countdown on the button, and verifying the old number shows the bind page. A first
 * bind, or a change made with a password, reports the new number to the view. A change made with a
 * password also stores the updated user in SharedPreferences. When a chat user is logged in, that
 * path logs out and back in with the new password before reporting.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IBindMobileACB;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.RxJavaUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import retrofit2.Call;
import retrofit2.Response;

public class BindMobileAP extends BasePresenter<IBindMobileACB> {


    /**
     * 初始化布局
     *
     * @param isBindMobile 是否已绑定手机号
     */
    public void initFunctionView(boolean isBindMobile) {
        // When no number is bound, nothing is switched and the view keeps its first page.
        if (isBindMobile) {
            mView.showChangePage();
        }
    }

    /**
     * 点击返回按钮
     *
     * @return 可否退出Activity
     */
    public boolean back() {
        // Back leaves the Activity unless a mobile is bound and the second change page is showing.
        // In that case the view goes back to the unbind step, and false tells the caller to stay.
        boolean canBack = true;
        if (mView.isBindMobile()) {
            if (mView.isChangePage02()) {
                mView.showRelieveByBack();
                canBack = false;
            }
        }
        return canBack;
    }


    /**
     * 重新绑定页面获取验证码
     *
     * @param index    当前页面对应获取验证码的type
     * @param mMobile  {@link String} 输入的手机号码
     * @param mURLTime {@link TextView} 获取验证码按钮
     */
    public void getAuthCode(int index, String mMobile, TextView mURLTime, String token) {
        // An empty token skips both the request and the countdown.
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().bindMobile(mMobile, index, token).enqueue(new NetCallBack<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                    ToastUtils.show(bean.getResult());
                }
            });
            // The countdown starts as soon as the request is queued, not after the server answers.
            RxJavaUtils.startCountDown(mURLTime, 60, mContext.getString(R.string.tv_get_auth_code));
        }
    }

    /**
     * 第一次绑定
     *
     * @param mNewMobile {@link String} 新的手机号码
     * @param validCode  {@link String} 验证码
     */
    public void bindMobile(String mNewMobile, String validCode, int type, String token) {
        // Success here means the server accepted the code; the view then gets the new number. A
        // loading dialog is shown while the call runs.
        RestClient.api().checkValidCodes(validCode, mNewMobile, type, token).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                mView.onBindSuccess(mNewMobile);
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    /**
     * 更换绑定手机号码
     *
     * @param mMobile    {@link String} 手机号码
     * @param password   {@link String} 密码
     * @param validCode  {@link String} 验证码
     * @param userInfoBean {@link UserBean} 用户信息
     */
    public void bindMobileByPassword(final String mMobile, final String password,
                                     String validCode, final UserBean userInfoBean) {
        RestClient.api().bindNewMobile(mMobile, password, validCode, userInfoBean.getToken())
                .enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call,
                                             Response<BaseBean> response, final BaseBean bean) {
                        // These copies of the parameters are used inside the chat callback below.
                        final String newPassword = password;
                        final String newMobile = mMobile;
                        // With no chat user logged in, only the local user record is updated
                        // before success is reported.
                        if (TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
                            userInfoBean.setPassword(password);
                            userInfoBean.setBindmobile(mMobile);
                            SharedPreferencesUtils.setUserInfo(userInfoBean);
                            mView.onBindSuccess(mMobile);
                        } else {
                            // This separate dialog stays up during the chat logout and re-login.
                            final ProcessDialog dialog = new ProcessDialog(mContext);
                            dialog.show();
                            // The session is logged out and unread counts are cleared first, then
                            // the client logs in again with the new password, so the chat session
                            // uses the changed credential.
                            EMClient.getInstance().logout(true);
                            CommonUtils.clearUnReadMsg();
                            EMClient.getInstance().login(EMClient.getInstance().getCurrentUser(),
                                    password, new EMCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            userInfoBean.setPassword(newPassword);
                                            userInfoBean.setBindmobile(newMobile);
                                            SharedPreferencesUtils.setUserInfo(userInfoBean);
                                            dialog.dismiss();
                                            mView.onBindSuccess(mMobile);
                                            CommonUtils.updateUnReadMsg();
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            // A failed chat login still saves the new password and
                                            // mobile and reports success. The only difference from
                                            // onSuccess is that unread counts are not refreshed.
                                            userInfoBean.setPassword(newPassword);
                                            userInfoBean.setBindmobile(newMobile);
                                            SharedPreferencesUtils.setUserInfo(userInfoBean);
                                            dialog.dismiss();
                                            mView.onBindSuccess(newMobile);
                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    /**
     * 解绑验证原手机号码
     *
     * @param mMobile   {@link String} 手机号码
     * @param validCode {@link String} 验证码
     */
    public void unbindOld(String mMobile, String validCode, String token) {
        // Verifying the old number only moves the view to the new-number page; nothing is stored.
        RestClient.api().unBindOldMobile(mMobile, validCode, token).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                mView.showBindMobile();
            }
        });
    }


}
