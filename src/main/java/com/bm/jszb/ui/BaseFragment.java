/*
 * Base for MVP fragments. onCreateView inflates the layout, binds views, creates and attaches the
 * Presenter, then calls onBindView, so subclass setup can use both the views and the presenter.
 * After that, each lifecycle callback is forwarded to the presenter when there is one.
 * onVisibleToUser fires once the fragment is both visible and has a view, whichever happens last.
 * toLoginActivity starts login for a result, and a RESULT_OK reply calls logSuccess.
 */
package com.bm.jszb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.jszb.App;
import com.bm.jszb.ui.view.activity.launch.LoginActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.basemvp.IBaseView;

import butterknife.ButterKnife;

/**
 * Fragment基类：布局、ButterKnife绑定、Presenter的创建与生命周期转发
 */
public abstract class BaseFragment<IBaseConnect extends IBaseConnectP2V, Presenter extends BasePresenter<IBaseConnect>>
        extends Fragment implements IBaseView<IBaseConnect, Presenter>, IBaseConnectP2V {

    /**
     * toLoginActivity打开登录页时的请求码，登录成功后回到logSuccess
     */
    protected static final int REQUEST_CODE_LOGIN = 0x4C46;

    protected Presenter mPresenter;
    protected Context mContext;
    protected View mRootView;

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // The presenter talks to the view through getIBaseConnect rather than through this
            // fragment directly.
            mPresenter.attachView(getIBaseConnect(), mContext);
        }
        onBindView(savedInstanceState);
        // Set after onBindView so onVisibleToUser never runs before subclass setup.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            onVisibleToUser();
        }
        return mRootView;
    }

    /**
     * setUserVisibleHint can arrive before the view exists. This flag defers the callback to
     * onCreateView, which checks the hint itself.
     */
    private boolean isViewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires each time the page becomes visible again, not only the first time.
        if (isVisibleToUser && isViewCreated) {
            onVisibleToUser();
        }
    }

    /**
     * 页面（布局已创建）对用户可见时回调，如ViewPager切换到本页
     */
    protected void onVisibleToUser() {
    }

    /**
     * toLoginActivity打开的登录页登录成功后回调
     */
    protected void logSuccess() {
    }

    /**
     * 当前登录用户的token，未登录时为空
     */
    public String getToken() {
        return App.getInstance().getToken();
    }

    @Override
    public void toLoginActivity() {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled login, skips logSuccess. The presenter still
        // receives every result, the login result included.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == android.app.Activity.RESULT_OK) {
            logSuccess();
        }
        if (mPresenter != null) mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a hint arriving while the view is gone does nothing, and a recreated
        // view fires onVisibleToUser again.
        isViewCreated = false;
        if (mPresenter != null) mPresenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }
}
