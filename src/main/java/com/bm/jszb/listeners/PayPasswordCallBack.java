package com.bm.jszb.listeners;

/**
 * 支付密码回调
 */
public interface PayPasswordCallBack {
    /**
     * 回调
     * @param pwd
     */
    void onConfirmClick(final String pwd);

    /**
     * 返回按钮回调
     */
    void onBackClick();
}
