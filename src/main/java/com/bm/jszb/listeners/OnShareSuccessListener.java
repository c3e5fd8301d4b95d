package com.bm.jszb.listeners;

import com.bm.jszb.bean.ShareBean;

/**
 * 说明: 分享成功回调事件。
 */
public interface OnShareSuccessListener {

    /**
     * 分享成功回调
     */
    void onShareSuccess();


    /**
     * 分享到会话
     *
     * @param share 分享对象
     */
    void onShareChatClick(ShareBean share);


    /**
     * 分享到朋友圈
     *
     * @param share 分享对象
     */
    void onShareShowCircleClick(ShareBean share);
}
