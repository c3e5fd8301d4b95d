package com.bm.jszb.widgets;

import android.media.MediaPlayer;

import com.bm.jszb.easeuidemo.widget.videolist.widget.TextureVideoView;

/**
 * 视频加载显示view
 * 包括封面 描述 开始按钮 错误信息
 * 视频view
 * 视频准备好接口
 * 开始播放与停止播放接口
 */

public interface VideoLoadMvpView {
    /**
     * 资源准备好
     * @param url
     */
    void videoResourceReady(String url) ;

    /**
     * 视频准备完成
     */
    void videoPrepared(MediaPlayer mp);

    /**
     * 开始
     */
    void videoBeginning();

    /**
     * 停止
     */
    void videoStopped();

    /**
     * 视频VIEW
     * @return
     */
    TextureVideoView getVideoView();
}
