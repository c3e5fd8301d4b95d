/*
 * Lets the user edit their nickname. The input is prefilled from the stored user record and linked
 * to a count view. Tapping the title bar's right view validates the name and sends it to the
 * server. On success the name is written back to the stored record and returned to the caller
 * under UPDATE_NICKNAME with RESULT_OK. Both presenter hooks return null.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.DeleteEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述： 更改用户名
 */
public class UpdateUserNameActivity extends BaseActivity {

    @BindView(R.id.et_input)
    DeleteEditText mInputView;

    @BindView(R.id.tv_count)
    TextView mCountView;

    /**
     * This is the intent extra key that carries the new nickname back to the starting activity.
     */
    public static final String UPDATE_NICKNAME = "UPDATE_NICKNAME";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_name;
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

        UserBean userBean = SharedPreferencesUtils.getUserInfo();

        mInputView.setBindTV(mCountView);

        // 无用户信息时显示默认昵称
        if (userBean != null) {
            mInputView.setContent(userBean.getNickName());
        } else {
            mInputView.setContent("卖报的小行家");
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);

        UserBean userBean = SharedPreferencesUtils.getUserInfo();
        // Without a stored user there is no token, so the tap does nothing.
        if (userBean == null)
            return;
        String token = userBean.getToken();
        final String userName = mInputView.getInputView().getText().toString().trim();

        // An empty or whitespace-only name is ignored without any message. A non-empty name must
        // also pass checkLimit, or a toast shows the limit.
        if (!TextUtils.isEmpty(userName)) {
            if (mInputView.checkLimit())
                updateUserName(userName, token);
            else
                ToastUtils.show("昵称字数应小于10");
        }
    }

    /**
     * 修改昵称
     *
     * @param userName 修改后的名字
     * @param token    用户标识
     */
    private void updateUserName(final String userName, String token) {
        RestClient.api().updateUserName(userName, token)
                .enqueue(new NetCallBack<BaseBean<UserBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                        // The stored record is read again here instead of reusing the one from
                        // onRightViewClick. Only the nickname changes before it is saved back.
                        UserBean result = SharedPreferencesUtils.getUserInfo();
                        // 让新名字存进sharePerferences里面
                        result.setNickName(userName);
                        SharedPreferencesUtils.setUserInfo(result);

                        Intent intent = new Intent();
                        intent.putExtra(UPDATE_NICKNAME, userName);
                        // The result is set before back() so that it is already in place for the
                        // caller.
                        setResult(RESULT_OK, intent);
                        back();
                    }

                    @Override
                    protected void otherResultCodeHandle(int resultCode, String message) {
                        // Codes other than 201 get only the base handling called above.
                        super.otherResultCodeHandle(resultCode, message);
                        // 返回码201时提示服务器返回的消息
                        if (resultCode == 201)
                            ToastUtils.show(message);
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }


    @Override
    protected boolean hasWindowSoft() {
        return true;
    }
}
