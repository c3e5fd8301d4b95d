/*
 * Shows and changes which login accounts the user has linked: a phone row plus three third-party
 * rows (WeChat, QQ and the mBindSign row backed by the Weibo flag). The state comes from the
 * stored UserBean, where a flag of 0 means bound and 1 means unbound. Tapping a bound row asks for
 * confirmation and then changes the phone number or has the presenter unbind. An unbound
 * third-party row is sent to the presenter, whose authorization result returns through onComplete
 * into thirdAuthSuccess. Server success updates both the row and the stored user info. Phone
 * changes come back through onActivityResult.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnBindAccountViewClickListener;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.connectp2v.IBindAccountACB;
import com.bm.jszb.ui.presenter.BindAccountAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.BindAccountView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 编辑个人信息(绑定，解绑账号)
 */

public class BindAccountActivity extends BaseActivity<IBindAccountACB, BindAccountAP> implements IBindAccountACB,
        OnBindAccountViewClickListener, UMAuthListener {
    @BindView(R.id.bav_mobile)
    BindAccountView mBindMobile;
    @BindView(R.id.bav_wechat)
    BindAccountView mBindWeChat;
    @BindView(R.id.bav_qq)
    BindAccountView mBindQQ;
    @BindView(R.id.bav_sign)
    BindAccountView mBindSign;

    /**
     * Loaded in onBindView, sent to BindMobileActivity as "USER_INFO", and reloaded from storage
     * when a phone change returns.
     */
    private UserBean bean;
    private ToastAlertDialog mToastDialog;
    /**
     * Set to true only by setUpView when the phone row is shown as bound; it gates the
     * password-update row.
     */
    private boolean isBindMobile = false;

    /**
     * 100 is used when no phone is bound yet and 101 when changing an existing number;
     * onActivityResult handles both the same way.
     */
    public static final int REQUEST_BIND_MOBILE = 100;
    public static final int REQUEST_UNBIND_MOBILE = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public BindAccountAP getPresenter() {
        return new BindAccountAP();
    }

    @Override
    public IBindAccountACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        bindListener();
        bean = SharedPreferencesUtils.getUserInfo();
        setUpView(mBindSign, null, bean.getBindWeibo());
        setUpView(mBindWeChat, null, bean.getBindWeichat());
        setUpView(mBindQQ, null, bean.getBindQQ());
        // The phone has no separate flag, so an empty number maps to 1 (unbound, shows "未绑定") and
        // any other number maps to 0.
        setUpView(mBindMobile, bean.getBindmobile(),
                TextUtils.isEmpty(bean.getBindmobile()) ? 1 : 0);
    }

    private void bindListener() {
        mBindMobile.setOnBindAccountViewClickListener(this);
        mBindWeChat.setOnBindAccountViewClickListener(this);
        mBindQQ.setOnBindAccountViewClickListener(this);
        mBindSign.setOnBindAccountViewClickListener(this);
    }

    /**
     * flag 0 means bound. On the phone row the label is the number itself, otherwise "未绑定". Other
     * rows show "已绑定" or "未绑定". The boolean passed to the row is true only for flag 0.
     */
    private void setUpView(BindAccountView view, String content, int flag) {
        String itemValue;
        if (view == mBindMobile) {
            itemValue = flag == 0 ? content : "未绑定";
            if (flag == 0) {
                isBindMobile = true;
            }
        } else {
            itemValue = flag == 0 ? "已绑定" : "未绑定";
        }

        view.setUpView(itemValue, flag == 0);
    }

    /**
     * 绑定，解绑账号
     *
     * @param account 账号
     * @param isBind  是否绑定
     */
    @Override
    public void onChangeViewClick(String account, boolean isBind) {
        // account is matched against the phone label resource to tell the phone row from the
        // third-party rows. A bound row of either kind goes to the confirm dialog, an unbound
        // phone opens BindMobileActivity in bind mode, and an unbound third-party row starts the
        // presenter's bind flow.
        String mobile = getString(R.string.tv_bind_mobile);
        if (isBind) {
            showUnbindAccountDialog(account);
        } else if (mobile.equals(account)) {
            onBindMobile(false);
        } else {
            mPresenter.onBindThirdAccount(this, account, this);
        }
    }

    @OnClick({R.id.prt_update_password, R.id.prt_appeal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prt_update_password:
                // A password change requires a bound phone; otherwise only a toast is shown.
                if (isBindMobile) {
                    startActivity(new Intent(this, UpdatePasswordActivity.class));
                } else {
                    ToastUtils.show("未绑定手机号，请先绑定手机号");
                }
                break;
            case R.id.prt_appeal:
                startActivity(new Intent(this, UserAppealActivity.class));
                break;
        }
    }

    /**
     * 解绑
     *
     * @param type 账号类型
     */
    private void showUnbindAccountDialog(String type) {
        String title;
        // For the phone the prompt asks about changing the number rather than unbinding. Other
        // types are inserted into the toast_need_unbind format.
        if (type.equals(getResources().getString(R.string.tv_bind_mobile))) {
            title = "是否更换手机号";
        } else {
            title = String.format(Locale.CHINESE, getResources().getString(R.string.toast_need_unbind),
                    type);
        }

        showDialogAtContent(title, type);
    }

    @Override
    public void showDialogAtContent(String title, final String type) {
        // An empty or null title shows no dialog, so nothing happens.
        if (!TextUtils.isEmpty(title)) {
            mToastDialog = new ToastAlertDialog.Builder().onTextViewClickListener(new OnToastAlertDialogClickListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // On confirm, the phone row opens BindMobileActivity with isBind true (request
                    // 101), and any other type is handed to the presenter to unbind.
                    if (type.equals(getString(R.string.tv_bind_mobile))) {
                        onBindMobile(true);
                    } else {
                        mPresenter.onUnbindAccount(type);
                    }
                }
            }).builder(this);
            mToastDialog.showAtTitle(title);
        }
    }

    @Override
    public void onBindMobile(boolean isBind) {
        // For example, isBind true gives 101 and false gives 100.
        int requestCode = isBind ? REQUEST_UNBIND_MOBILE : REQUEST_BIND_MOBILE;
        startActivityForResult(new Intent(this, BindMobileActivity.class)
                .putExtra("IS_BIND_MOBILE", isBind)
                .putExtra("USER_INFO", bean), requestCode);
    }

    @Override
    public void thirdAuthSuccess(final SHARE_MEDIA type, String openId) {

        // The platform is turned into the server's numeric type. With no token the bind request is
        // skipped silently.
        int flag = CommonUtils.getAuthType(type);
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().bindThird(openId, flag, token).enqueue(new NetCallBack<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                    // Rereads the stored user info, marks the matching platform 0 (bound),
                    // refreshes its row and saves the info back. Any other platform leaves the
                    // flags unchanged but is still saved.
                    UserBean userInfo = SharedPreferencesUtils.getUserInfo();
                    if (type == SHARE_MEDIA.QQ) {
                        userInfo.setBindQQ(0);
                        setUpView(mBindQQ, null, 0);
                    } else if (type == SHARE_MEDIA.WEIXIN) {
                        userInfo.setBindWeichat(0);
                        setUpView(mBindWeChat, null, 0);
                    } else if (type == SHARE_MEDIA.SINA) {
                        userInfo.setBindWeibo(0);
                        setUpView(mBindSign, null, 0);
                    }
                    SharedPreferencesUtils.setUserInfo(userInfo);
                }
            }.setLoadingDialog(new ProcessDialog(this)));
        }
    }

    @Override
    public void onUnbindThird(final int flag) {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().unbindThird(flag, token).enqueue(new NetCallBack<BaseBean>() {
                @Override
                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                    UserBean userInfo = SharedPreferencesUtils.getUserInfo();
                    // Flag 1 is QQ, 2 is WeChat and 3 is the Weibo-backed mBindSign row; each is
                    // set to 1 (unbound) in both the row and storage. Any other flag only resaves
                    // the user info.
                    if (flag == 1) {
                        setUpView(mBindQQ, null, 1);
                        userInfo.setBindQQ(1);
                    } else if (flag == 2) {
                        setUpView(mBindWeChat, null, 1);
                        userInfo.setBindWeichat(1);
                    } else if (flag==3){
                        setUpView(mBindSign, null, 1);
                        userInfo.setBindWeibo(1);
                    }

                    SharedPreferencesUtils.setUserInfo(userInfo);
                }
            }.setLoadingDialog(new ProcessDialog(this)));
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The "uid" entry of the authorization result is used as the openId for the bind request.
        String openId = map.get("uid");
        thirdAuthSuccess(share_media, openId);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from either phone request is handled. The user info is reread from
        // storage, the returned "CHANGE_MOBILE" number replaces the phone, and the row is shown
        // bound (flag 0), which also sets isBindMobile.
        if (resultCode == RESULT_OK) {
            if ((requestCode == REQUEST_BIND_MOBILE) || (requestCode == REQUEST_UNBIND_MOBILE)) {
                String mobile = data.getStringExtra("CHANGE_MOBILE");
                bean = SharedPreferencesUtils.getUserInfo();
                bean.setBindmobile(mobile);
                setUpView(mBindMobile, mobile, 0);
                SharedPreferencesUtils.setUserInfo(bean);
            }
        }
    }
}
