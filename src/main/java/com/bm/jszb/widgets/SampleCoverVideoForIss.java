/*
 * Video player for an item that shows a stored cover and enters fullscreen on click without
 * starting playback itself. A long press on the root layout reports a delete request through
 * OnDeleteVideoListener. In fullscreen, the back button only returns to the inline view, so
 * playback keeps going.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bm.jszb.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class SampleCoverVideoForIss extends StandardGSYVideoPlayer implements View.OnLongClickListener {

    public final static int NURMAL = 0;
    public final static int ISSUE = 1;
    public final static String FROM = "from";

    public SampleCoverVideoForIss(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideoForIss(Context context) {
        super(context);
    }

    public SampleCoverVideoForIss(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ImageView mCoverImage;
    ENPlayView mStart;
    LinearLayout llBottomView;
    RelativeLayout rlRoot;
    ENDownloadView mloading;

    String mUrl;
    int mDefaultRes;

    private int type;


    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        llBottomView = (LinearLayout) findViewById(R.id.layout_bottom);
        mloading = (ENDownloadView) findViewById(R.id.loading);
        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        llBottomView.setVisibility(GONE);
        // The long-click hook sits on the root layout found above, so it must run after super.init
        // has inflated that layout.
        rlRoot.setOnLongClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_for_iss;
    }

    public void loadCoverImage(String url, int res) {
        // Only stores the values; no image is loaded here. They are copied to the fullscreen
        // player in startWindowFullscreen.
        mUrl = url;
        mDefaultRes = res;
    }


    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast works only if the fullscreen player returned by the superclass is this class.
        SampleCoverVideoForIss sampleCoverVideoForIss = (SampleCoverVideoForIss) gsyBaseVideoPlayer;
        sampleCoverVideoForIss.loadCoverImage(mUrl, mDefaultRes);
        sampleCoverVideoForIss.setIsTouchWigetFull(false);
        // Back leaves fullscreen and does not release the player.
        sampleCoverVideoForIss.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里继续播放
                GSYBaseVideoPlayer.backFromWindowFull(context);
            }
        });
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Unlike the cover player, a click does not call startPlayLogic; it only opens fullscreen
        // when the player is still inline.
        if (!isIfCurrentIsFullscreen()) {
            startWindowFullscreen(v.getContext(), false, true);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mDeleteListener != null) {
            mDeleteListener.onDeleteVideo();
        }
        // Consumes the long press even when no listener is set.
        return true;
    }

    private OnDeleteVideoListener mDeleteListener;

    public void setOnDeleteVideoListener(OnDeleteVideoListener listener) {
        mDeleteListener = listener;
    }

    public interface OnDeleteVideoListener {
        void onDeleteVideo();
    }
}
