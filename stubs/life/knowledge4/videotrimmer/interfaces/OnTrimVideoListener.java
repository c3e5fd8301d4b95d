// Stand-in for k4l-video-trimmer's OnTrimVideoListener: the outcome of the trimmer.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void onTrimStarted();

    void getResult(Uri uri, String thumPath, int type);

    void cancelAction();

    void onError(String message);
}
