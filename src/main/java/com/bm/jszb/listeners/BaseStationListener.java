package com.bm.jszb.listeners;

/**
 * 说明: 用于基本事件回调
 */
public interface BaseStationListener {

    /**
     * 调用一次请求方式之后进行该回调
     */
    void nothing();


}
