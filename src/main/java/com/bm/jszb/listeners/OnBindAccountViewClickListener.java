/*
 * Callback for the bind or unbind view, passing the account and a flag.
 */
package com.bm.jszb.listeners;

public interface OnBindAccountViewClickListener {

    /**
     * 解除或绑定账号点击事件监听
     *
     *
     * @param account 账号
     */
    void onChangeViewClick(String account,boolean mFromString);
}
