/*
 * Gives CallActivity the video-call message attribute name and the call name shown to the user.
 */
package com.bm.jszb.easeuidemo.ui;

/**
 * A video call (see CallActivity).
 */
public class VideoCallActivity extends CallActivity {

    @Override
    protected String callAttribute() {
        return "is_video_call";
    }

    @Override
    protected String callName() {
        return "视频通话";
    }
}
