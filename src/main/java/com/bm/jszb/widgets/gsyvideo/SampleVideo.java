/*
 * A GSY standard video player with no added behaviour. It only passes each constructor, including
 * the full-screen flag variant, on to StandardGSYVideoPlayer.
 */
package com.bm.jszb.widgets.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 全屏播放页使用的播放器
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
