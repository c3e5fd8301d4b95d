package com.bm.jszb.listeners;

/**
 * 说明: 检查网络是否在wifi环境
 */
public interface NetEnvironmentCheckListener {

    /**
     * 有网络wifi环境
     */
    void onWifi();

    /**
     * 有网络运营商环境
     */
    void onOperator();


    /**
     * 网络不可用
     */
    void onNoNetwork();


    /**
     * 运营商环境判断选择
     */
    void onOperatorChoice();
}
