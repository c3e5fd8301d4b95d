/*
 * Settings screen with two actions: opening BindAccountActivity for account security, and logging
 * out after a confirm dialog. Logout first passes a token check, then sends the server logout call
 * with a loading dialog. Only that call's onSuccess runs onLogoutSuccess, which wipes local
 * session state, sets RESULT_OK and leaves, so a caller started for result can react. If the
 * dialog is cancelled or no success arrives, local state is left as it was.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.Constant;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUtil;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置：账号与安全、退出登录。退出登录成功后以RESULT_OK返回
 */
public class MineSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    /**
     * No presenter or presenter connection; all work happens directly in the activity.
     */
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
        // Both views send their clicks to the single onClick below, which switches on the view id.
        findViewById(R.id.tv_account_safe).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account_safe:
                startActivity(new Intent(this, BindAccountActivity.class));
                break;
            case R.id.btn_logout:
                // Logout needs explicit confirmation; the cancel callback does nothing.
                new ToastAlertDialog.Builder()
                        .title("是否退出登录")
                        .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                            @Override
                            public void onCancelClick() {
                            }

                            @Override
                            public void onConfirmClick() {
                                logout();
                            }
                        })
                        .builder(this).show();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // Creating the CheckTokenUtil subclass starts the token check, and the request is sent
        // only from onCheckSuccess with the token it supplies.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().logout(token).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // Local state is cleared only after the server call reports success.
                        onLogoutSuccess();
                    }
                }.setLoadingDialog(new ProcessDialog(MineSettingActivity.this)));
            }
        };
    }

    /**
     * 清除本地用户、退出聊天、清空联系人与未读数
     */
    private void onLogoutSuccess() {
        // The stored current user is replaced by an empty UserBean.
        SharedPreferencesUtils.setUserInfo(new UserBean());
        // The true argument asks the chat SDK to also unbind the device's push token.
        EMClient.getInstance().logout(true);
        CommonUtils.clearUnReadMsg();
        // The login flag is kept by the chat module's SharedPreferencesUtil, not by the
        // SharedPreferencesUtils used for user info above.
        SharedPreferencesUtil.putBoolean(Constant.isLogin, false);
        ContactObserverManager.getInstance().clear();
        // setResult must come before the screen closes, or the caller gets the default cancelled
        // result.
        setResult(RESULT_OK);
        back();
    }
}
