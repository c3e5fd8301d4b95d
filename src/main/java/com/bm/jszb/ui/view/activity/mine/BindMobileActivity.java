/*
 * Runs the screen that binds a phone number to the account, or replaces the bound number,
 * depending on the IS_BIND_MOBILE extra. onBindView reads the launch extras, tells the presenter
 * which mode applies, and attaches MultipleEditText input checks to each action view. Clicks go
 * through onClick to presenter calls that carry the user's token. The presenter moves between the
 * three page layouts through showChangePage, showBindMobile and showRelieveByBack, and ends the
 * flow through onBindSuccess. Back presses go through the presenter first. If the screen was
 * opened right after registration, leaving it shows a continue-or-abandon dialog.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.multiple.AuthCodeEditTextCheckBean;
import com.bm.jszb.bean.multiple.CountDownMobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.MobileEditTextCheckBean;
import com.bm.jszb.bean.multiple.PasswordCheckBean;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.connectp2v.IBindMobileACB;
import com.bm.jszb.ui.presenter.BindMobileAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.jszb.utils.SharedPreferencesUtils;

import java.util.Locale;

public class BindMobileActivity extends BaseActivity<IBindMobileACB, BindMobileAP> implements IBindMobileACB {

    /**
     * Result extra key under which onBindSuccess returns the newly bound number.
     */
    public static final String CHANGE_MOBILE = "CHANGE_MOBILE";
    /**
     * Boolean launch extra; true means a number is already bound and the two-page change flow is
     * used.
     */
    public static final String IS_BIND_MOBILE = "IS_BIND_MOBILE";
    /**
     * 是否是注册后绑定手机号
     */
    public static final String IS_REGRISTER_BIND_MOBILE = "is_regrister_bind_mobile";
    /**
     * Launch extra key for the parcelable UserBean whose token and bound number are sent with the
     * requests.
     */
    public static final String USER_INFO = "USER_INFO";
    @BindView(R.id.ll_page01)
    LinearLayout mPageBind;
    @BindView(R.id.ll_page02)
    LinearLayout mPageChangeBind01;
    @BindView(R.id.ll_page03)
    LinearLayout mPageChangeBind02;


    @BindView(R.id.et_mobile)
    EditText mBindET;
    @BindView(R.id.tv_get_auth_code)
    TextView mBindCountDownTV;
    @BindView(R.id.et_auth_code)
    EditText mBindAuthCodeET;
    @BindView(R.id.et_password)
    EditText mBindPasswordET;

    @BindView(R.id.et_old_mobile)
    EditText mChangeOldMobileET;
    @BindView(R.id.et_old_mobile_auth_code)
    EditText mChangeOldAuthCodeET;

    @BindView(R.id.et_change_mobile)
    EditText mChangeNewMobileET;
    @BindView(R.id.et_change_auth_code)
    EditText mChangeNewAuthCodeET;


    /**
     * Set from the launch extra. It selects bind or change mode and is exposed to the presenter
     * through isBindMobile.
     */
    private boolean isBind;
    private boolean isRegisterBindMobile;

    /**
     * Read from the launch extra, not from SharedPreferences, so every request uses the token the
     * launcher supplied.
     */
    private UserBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public BindMobileAP getPresenter() {
        return new BindMobileAP();
    }

    @Override
    public IBindMobileACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // When the extra is absent it defaults to false, so the plain bind flow is shown.
        isBind = getIntent().getBooleanExtra(IS_BIND_MOBILE, false);
        isRegisterBindMobile = getIntent().getBooleanExtra(IS_REGRISTER_BIND_MOBILE, false);
        // The presenter is told the mode before the views are configured below.
        mPresenter.initFunctionView(isBind);
        bean = getIntent().getParcelableExtra(USER_INFO);
        if (isBind) {
            // Only the old-number prompt uses the stored user info. The old-number field shows a
            // sentence built around the stored bound number after
            // CommonUtils.changeMobileForCenterStar, rather than an editable number.
            String mobile = SharedPreferencesUtils.getUserInfo().getBindmobile();
            String handleMobile = CommonUtils.changeMobileForCenterStar(mobile);
            mChangeOldMobileET.setText(String.format(Locale.CHINESE, "向%s发送验证码", handleMobile));
        }


        // In change mode, three check groups are set up. The next button depends on the old-number
        // code, the new-number code button depends on the new number, and the confirm button
        // depends on the new number plus its code.
        if (isBind) {
            // old mobile
            new MultipleEditText().addItem(new AuthCodeEditTextCheckBean(mChangeOldAuthCodeET))
                    .bindView(findViewById(R.id.btn_next));

            // new Mobile
            new MultipleEditText().addItem(
                    new CountDownMobileEditTextCheckBean(mChangeNewMobileET, getString(R.string.tv_get_auth_code)))
                    .bindView(findViewById(R.id.tv_change_get_auth_code));

            // 更换
            new MultipleEditText().addItem(new MobileEditTextCheckBean(mChangeNewMobileET))
                    .addItem(new AuthCodeEditTextCheckBean(mChangeNewAuthCodeET))
                    .bindView(findViewById(R.id.btn_confirm02));
        } else {
            // The title is replaced only in bind mode; change mode keeps the title from the
            // layout.
            mTitleBarView.getmCenterTV().setText("绑定手机号");

            // bind mobile
            new MultipleEditText().addItem(
                    new CountDownMobileEditTextCheckBean(mBindET, getString(R.string.tv_get_auth_code)))
                    .bindView(mBindCountDownTV);

            // Final bind needs three valid inputs: mobile, auth code and password, all checked
            // together for the submit button.
            new MultipleEditText().addItem(new MobileEditTextCheckBean(mBindET))
                    .addItem(new AuthCodeEditTextCheckBean(mBindAuthCodeET))
                    .addItem(new PasswordCheckBean(mBindPasswordET))
                    .bindView(findViewById(R.id.btn_add_competition));
        }

    }

    /**
     * Leaving is considered only when presenter.back() returns true. Otherwise the presenter has
     * handled the press itself.
     */
    @Override
    public void back() {
        if (mPresenter.back()) {
            if (isRegisterBindMobile) {
                showRegisterHintDialog();
            } else {
                super.back();
            }
        }
    }

    /**
     * Dispatches on view id. The first argument to getAuthCode is 1 for the bind number, 2 for the
     * old number and 3 for the new number.
     */
    @OnClick({R.id.btn_add_competition, R.id.btn_confirm02, R.id.btn_next, R.id.tv_old_mobile_get_auth_code, R.id
            .tv_change_get_auth_code, R.id.tv_get_auth_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_competition:
                // The password is encrypted with 3DES over its default-charset bytes and trimmed
                // before it is sent together with mobile, code and user bean.
                mPresenter.bindMobileByPassword(CommonUtils.getEditTextContent(mBindET), DESedeUtil
                        .encrypt3DES(CommonUtils.getEditTextContent(mBindPasswordET).getBytes()).trim(),
                        CommonUtils.getEditTextContent(mBindAuthCodeET), bean);
                break;
            case R.id.tv_get_auth_code:
                mPresenter.getAuthCode(1, CommonUtils
                        .getEditTextContent(mBindET), mBindCountDownTV,bean.getToken());
                break;
            case R.id.tv_old_mobile_get_auth_code:
                // old mobile
                mPresenter.getAuthCode(2, bean.getBindmobile(),
                        (TextView) v
                        ,bean.getToken());
                break;
            case R.id.btn_next:
                // old mobile unbind
                new CheckTokenUtil(BindMobileActivity.this) {
                    @Override
                    public void onCheckSuccess(String token, BaseActivity mActivity) {
                        mPresenter.unbindOld(bean.getBindmobile(), CommonUtils.getEditTextContent(mChangeOldAuthCodeET)
                        ,token);
                    }
                };
                break;
            case R.id.tv_change_get_auth_code:
                // new mobile
                mPresenter.getAuthCode(3, CommonUtils
                        .getEditTextContent(mChangeNewMobileET), (TextView) v,bean.getToken());
                break;
            case R.id.btn_confirm02:
                // Submits the new number and its code with the fixed value 2 and the bean's token.
                mPresenter.bindMobile(CommonUtils.getEditTextContent(mChangeNewMobileET), CommonUtils
                        .getEditTextContent(mChangeNewAuthCodeET), 2,bean.getToken());
                break;
            default:
                break;
        }
    }

    /**
     * Returning true opts this screen into the base activity's soft-keyboard handling.
     */
    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    /**
     * Switches from the bind page to the first change page, which verifies the old number.
     */
    @Override
    public void showChangePage() {
        mPageBind.setVisibility(View.GONE);
        mPageChangeBind01.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isBindMobile() {
        return isBind;
    }

    /**
     * Returns RESULT_OK with the new number under CHANGE_MOBILE and closes the screen.
     */
    @Override
    public void onBindSuccess(String mobileNum) {
        Intent intent = new Intent();
        intent.putExtra(CHANGE_MOBILE, mobileNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Moves forward from the old-number page to the new-number page.
     */
    @Override
    public void showBindMobile() {
        mPageChangeBind02.setVisibility(View.VISIBLE);
        mPageChangeBind01.setVisibility(View.GONE);
    }

    /**
     * Moves back from the new-number page to the old-number page.
     */
    @Override
    public void showRelieveByBack() {
        mPageChangeBind02.setVisibility(View.GONE);
        mPageChangeBind01.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the presenter tell which change page is showing, based on whether the third page is
     * visible.
     */
    @Override
    public boolean isChangePage02() {
        return mPageChangeBind02.getVisibility() == View.VISIBLE;
    }


    /**
     * Shown instead of closing when the screen was opened right after registration. Cancelling
     * abandons registration, and confirming keeps the user here.
     */
    private void showRegisterHintDialog() {
        ToastAlertDialog dialog =
                new ToastAlertDialog.Builder().cancelViewContent("放弃注册").confirmViewContent("继续完成")
                        .title("马上绑定手机号，即可完成注册")
                        .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                            @Override
                            public void onCancelClick() {
                                setResult(RESULT_CANCELED);
                                // Saving an empty UserBean replaces the stored user info before
                                // the screen closes with RESULT_CANCELED.
                                SharedPreferencesUtils.setUserInfo(new UserBean());
                                finish();
                            }

                            // This is intentionally empty, so the user stays on the binding
                            // screen.
                            @Override
                            public void onConfirmClick() {

                            }
                        }).builder(this);
        dialog.show();
    }
}
