/*
 * Supplies do-nothing bodies for GSYVideoPlayer callbacks so subclasses override only the ones
 * they need.
 */
package com.bm.jszb.video;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的空实现，使用方只覆盖关心的回调
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
