/*
 * Cover-image video player for an inline list item that opens a fullscreen copy of itself when
 * clicked. The cover URL and resource are kept so the fullscreen copy can show the same cover. The
 * start icon can be switched off through setType. The fullscreen copy's back actions clear its
 * callbacks and release every player instead of returning to the inline one.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.jszb.R;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;
    ENPlayView mStart;
    LinearLayout llBottomView;
    ENDownloadView mloading;

    String mUrl;
    /**
     * Passed on to the fullscreen copy only; the Glide load below always uses a fixed placeholder.
     */
    int mDefaultRes;

    /**
     * The fullscreen copy last created by startWindowFullscreen; the back listeners read it.
     */
    private SampleCoverVideo sampleCoverVideo;

    //是否可以播放视频的标记

    /**
     * 正常
     */
    public static final int NORMAL = 0;
    /**
     * 不允许播放
     */
    public static final int NOT_PLAY = 1;

    /**
     * Defaults to NORMAL, so playback is allowed until setType(NOT_PLAY) is called.
     */
    private int type = NORMAL;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        llBottomView = (LinearLayout) findViewById(R.id.layout_bottom);
        mloading = (ENDownloadView) findViewById(R.id.loading);
        // The bottom control bar starts hidden.
        llBottomView.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public void loadCoverImage(String url, int res) {
        // Stored before loading so startWindowFullscreen can repeat the same cover on the
        // fullscreen copy.
        mUrl = url;
        mDefaultRes = res;
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.ic_normal_placeholder)
                .into(mCoverImage);
    }

    @Override
    protected void clickStartIcon() {
        // Only NOT_PLAY blocks the click; any other value, including unknown ones, reaches the
        // normal start handling.
        switch (getType()) {
            case SampleCoverVideo.NOT_PLAY:
                //do nothing
                break;
            default:
                super.clickStartIcon();
                break;
        }
    }

    @Override
    protected void startButtonLogic() {
        Log.e("shawn", "startButtonLogic");
        super.startButtonLogic();

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast works only if the fullscreen player returned by the superclass is a
        // SampleCoverVideo.
        sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(mUrl, mDefaultRes);
        sampleCoverVideo.setIsTouchWigetFull(false);
        // The back button and the back-from-fullscreen action both drop the copy's callbacks,
        // release every video, and then leave fullscreen.
        sampleCoverVideo.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接释放
                sampleCoverVideo.setStandardVideoAllCallBack(null);
                GSYVideoPlayer.releaseAllVideos();
                onBackFullscreen();
            }
        });
        sampleCoverVideo.setBackFromFullScreenListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接释放
                sampleCoverVideo.setStandardVideoAllCallBack(null);
                GSYVideoPlayer.releaseAllVideos();
                onBackFullscreen();
            }
        });
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A click on the inline player starts playback and opens fullscreen; once in fullscreen,
        // only the superclass handling runs.
        if (!isIfCurrentIsFullscreen()) {
            startPlayLogic();
            startWindowFullscreen(v.getContext(), false, true);
        }
    }

    public void hideAllWidght() {
        super.hideAllWidget();
    }

    public void hideLoadingButton() {
        mloading.setVisibility(GONE);
    }

    /**
     * 切换视频播放权限
     *
     * @param type 0 正常播放  1不允许播放
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取当前视频播放权限状态
     *
     * @return 0 正常播放 1不允许播放
     */
    public int getType() {
        return type;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled: it leaves fullscreen and consumes the event. Every other
        // key returns false without reaching the superclass.
        boolean exit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFromWindowFull(getContext());
            exit = true;
        }
        return exit;
    }
}
