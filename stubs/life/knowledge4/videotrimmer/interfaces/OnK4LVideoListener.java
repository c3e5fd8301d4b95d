// Stand-in for k4l-video-trimmer's OnK4LVideoListener: told when the video is ready.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {

    void onVideoPrepared();
}
