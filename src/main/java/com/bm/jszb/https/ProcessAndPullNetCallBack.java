/*
 * NetCallBack base that attaches a pull-to-refresh view, and optionally a loading dialog, at
 * construction, and ends the refresh with an error on every failure.
 */
package com.bm.jszb.https;

import android.app.Dialog;
import android.content.Context;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.widgets.PullToRefreshBase;

import retrofit2.Call;

/**
 * 网络请求回调处理
 * <br> 带加载对话框与下拉刷新控件，请求失败时结束刷新
 */
public abstract class ProcessAndPullNetCallBack<T extends BaseBean> extends NetCallBack<T> {
    public ProcessAndPullNetCallBack(PullToRefreshBase pullToRefreshBase) {
        if (pullToRefreshBase != null) {
            setPullToRefresh(pullToRefreshBase);
        }
    }


    /**
     * Creates a new ProcessDialog for the context, which setLoadingDialog shows at once.
     */
    public ProcessAndPullNetCallBack(Context context, PullToRefreshBase pullToRefreshBase) {
        this(new ProcessDialog(context), pullToRefreshBase);
    }

    public ProcessAndPullNetCallBack(Dialog dialog,PullToRefreshBase pullToRefreshBase) {
        this(pullToRefreshBase);
        if (dialog != null) {
            setLoadingDialog(dialog);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call,t);
        // Runs after the base class has shown any toast and called onFinish.
        if (mRefreshView02!=null){
            mRefreshView02.finishByError();
        }
    }
}
