package com.calronix.aaronlibrary.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the library's screens. The subclass sets its content itself and then finds its views
 * (findView) and sets them up (init); views found with findAndSetClickListener report to onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 布局文件
     */
    protected abstract int getContentLayoutId();

    /**
     * 查找 view
     */
    protected abstract void findView();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 查找 view 并把点击交给 onClick
     */
    protected View findAndSetClickListener(int id) {
        View view = findViewById(id);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 尺寸资源（px）
     */
    protected int getDimen(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
