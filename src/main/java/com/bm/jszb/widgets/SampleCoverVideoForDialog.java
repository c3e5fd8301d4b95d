/*
 * Video player used inside a dialog, with its own layout and one helper that switches fullscreen
 * on or off depending on mIfCurrentIsFullscreen.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.bm.jszb.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleCoverVideoForDialog extends StandardGSYVideoPlayer {

    public SampleCoverVideoForDialog(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideoForDialog(Context context) {
        super(context);
    }

    public SampleCoverVideoForDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_for_dialog;
    }


    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    public void startOrQuitFullscreen(Context context) {
        // The flag decides which way to switch, so a second call reverses the first.
        if (mIfCurrentIsFullscreen) {
            backFromWindowFull(context);
            Log.e("shawn", "back");
        } else {
            startWindowFullscreen(context, false, true);
            Log.e("shawn", "start");
        }
    }
}
