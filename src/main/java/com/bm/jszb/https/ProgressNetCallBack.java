/*
 * NetCallBack base that shows a loading dialog as soon as it is constructed; NetCallBack.onFinish
 * dismisses it.
 */
package com.bm.jszb.https;

import android.app.Dialog;
import android.content.Context;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;

/**
 * 网络请求回调处理
 * <br> 请求期间显示加载对话框
 */
public abstract class ProgressNetCallBack<T extends BaseBean> extends NetCallBack<T> {
    public ProgressNetCallBack(Context context) {
        // A null context means no dialog is created or shown.
        if (context != null) {
            setLoadingDialog(new ProcessDialog(context));
        }
    }
    public ProgressNetCallBack(Dialog dialog) {
        if (dialog != null) {
            setLoadingDialog(dialog);
        }
    }
}
