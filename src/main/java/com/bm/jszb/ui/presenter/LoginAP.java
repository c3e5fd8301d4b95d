/*
 * Handles phone and third-party login. Phone login encrypts the password with 3DES, saves the
 * returned user with that encrypted password and reports success. Third-party login sends the
 * account data. A user without a bound mobile is handed to the view together with
 * REQUEST_BIND_MOBILE, and result code 106 opens UpdateNicknameActivity for result with
 * REQUEST_UPDATE_NICKNAME. When either screen returns RESULT_OK, onActivityResult completes the
 * login using the user stored in shared preferences.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ThirdInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.ILoginACB;
import com.bm.jszb.ui.view.activity.launch.UpdateNicknameActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录的逻辑封装：手机号登录、第三方登录（未绑定手机号先绑定，昵称重复先改昵称）
 */
public class LoginAP extends BasePresenter<ILoginACB> {

    /**
     * 第三方登录时昵称已被使用
     */
    public static final int CODE_NICKNAME_REPEAT = 106;

    /**
     * onActivityResult reacts only to these two request codes.
     */
    public static final int REQUEST_BIND_MOBILE = 201;
    public static final int REQUEST_UPDATE_NICKNAME = 202;

    /**
     * 手机号登录。密码以3des加密后提交，聊天登录与本地保存的也是加密后的密码
     */
    public void loginByMobile(final String mobile, String password) {
        // password must not be null; it is trimmed before encryption and the encrypted text is
        // trimmed again.
        final String encryptPassword = DESedeUtil.encrypt3DES(password.trim().getBytes()).trim();
        // The dialog is attached to the callback through setLoadingDialog and is also handed to
        // the view on success.
        final ProcessDialog dialog = new ProcessDialog(mContext);
        RestClient.api().login(encryptPassword, mobile, mView.getPushId()).enqueue(new NetCallBack<BaseBean<UserBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                UserBean user = bean.getData();
                // The saved user carries the encrypted password, the same value passed to
                // LoginSuccess.
                user.setPassword(encryptPassword);
                SharedPreferencesUtils.setUserInfo(user);
                mView.LoginSuccess(bean.getResult(), user, encryptPassword, dialog);
            }
        }.setLoadingDialog(dialog));
    }

    /**
     * 第三方登录
     *
     * @param uid      第三方账号标识
     * @param nickName 第三方昵称
     * @param sex      第三方性别（男/女）
     * @param headImg  第三方头像
     * @param type     1 QQ，2 微信，3 新浪微博
     */
    public void loginByOtherAPP(final String uid, final String nickName, String sex, final String headImg, final int type) {
        // A null sex is converted as an empty string rather than passed on.
        final int gender = CommonUtils.getGenderByString(sex == null ? "" : sex);
        final ProcessDialog dialog = new ProcessDialog(mContext);
        RestClient.api().login(uid, nickName, gender, headImg, type, mView.getPushId()).enqueue(new NetCallBack<BaseBean<UserBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                UserBean user = bean.getData();
                // A null or empty bindmobile means the user is not saved and login is not
                // completed here; the view receives the request code to use.
                if (TextUtils.isEmpty(user.getBindmobile())) {
                    mView.loginErrorByNoBindMobile(REQUEST_BIND_MOBILE, user);
                } else {
                    // The server's password is also copied into thirdPassword before the user is
                    // saved.
                    user.setThirdPassword(user.getPassword());
                    SharedPreferencesUtils.setUserInfo(user);
                    mView.LoginSuccess(bean.getResult(), user, user.getPassword(), dialog);
                }
            }

            @Override
            protected void otherResultCodeHandle(int resultCode, String result) {
                // super runs first so the default handling still applies; code 106 adds the
                // nickname step on top of it.
                super.otherResultCodeHandle(resultCode, result);
                if (resultCode == CODE_NICKNAME_REPEAT) {
                    // mContext must be an Activity, because it is cast for startActivityForResult.
                    // The ThirdInfoBean carries this attempt's uid, avatar, converted gender,
                    // nickname and type.
                    Intent intent = new Intent(mContext, UpdateNicknameActivity.class);
                    intent.putExtra(UpdateNicknameActivity.THIRD_BEAN, new ThirdInfoBean(uid, headImg, gender, nickName, type));
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_UPDATE_NICKNAME);
                }
            }
        }.setLoadingDialog(dialog));
    }

    /**
     * 绑定手机号或修改昵称完成后，用保存的用户信息登录聊天
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_BIND_MOBILE || requestCode == REQUEST_UPDATE_NICKNAME)) {
            UserBean user = SharedPreferencesUtils.getUserInfo();
            if (user != null) {
                // No request ran here, so the result text and dialog are passed as null.
                mView.LoginSuccess(null, user, user.getPassword(), null);
            }
        }
    }
}
