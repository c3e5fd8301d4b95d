/*
 * Plays a demo video in a dialog and shows who published it. Builder puts the DemoVideoBean in
 * after the private constructor has run, and init finds the player and the text views and wires
 * the close icon. onCreateDialog fills the views and starts playing demoVideoUrl. The close icon
 * is the only view wired to onClick; it releases the GSY players before dismissing.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.sport.DemoVideoBean;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.SampleCoverVideoForDialog;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 线上赛事的示范视频：播放demoVideoUrl，显示发布者与简介，关闭时停止播放
 */
public class OnlineCompetitionDemoVideoDialog extends BaseAlertDialog implements View.OnClickListener {
    private DemoVideoBean mBean;
    private SampleCoverVideoForDialog mVideoPlayer;
    private ImageView mHeadIV;
    private TextView mNameTV;
    private TextView mIntroduceTV;
    private TextView mWatchNumberTV;

    private OnlineCompetitionDemoVideoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_online_competition_demo_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mVideoPlayer = (SampleCoverVideoForDialog) rootView.findViewById(R.id.video_demo);
        mHeadIV = (ImageView) rootView.findViewById(R.id.iv_demo_head);
        mNameTV = (TextView) rootView.findViewById(R.id.tv_demo_name);
        mIntroduceTV = (TextView) rootView.findViewById(R.id.tv_demo_introduce);
        mWatchNumberTV = (TextView) rootView.findViewById(R.id.tv_demo_watch_number);
        rootView.findViewById(R.id.iv_demo_close).setOnClickListener(this);
    }

    @Override
    protected void onCreateDialog() {
        // Without a bean, nothing is shown or played.
        if (mBean == null) {
            return;
        }
        GlideUtils.loadCircle(getContext(), mHeadIV, mBean.headImg);
        mNameTV.setText(mBean.nickName);
        mIntroduceTV.setText(mBean.introduce);
        // A null watchNumber shows "0"; otherwise String.valueOf turns, for example, 1523 into
        // "1523", with no digit grouping.
        mWatchNumberTV.setText(mBean.watchNumber == null ? "0" : String.valueOf(mBean.watchNumber));
        // setUp gives the player the url before startPlayLogic starts playback.
        mVideoPlayer.setUp(mBean.demoVideoUrl, false, null);
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onClick(View v) {
        // Releases every GSYVideoPlayer, not only this one, so any other video playing through
        // that library also stops.
        GSYVideoPlayer.releaseAllVideos();
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private DemoVideoBean bean;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder model(DemoVideoBean bean) {
            this.bean = bean;
            return this;
        }

        public OnlineCompetitionDemoVideoDialog builder() {
            OnlineCompetitionDemoVideoDialog dialog = new OnlineCompetitionDemoVideoDialog(context);
            dialog.mBean = bean;
            return dialog;
        }
    }
}
