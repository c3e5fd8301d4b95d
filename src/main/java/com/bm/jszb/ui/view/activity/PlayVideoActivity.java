/*
 * Plays one video in a SampleVideo player in a full-screen window. onBindView reads a
 * PlayVideoBean parcelable from the launching intent and stops at once if it is absent. It then
 * wires the fullscreen button to orientation toggling and the back button to onBackPressed, sets
 * the path and starts playback. Lifecycle callbacks resume or pause the player, and onDestroy
 * releases every player and the orientation listener.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.PlayVideoBean;
import com.bm.jszb.widgets.gsyvideo.SampleVideo;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 视频播放的Activity
 */

public class PlayVideoActivity extends BaseActivity {

    /**
     * Intent extra key for the PlayVideoBean parcelable; onBindView throws when the caller leaves
     * it out.
     */
    public static final String INTENT_PLAY_VIDEO_BEAN = "INTENT_PLAY_VIDEO_BEAN";

    @BindView(R.id.gsy_palyer)
    SampleVideo mVideoPlayer;
    /**
     * Created in onBindView from this activity and the player; the fullscreen button,
     * onBackPressed and onDestroy all go through it.
     */
    OrientationUtils orientationUtils;

    /**
     * Read only in onBackPressed; while it is false the activity closes through the delayed fade
     * branch.
     */
    private boolean isTransition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        // get last intent
        Intent intent = getIntent();
        PlayVideoBean bean = intent.getParcelableExtra(INTENT_PLAY_VIDEO_BEAN);

        if (bean == null) {
            throw new RuntimeException("PlayVideoBean is a null object ,plays intent the object for last activity");
        }

        // 屏幕方向工具
        orientationUtils = new OrientationUtils(this, mVideoPlayer);

        // 设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        // 设置播放地址
        mVideoPlayer.setUp(bean.getPath(), false, "");
        mVideoPlayer.setIsTouchWiget(true);
        // 设置返回按键功能
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 开始播放
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mVideoPlayer.onVideoResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 返回按键
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Clicking fullscreen runs orientationUtils.resolveByClick. The return means a back
            // press in landscape only leaves landscape, and a second press exits.
            mVideoPlayer.getFullscreenButton().performClick();
            return;
        }

        mVideoPlayer.setStandardVideoAllCallBack(null);
        //释放所有
        GSYVideoPlayer.releaseAllVideos();
        // super.onBackPressed is taken only when isTransition is true on API 21 or later.
        // Otherwise a Handler created on the main thread calls finish 500 ms later with a fade-in
        // and fade-out transition.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayVideoActivity.this.finish();
                    PlayVideoActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Android requires requestWindowFeature before the content view is set and throws
        // otherwise, so this method has to run before the layout from getLayoutId is applied.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
