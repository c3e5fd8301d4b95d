package com.bm.jszb.listeners;

/**
 * 说明: 零钱支付和按钮的点击接口
 */
public interface OnPayClickListener<T> {


    /**
     * 点击支付宝按钮
     *
     * @param mObject
     */
    void onAlipayClick(T mObject);

    /**
     * 点击零钱按钮
     *
     * @param mObject
     */
    void onLooseChangeClick(T mObject);

    /**
     * 点击微信支付的回调
     */
    void onWechatClick(T mObject);
}
