/*
 * Runs a three-page password change. Page 1 checks the typed old password against the stored one,
 * page 2 takes a new password that must differ from it, and page 3 confirms it before both are
 * sent to the server 3DES-encrypted. The current step is read from which page layout is visible,
 * and the show methods swap that visibility. On server success the stored user record gets the new
 * password, and the chat client logs out and back in with it. After a successful chat login the
 * activity finishes.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calronix.aaronlibrary.utils.ToastUtil;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.bean.multiple.RepetitionPasswordCheckBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IUpdatePasswordACB;
import com.bm.jszb.ui.presenter.UpdatePasswordAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.socks.library.KLog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件描述： 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity<IUpdatePasswordACB, UpdatePasswordAP> implements IUpdatePasswordACB {


    /**
     * The step is inferred from which page is visible. Each show method hides one page and shows
     * its neighbour.
     */
    @BindView(R.id.ll_page01)
    LinearLayout mPage01View;
    @BindView(R.id.ll_page02)
    LinearLayout mPage02View;
    @BindView(R.id.ll_page03)
    LinearLayout mPage03View;


    /**
     * 输入原始密码
     */
    @BindView(R.id.et_old_password)
    EditText mOldPasswordET;

    /**
     * 初次输入新密码
     */
    @BindView(R.id.et_new_password01)
    EditText mNewPasswordET01;

    /**
     * 二次确认输入新密码
     */
    @BindView(R.id.et_new_password02)
    EditText mNewPasswordET02;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public UpdatePasswordAP getPresenter() {
        return new UpdatePasswordAP();
    }

    @Override
    public IUpdatePasswordACB getIBaseConnect() {
        // The activity implements IUpdatePasswordACB itself and is returned as the view side for
        // the presenter.
        return UpdatePasswordActivity.this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        initData();

        // 第一步检查输入原密码
        new MultipleEditText().addItem(new PasswordCheckBean(mOldPasswordET)).bindView(findViewById(R.id.btn_page01_next));
        // 第二部检查输入的新密码，关键是检查新密码框里的密码是否符合规范
        new MultipleEditText().addItem(new PasswordCheckBean(mNewPasswordET01)).bindView(findViewById(R.id.btn_page02_next));
        // The confirmation step checks both new-password fields together rather than one field.
        new MultipleEditText().addItem(new RepetitionPasswordCheckBean(mNewPasswordET01,mNewPasswordET02))
                .bindView(findViewById(R.id.btn_add_competition));
    }

    private void initData() {
    }


    @Override
    public void back() {
        hideWindowSoft();
        // On page 1, back uses BaseActivity's default behaviour; on any other page it is handed to
        // the presenter.
        if (mPage01View.getVisibility() == View.VISIBLE)
            super.back();
        else
            mPresenter.back();
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @OnClick({R.id.btn_page01_next, R.id.btn_page02_next ,R.id.btn_add_competition})
    public void onClick(View view) {
        switch (view.getId()) {
            // 进行确认密码重新修改密码
            case R.id.btn_add_competition:
                //  检查框内密码输入一致性
                if (!mNewPasswordET01.getText().toString().trim().equals(mNewPasswordET02.getText().toString().trim())){
                    Toast.makeText(mContext,"两次密码不一样，请重新输入",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The token comes from the locally stored user record.
                UserBean userInfo = SharedPreferencesUtils.getUserInfo();
                String token = userInfo.getToken();
                // 新旧密码都以3des加密后提交
                String oldpassword = DESedeUtil.encrypt3DES(mOldPasswordET.getText().toString().trim().getBytes()).trim();
                String newpassword = DESedeUtil.encrypt3DES(mNewPasswordET02.getText().toString().trim().getBytes()).trim();
                changePassword(oldpassword, newpassword, token);
                break;

            //  第一也原密码检查
            case R.id.btn_page01_next:
                // 拿出来原来密码，3des解密
                String oldPw = DESedeUtil.decrypt3DES(SharedPreferencesUtils.getUserInfo().getPassword());
                // 输入第一行密码与3des加密登录密码对比
                if(mOldPasswordET.getText().toString().trim().equals(oldPw) ){
                    showPage02ByNext();
                }else {
                    ToastUtil.show(this, "您的密码有误，请重新输入");
                }
                break;


            case R.id.btn_page02_next:

                // 新密码不能与旧密码相同
                if (mOldPasswordET.getText().toString().trim().equals(mNewPasswordET01.getText().toString().trim())){
                    Toast.makeText(mContext,"新密码不能跟旧密码相同",Toast.LENGTH_SHORT).show();
                }else {
                    showPage03ByNext();
                }
                break;


            default:
                break;
        }
    }

    /**
     * 修改密码
     *
     * @param password 用户原始密码
     * @param newPassword 修改的新密码
     * @param token 标识
     */
    private void changePassword(String password, final String newPassword, String token) {
        // This dialog goes to NetCallBack through setLoadingDialog rather than being shown here.
        final ProcessDialog dialog = new ProcessDialog(mContext);
        RestClient.api().changePassword(password, newPassword,token)
                .enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        Toast.makeText(mContext, bean.getResult(), Toast.LENGTH_SHORT).show();
                        UserBean userBean = SharedPreferencesUtils.getUserInfo();
                        // newPassword is the encrypted string built in onClick. Storing it keeps
                        // the same encrypted form that page 1 decrypts on a later visit.
                        userBean.setPassword(newPassword);
                        SharedPreferencesUtils.setUserInfo(userBean);
                        // 当修改密码时，立即去退出环信上线，重置环信密码。再登录环信。否则无法登录环信
                        EMClient.getInstance().logout(true);
                        // 清除环信未读消息
                        CommonUtils.clearUnReadMsg();
                        // 等待环信重新登录
                        final ProcessDialog imDialog = new ProcessDialog(mContext);
                        // A second dialog covers the chat login, which runs after the first
                        // request has completed.
                        imDialog.show();

                        // The chat login uses the stored user id as the user name and the same
                        // encrypted password string that was just saved.
                        EMClient.getInstance().login(String.valueOf(SharedPreferencesUtils.getUserInfo().getId())
                                , newPassword, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                imDialog.dismiss();
                                // The activity finishes only after chat login succeeds. On error
                                // it stays open with a toast saying the password changed but chat
                                // login failed.
                                finish();
                                CommonUtils.updateUnReadMsg();

                            }

                            @Override
                            public void onError(int i, String s) {
                                imDialog.dismiss();
                                KLog.e("========s:" + s);
                                Toast.makeText(mContext, "密码已修改，聊天登录失败：" + s, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }.setLoadingDialog(dialog));
    }

    @Override
    public void setTitle(String title) {
        mTitleBarView.getmCenterTV().setText(title);
    }

    @Override
    public boolean isPage02Show() {
        // These report the visible page, and back() relies on that visibility to decide who
        // handles the back action.
        return mPage02View.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isPage03Show() {
        return mPage03View.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showPage02ByBack() {
        mPage03View.setVisibility(View.GONE);
        mPage02View.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPage02ByNext() {
        // Only this step changes the title. showPage03ByNext, showPage02ByBack and showPage01
        // leave it as it is.
        hideWindowSoft();
        // 重新更改标题
        String title = getString(R.string.title_update_password_title02);
        setTitle(title);
        mPage01View.setVisibility(View.GONE);
        mPage02View.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPage03ByNext() {
        hideWindowSoft();
        mPage03View.setVisibility(View.VISIBLE);
        mPage02View.setVisibility(View.GONE);
    }

    @Override
    public void showPage01() {
        // Only page 2 is hidden here, so this assumes page 3 is already hidden.
        mPage02View.setVisibility(View.GONE);
        mPage01View.setVisibility(View.VISIBLE);
    }
}
