/*
 * Two no-argument callbacks for the cancel and confirm buttons of an alert dialog.
 */
package com.bm.jszb.listeners;

public interface OnToastAlertDialogClickListener {

    /**
     * 取消按钮事件
     */
    void onCancelClick();

    /**
     * 确定按钮事件
     */
    void onConfirmClick();

}
