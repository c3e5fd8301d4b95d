/*
 * Chat row for a video message: a fixed-size thumbnail with the clip's length in its lower corner,
 * opened in the player on tap. onInflateView builds the views once, onSetUpView fills them from
 * the message's video body, and onBubbleClick picks what to play. The thumbnail and the playback
 * both prefer a local file that still exists over the remote URL.
 */
package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.bean.PlayVideoBean;
import com.bm.jszb.ui.view.activity.PlayVideoActivity;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.chatrow.EaseChatRow;

import java.io.File;

/**
 * A video message: its thumbnail with the length; a tap plays it in PlayVideoActivity.
 */
public class EaseChatRowVideo extends EaseChatRow {
    private ImageView thumbView;
    private TextView lengthView;

    public EaseChatRowVideo(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setBackgroundColor(Color.DKGRAY);
        // The thumbnail is 160x120 dp, and the length label overlays its end-bottom corner.
        frame.addView(thumbView, new FrameLayout.LayoutParams((int) (160 * density), (int) (120 * density)));
        lengthView = new TextView(context);
        lengthView.setTextColor(Color.WHITE);
        frame.addView(lengthView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        buildFrame(frame);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        int seconds = body.getDuration();
        // Minutes, then seconds padded to two digits: 75 seconds shows 1:15, and 5 shows 0:05.
        lengthView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        // The local thumbnail is used only while its file is on disk; otherwise the server's
        // thumbnail URL is used.
        String thumb = existing(body.getLocalThumb()) ? body.getLocalThumb() : body.getThumbnailUrl();
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(context).load(thumb).into(thumbView);
        } else {
            // Loading null still replaces the earlier Glide request on this view, so a reused row
            // drops the thumbnail of an earlier message.
            Glide.with(context).load((String) null).into(thumbView);
        }
    }

    @Override
    protected void onBubbleClick() {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        // Plays the downloaded file when it is present, else the remote URL; with neither, the tap
        // does nothing.
        String path = existing(body.getLocalUrl()) ? body.getLocalUrl() : body.getRemoteUrl();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        PlayVideoBean bean = new PlayVideoBean();
        bean.setPath(path);
        context.startActivity(new Intent(context, PlayVideoActivity.class)
                .putExtra(PlayVideoActivity.INTENT_PLAY_VIDEO_BEAN, bean));
    }

    /**
     * True only for a non-empty path to a file that exists, so a null or stale path falls back to
     * the remote address.
     */
    private static boolean existing(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
