/*
 * Video player that sets up its source from a URL and shows a thumbnail image loaded by URL. The
 * thumbnail view is created once and given to the player as its thumb image.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.jszb.R;
import com.bm.jszb.utils.glide.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StarPlaySampleVideo extends StandardGSYVideoPlayer {

    private ImageView mThumbView;

    public StarPlaySampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StarPlaySampleVideo(Context context) {
        super(context);
    }

    public StarPlaySampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_start_play_vide;
    }

    public void setUpData(final String videoUrl, final String thumb) {

        // The thumbnail view is created and attached on the first call only; later calls reuse it
        // and just load a new image.
        if (mThumbView == null) {
            mThumbView = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mThumbView.setLayoutParams(lp);
            mThumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(mThumbView);
        }
        // 设置数据
        setUp(videoUrl, false, "");
        // The thumbnail is loaded after setUp, into the same view the player was given.
        GlideUtils.loadUrl(getContext(), mThumbView, thumb);
    }
}
