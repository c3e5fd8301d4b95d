package com.bm.showbaselibrary.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Dialog on a layout: the view of getLayoutId() is inflated, set and bound (butterknife) when the
 * dialog is made, so callers may fill its views before show(); onCreateDialog runs at the first
 * show.
 */
public abstract class BaseDialog extends Dialog {

    protected View rootView;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    protected void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateDialog();
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初次显示时的初始化
     */
    protected abstract void onCreateDialog();
}
