package com.bm.jszb.listeners;

/**
 * 说明: 搜索内容点击回调
 */
public interface OnSearchIconClickListener {
    /**
     * 搜索内容点击监听
     *
     * @param data 用户搜索内容
     */
    void onSearchIconClick(String data);
}
