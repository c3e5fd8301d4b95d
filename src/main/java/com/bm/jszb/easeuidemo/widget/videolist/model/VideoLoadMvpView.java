/*
 * View side of video loading: exposes a TextureVideoView and receives the ready URL, the prepared
 * MediaPlayer, and start and stop events.
 */
package com.bm.jszb.easeuidemo.widget.videolist.model;

import android.media.MediaPlayer;

import com.bm.jszb.easeuidemo.widget.videolist.widget.TextureVideoView;

public interface VideoLoadMvpView {

    TextureVideoView getVideoView();

    void videoResourceReady(String videoUrl);

    void videoPrepared(MediaPlayer mp);

    void videoBeginning();

    void videoStopped();
}
