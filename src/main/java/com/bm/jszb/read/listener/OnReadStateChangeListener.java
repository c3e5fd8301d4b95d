package com.bm.jszb.read.listener;

import com.bm.jszb.read.bean.LocalPageInfoBean;

/**
 * onChapterChanged and onPageChanged each deliver one LocalPageInfoBean; onLoadChapterFailure
 * delivers only an int state.
 */
public interface OnReadStateChangeListener {

    /**
     * 翻页回调
     */
    void onFlip();

    /**
     * 加载章节内容监听
     *
     * @param beans 结果回调靠前放到前面、靠后放到后面
     */
    void onChapterChanged(LocalPageInfoBean beans);

    /**
     * 加载章节失败
     *
     * @param state 状态
     */
    void onLoadChapterFailure(int state);

    /**
     * 页面内容监听
     *
     * @param beans 结果回调靠前放到前面、靠后放到后面
     */
    void onPageChanged(LocalPageInfoBean beans);

    /**
     * 中间点击
     */
    void onCenterClick();
}
