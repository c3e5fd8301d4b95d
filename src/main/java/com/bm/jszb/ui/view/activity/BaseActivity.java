/*
 * Base for the app's activities. onCreate runs a fixed order: register with ActivityManager,
 * initStatusBar, setContentView, ButterKnife binding, title bar lookup, presenter attach,
 * initIntent, then onBindView. Each lifecycle callback is forwarded to the presenter when there is
 * one. toLoginActivity starts login for result, and the answer arrives as onLoginSuccess or
 * onLoginFail. Pages that return true from hasWindowSoft hide the keyboard on touches outside the
 * focused text view.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.launch.LoginActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.basemvp.IBaseView;
import com.bm.showbaselibrary.listeners.OnTitleBarListener;
import com.bm.showbaselibrary.utils.ActivityManager;
import com.bm.showbaselibrary.widget.TitleBarView;

import butterknife.ButterKnife;

/**
 * 页面基类：布局、ButterKnife绑定、标题栏、Presenter的创建与生命周期转发，并登记到ActivityManager的栈中
 */
public abstract class BaseActivity<IBaseConnect extends IBaseConnectP2V, Presenter extends BasePresenter<IBaseConnect>>
        extends AppCompatActivity implements IBaseView<IBaseConnect, Presenter>, IBaseConnectP2V, OnTitleBarListener {

    /**
     * toLoginActivity打开登录页时的请求码，登录结果回到onLoginSuccess / onLoginFail
     */
    protected static final int REQUEST_CODE_LOGIN = 0x4C4F;

    /**
     * Null when getPresenter returns null; every forwarding call checks for that.
     */
    protected Presenter mPresenter;
    protected Context mContext;
    /**
     * Null when the layout has no title_bar_view_id or that view is not a TitleBarView.
     */
    protected TitleBarView mTitleBarView;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered here and removed in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        initStatusBar();
        setContentView(getLayoutId());
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        View titleBar = findViewById(R.id.title_bar_view_id);
        if (titleBar instanceof TitleBarView) {
            mTitleBarView = (TitleBarView) titleBar;
            mTitleBarView.setOnTitleBarListener(this);
        }
        // The presenter is attached before initIntent and onBindView, so both can use it.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(getIBaseConnect(), this);
        }
        initIntent(getIntent());
        onBindView(savedInstanceState);
    }

    /**
     * 设置内容布局之前调用（状态栏、窗口特性）
     */
    protected void initStatusBar() {
    }

    /**
     * onBindView之前读取启动页面的Intent，Presenter此时已绑定
     */
    protected void initIntent(Intent intent) {
    }

    /**
     * toLoginActivity打开的登录页登录成功后回调
     */
    protected void onLoginSuccess() {
    }

    /**
     * toLoginActivity打开的登录页未登录就返回时回调
     */
    protected void onLoginFail() {
    }

    /**
     * 当前登录用户的token，未登录时为空
     */
    public String getToken() {
        return App.getInstance().getToken();
    }

    @Override
    public void toLoginActivity() {
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onLeftViewClick(TextView mLeftView) {
        // By default the left title button finishes the page through back().
        back();
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
    }

    /**
     * 页面有输入框时返回true：点在输入框以外的地方收起软键盘
     */
    protected boolean hasWindowSoft() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and only when hasWindowSoft is true.
        if (hasWindowSoft() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            // An EditText counts here because it is a TextView; touches inside its bounds leave
            // the keyboard open.
            if (focus instanceof TextView && !isTouchInView(focus, ev)) {
                hideWindowSoft();
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses screen coordinates with inclusive edges. For example, a view at (100, 200) that is 300
     * wide and 50 high accepts x from 100 to 400 and y from 200 to 250.
     */
    private boolean isTouchInView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * 收起软键盘
     */
    public void hideWindowSoft() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPresenter != null) mPresenter.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login result is handled first and then still forwarded, so the presenter also sees
        // REQUEST_CODE_LOGIN.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess();
            } else {
                onLoginFail();
            }
        }
        if (mPresenter != null) mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and the page leaves the ActivityManager stack before
        // super.onDestroy runs.
        if (mPresenter != null) mPresenter.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
