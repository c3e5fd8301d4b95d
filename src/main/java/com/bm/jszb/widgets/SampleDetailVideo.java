/*
 * Video player for a detail screen that starts playback only after a network check reports Wi-Fi.
 * On that path it also counts a play through OnPlayVideoTimes. The other network outcomes leave
 * the player idle. Its fullscreen copy has touch-widget fullscreen turned off.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.jszb.R;
import com.bm.jszb.listeners.NetEnvironmentCheckListener;
import com.bm.jszb.utils.CommonUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SampleDetailVideo extends StandardGSYVideoPlayer {

    public SampleDetailVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleDetailVideo(Context context) {
        super(context);
    }

    public SampleDetailVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_detail_video;
    }

    private void initView() {

    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    @Override
    protected void startButtonLogic() {
        // Playback starts only from onWifi. The no-network and the two operator callbacks do
        // nothing, so on mobile data a press of start has no visible effect here.
        CommonUtils.checkNetEnvironment(getContext(), new NetEnvironmentCheckListener() {
            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onWifi() {
                // Calls the superclass start logic from inside the callback, then notifies the
                // listener. The listener fires once for each start that passes the check.
                SampleDetailVideo.super.startButtonLogic();
                if (mListener != null) {
                    mListener.onPlayVideoTimes();
                }
            }

            @Override
            public void onOperatorChoice() {
            }

            @Override
            public void onOperator() {
            }
        }, false);

    }

    /**
     * Public entry to the superclass clearFullscreenLayout.
     */
    public void exitFullScreenLayout() {
        clearFullscreenLayout();
    }

    private OnPlayVideoTimes mListener;

    public void setOnPlayVideoTimes(OnPlayVideoTimes onPlayVideoTimes) {
        mListener = onPlayVideoTimes;
    }

    public interface OnPlayVideoTimes {
        public void onPlayVideoTimes();
    }

    private SampleDetailVideo sampleDetailVideo;

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast works only if the fullscreen player is a SampleDetailVideo.
        sampleDetailVideo = (SampleDetailVideo) gsyBaseVideoPlayer;
        sampleDetailVideo.setIsTouchWigetFull(false);
        return gsyBaseVideoPlayer;
    }
}
