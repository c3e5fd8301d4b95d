package com.bm.jszb.listeners;

import android.view.View;

/**
 * @param <T> 用于携带相关Bean对象
 */
public interface IBaseConfirmDialogListener<T> {
    /**
     * 根据业务逻辑 IBaseConfirmDialogListener<T> T为需要携带到dialog中的参数
     *
     * @param t    T 泛型参数 需要回调给callback的参数对象
     * @param view 要改变view的状态
     * @param args 扩展字段
     */
    void onConfirmClick(T t, View view, Object... args);
}
