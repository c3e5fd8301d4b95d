/*
 * Leaves the wifi, operator and no-network callbacks empty, so subclasses need implement only
 * onOperatorChoice.
 */
package com.bm.jszb.listeners;

/**
 * 说明: 检查网络是否在wifi环境
 */
public abstract class NetEnvironmentPeratorChoice implements NetEnvironmentCheckListener {


    @Override
    public void onWifi() {

    }

    @Override
    public void onOperator() {

    }

    @Override
    public void onNoNetwork() {

    }

}
