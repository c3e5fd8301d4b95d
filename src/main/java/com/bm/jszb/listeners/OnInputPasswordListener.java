/*
 * Callback that hands over the password once its input is finished.
 */
package com.bm.jszb.listeners;

public interface OnInputPasswordListener {

    /**
     * 输入完成密码
     */
    void onInputPasswordAlready(String password);
}
