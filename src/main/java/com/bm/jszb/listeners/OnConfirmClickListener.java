package com.bm.jszb.listeners;

import android.view.View;

/**
 * 说明: 确定单击回调接口
 */
public interface OnConfirmClickListener {
    /**
     * 确定单击事件;
     *
     * @param view 要改变view的状态
     * @param args 扩展字段
     */
    void onConfirmViewClick(View view, Object... args);
}
