// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: inflates the player layout, finds its controls by id name (start, back, title, fullscreen, thumb) and opens or closes a fullscreen copy over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    private static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    protected boolean mIfCurrentIsFullscreen;
    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected String mPlayUrl;
    protected String mPlayTitle;
    /**
     * Only handed on to the fullscreen copy here; in the library, looping restarts playback when
     * the video ends.
     */
    private boolean mLooping;
    private int mPlayPosition = -1;
    /**
     * These five settings are stored but never read here; in the library they switch touch
     * gestures in normal and fullscreen mode, rotation with the device, the fullscreen animation
     * and the fullscreen lock button.
     */
    private boolean mIsTouchWiget = true;
    private boolean mIsTouchWigetFull = true;
    private boolean mRotateViewAuto = true;
    private boolean mShowFullAnimation;
    private boolean mNeedLockFull;

    protected View mStartButton;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;
    private ViewGroup mThumbContainer;
    private OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        } else {
            addDefaultControls(context);
        }
        // Controls a layout lacks are stand-alone views, so calls on them change nothing on screen.
        mStartButton = orNew(mStartButton != null ? mStartButton : byName("start"));
        mBackButton = orNew(mBackButton != null ? mBackButton : byName("back"));
        mFullscreenButton = orNew(mFullscreenButton != null ? mFullscreenButton : byName("fullscreen"));
        if (mTitleTextView == null) {
            View title = byName("title");
            mTitleTextView = title instanceof TextView ? (TextView) title : new TextView(context);
        }
        View thumb = byName("thumb");
        mThumbContainer = thumb instanceof ViewGroup ? (ViewGroup) thumb : this;
    }

    private View orNew(View view) {
        return view != null ? view : new View(getContext());
    }

    /** Controls for a player whose class names no layout. */
    protected void addDefaultControls(Context context) {
    }

    private View byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() == null) {
            mThumbContainer.addView(view, 0);
        }
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setBackFromFullScreenListener(OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    /** The fullscreen copy's back button: the listener set for it, else leaving fullscreen. */
    protected void onFullscreenBackClick() {
        if (mBackFromFullScreenListener != null) {
            mBackFromFullScreenListener.onClick(mBackButton);
        } else {
            backFromWindowFull(getContext());
        }
    }

    /**
     * Lays a new player of the same class, with this one's url, title and callback, over the
     * whole activity and returns it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, so the bars stay visible; the library hides
        // the action bar and the status bar when they are true.
        ViewGroup content = contentOf(context);
        if (content == null) {
            return null;
        }
        backFromWindowFull(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.setTag(FULLSCREEN_TAG);
        full.mIfCurrentIsFullscreen = true;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLooping = mLooping;
        full.mPlayPosition = mPlayPosition;
        full.copyStateFrom(this);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mPlayUrl, mPlayTitle, full);
        }
        return full;
    }

    /** Takes over what the other player shows and plays. */
    protected void copyStateFrom(GSYBaseVideoPlayer other) {
        mPlayUrl = other.mPlayUrl;
        mPlayTitle = other.mPlayTitle;
        mTitleTextView.setText(mPlayTitle);
    }

    /** Removes the fullscreen player from the activity; false when there was none. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = contentOf(context);
        View view = content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
        if (!(view instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        content.removeView(full);
        full.mIfCurrentIsFullscreen = false;
        if (full.mVideoAllCallBack != null) {
            full.mVideoAllCallBack.onQuitFullscreen(full.mPlayUrl, full.mPlayTitle, full);
        }
        return true;
    }

    protected void clearFullscreenLayout() {
        backFromWindowFull(getContext());
    }

    protected void onBackFullscreen() {
        backFromWindowFull(getContext());
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }
}
