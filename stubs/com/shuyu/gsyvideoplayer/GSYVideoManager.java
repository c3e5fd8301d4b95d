// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared player state (which player is current, mute); it decodes nothing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Makes player the current one; the one before it is reset. */
    public void setCurrent(GSYVideoPlayer player) {
        GSYVideoPlayer previous = current;
        current = player;
        if (previous != null && previous != player) {
            previous.onVideoReset();
        }
    }

    public GSYVideoPlayer getCurrent() {
        return current;
    }
}
