package com.bm.showbaselibrary.basemvp;

import android.content.Context;
import android.content.Intent;

import com.bm.showbaselibrary.listeners.IActivityLifecycleCallBack;
import com.bm.showbaselibrary.listeners.ICommonLifecycleCallBack;
import com.bm.showbaselibrary.listeners.IFragmentLifecycleCallBack;

/**
 * Presenter base of every screen. The screen binds its IBaseConnectP2V and its Context through
 * attachView, then hands on its lifecycle calls, which do nothing here.
 */
public abstract class BasePresenter<V extends IBaseConnectP2V> implements ICommonLifecycleCallBack,
        IActivityLifecycleCallBack, IFragmentLifecycleCallBack {

    protected V mView;
    protected Context mContext;

    /**
     * 绑定 view 与 context
     */
    public void attachView(V mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroyView() {
    }
}
