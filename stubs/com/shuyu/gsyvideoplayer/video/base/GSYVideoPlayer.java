// Stand-in for GSYVideoPlayer's GSYVideoPlayer: play, pause, resume and reset as states and control clicks; no video is decoded or shown.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener {

    /**
     * Only three of the library's states exist here: there is no preparing, buffering, completion
     * or error state.
     */
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;

    private int mCurrentState = CURRENT_STATE_NORMAL;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        setOnClickListener(this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            onVideoReset();
        }
        // cacheWithPlay is ignored here; in the library it caches the video while it plays.
        mPlayUrl = url;
        mPlayTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    @Override
    protected void copyStateFrom(GSYBaseVideoPlayer other) {
        super.copyStateFrom(other);
        if (other instanceof GSYVideoPlayer) {
            mCurrentState = ((GSYVideoPlayer) other).mCurrentState;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            onFullscreenBackClick();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startButtonLogic();
        }
    }

    protected void startButtonLogic() {
        startPlayLogic();
    }

    /** Becomes the current player (the one before it is reset) and counts as playing. */
    public void startPlayLogic() {
        if (mPlayUrl == null || mPlayUrl.isEmpty()) {
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void onVideoReset() {
        mCurrentState = CURRENT_STATE_NORMAL;
        if (GSYVideoManager.instance().getCurrent() == this) {
            GSYVideoManager.instance().setCurrent(null);
        }
    }

    protected void hideAllWidget() {
        mStartButton.setVisibility(INVISIBLE);
        mBackButton.setVisibility(INVISIBLE);
        mTitleTextView.setVisibility(INVISIBLE);
        mFullscreenButton.setVisibility(INVISIBLE);
    }

    public static void releaseAllVideos() {
        // Here this only resets the current player's state; the library also releases its media
        // player.
        GSYVideoPlayer current = GSYVideoManager.instance().getCurrent();
        if (current != null) {
            current.onVideoReset();
        }
    }
}
