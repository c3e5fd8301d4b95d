/*
 * Screen where the user picks a nickname and then completes a login that also carries the profile
 * data (key, gender, header, type) received in a ThirdInfoBean extra. onBindView reads that bean,
 * and the button click validates the typed name before calling the login endpoint with it and the
 * push registration id. onUpdateSuccess then either saves the user and returns OK, or sends the
 * user on to BindMobileActivity. That screen's result is passed straight back to this screen's
 * caller in onActivityResult.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ThirdInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.mine.BindMobileActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.DeleteEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.message.PushAgent;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateNicknameActivity extends BaseActivity{

    /**
     * Extra key for the ThirdInfoBean that onClick reads key, nickname, gender, header and type
     * from.
     */
    public static final String THIRD_BEAN = "THIRD_BEAN";
    @BindView(R.id.tv_count)
    TextView mCountView;
    @BindView(R.id.et_input)
    DeleteEditText mInputView;

    private ThirdInfoBean mBean;
    /**
     * Request code for BindMobileActivity; onActivityResult matches on it to forward that screen's
     * result.
     */
    public static final int REQUEST_BIND_MOBILE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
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
        mBean = getIntent().getParcelableExtra(THIRD_BEAN);
        // Hands mCountView to the input widget rather than updating it from this activity.
        mInputView.setBindTV(mCountView);
    }

    @OnClick(R.id.btn_add_competition)
    public void onClick(View view) {
        // The text is trimmed, so a name made only of spaces counts as empty and the click is
        // ignored without a message.
        final String newNickname = mInputView.getInputView().getText().toString().trim();
        if(TextUtils.isEmpty(newNickname)) {
            return;
        }
        // The push registration id is sent with the login; while it is still empty no request is
        // made and a toast is shown instead.
        String pushId = PushAgent.getInstance(this).getRegistrationId();
        if(TextUtils.isEmpty(pushId)) {
            ToastUtils.show("网络异常，请稍后再试");
            return;
        }
        // The length rule lives in DeleteEditText.checkLimit; this code only acts on its answer.
        if(!mInputView.checkLimit()) {
            ToastUtils.show("昵称字数应小于10");
            return;
        }
        // A name equal to the one already in the bean is rejected before any request, separately
        // from the server-side check handled below.
        if(newNickname.equals(mBean.getmNickname())) {
            ToastUtils.show("昵称重复，请重新设置");
            return;
        }
        // Gender and type are held as strings in the bean and parsed with Integer.valueOf for the
        // request.
        RestClient.api().login(mBean.getKey(), newNickname, Integer.valueOf(mBean.getmGender()),
                mBean.getmHeader(), Integer.valueOf(mBean.getType()), pushId)
                .enqueue(new NetCallBack<BaseBean<UserBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> baseBean) {
                UserBean userBean = baseBean.getData();
                onUpdateSuccess(userBean);
            }

            @Override
            protected void otherResultCodeHandle(int resultCode, String errorMessage) {
                // The base handling runs for every code first; only 106 adds its own toast.
                super.otherResultCodeHandle(resultCode, errorMessage);
                // 106: nickname already in use
                if(resultCode == 106) {
                    ToastUtils.show("昵称重复，请重新设置");
                }
            }
        }.setLoadingDialog(new ProcessDialog(UpdateNicknameActivity.this)));

    }

    private void onUpdateSuccess(UserBean userBean) {
        // An empty bindmobile sends the user to BindMobileActivity with the UserBean, and nothing
        // is saved here; this screen closes only when that screen returns.
        if(TextUtils.isEmpty(userBean.getBindmobile())){
            Intent intent = new Intent(this, BindMobileActivity.class);
            intent.putExtra("is_regrister_bind_mobile",true);
            intent.putExtra("IS_BIND_MOBILE", false);
            intent.putExtra("USER_INFO", userBean);
            startActivityForResult(intent, REQUEST_BIND_MOBILE);
        } else {
            // The password is copied into thirdPassword before the user is stored in shared
            // preferences.
            userBean.setThirdPassword(userBean.getPassword());
            SharedPreferencesUtils.setUserInfo(userBean);
            setResult(Activity.RESULT_OK);
            back();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever BindMobileActivity returns, cancel included, is relayed unchanged to this
        // screen's caller, and this screen closes.
        if(requestCode == REQUEST_BIND_MOBILE) {
            setResult(resultCode, data);
            back();
        }
    }
}
