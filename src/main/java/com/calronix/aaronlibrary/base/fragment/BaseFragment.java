/*
 * Base for fragments that inflate a layout from getContentLayoutId, then run findViews and init in
 * that order before returning the view, and that show toasts through the hosting BaseActivity.
 */
package com.calronix.aaronlibrary.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calronix.aaronlibrary.base.activity.BaseActivity;
import com.calronix.aaronlibrary.utils.ToastUtil;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every onCreateView so the toast helpers use the current host activity.
        this.mContext = getActivity();

        // The inflated view is kept in the field and reused, so findViews and init run again on
        // each onCreateView call and must cope with a view that is already set up.
        if (null == view) {
            view = inflater.inflate(getContentLayoutId(), container, false);
        }
        findViews(view);
        init();

        return view;
    }

    protected abstract int getContentLayoutId();

    /**
     * 查找view
     */
    protected abstract void findViews(View view);

    /**
     * 初始化组件
     */
    protected abstract void init();


    /**
     * 显示Toast提示
     *
     * @param content 显示内容
     */
    public void showToast(final String content) {
        // Toasts are silently dropped when the fragment is detached or its host is not a
        // BaseActivity; posting through runOnUiThread lets callers use this from background
        // threads.
        if (getActivity() == null || !(getActivity() instanceof BaseActivity)) {
            return;
        }

        ((BaseActivity) getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(mContext, content);
            }
        });

    }

    /**
     * 显示长Toast提示
     *
     * @param content 显示内容
     */
    public void showLongToast(final String content) {
        if (getActivity() == null || !(getActivity() instanceof BaseActivity)) {
            return;
        }

        ((BaseActivity) getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same checks and threading as showToast, with the long duration.
                ToastUtil.showLong(mContext, content);
            }
        });
    }


}
