// Stand-in for k4l-video-trimmer's K4LVideoTrimmer (a video trimmer, a renderer): shows the chosen video's name and length with cancel and save; save hands back the chosen file untrimmed, with a first-frame picture.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {

    private final TextView info;
    private Uri videoUri;
    private int maxDuration;
    private OnTrimVideoListener onTrimVideoListener;
    private OnK4LVideoListener onK4LVideoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        info = new TextView(context);
        info.setVisibility(GONE);
        addView(info);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button save = new Button(context);
        save.setText("保存");
        buttons.addView(cancel);
        buttons.addView(save);
        addView(buttons);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTrimVideoListener != null) {
                    onTrimVideoListener.cancelAction();
                }
            }
        });
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** The longest video wanted, in seconds. */
    public void setMaxDuration(int maxDuration) {
        // In this stub the value only appears in the info text that setVideoURI builds, so it has
        // to be set before that call to show up, and nothing limits the saved video's length; the
        // library uses it to bound the trim range.
        this.maxDuration = maxDuration;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        onTrimVideoListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        onK4LVideoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        String path = uri.getPath();
        long seconds = durationMs(path) / 1000;
        info.setText(new File(String.valueOf(path)).getName() + "  " + seconds + "s"
                + (maxDuration > 0 ? " / " + maxDuration + "s" : ""));
        if (onK4LVideoListener != null) {
            onK4LVideoListener.onVideoPrepared();
        }
    }

    public void setVideoInformationVisibility(boolean visible) {
        info.setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        videoUri = null;
    }

    private static long durationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }

    private void save() {
        if (onTrimVideoListener == null) {
            return;
        }
        // The Uri's path is read as a plain file path, so a content: uri whose path is not a real
        // file ends in onError here rather than being trimmed.
        File video = videoUri == null ? null : new File(String.valueOf(videoUri.getPath()));
        if (video == null || !video.isFile()) {
            onTrimVideoListener.onError("找不到视频：" + videoUri);
            return;
        }
        onTrimVideoListener.onTrimStarted();
        onTrimVideoListener.getResult(Uri.fromFile(video), firstFrame(video), 0);
    }

    /** Saves the first frame, as the device's decoder gives it, as a JPEG in the cache folder; null when it cannot be read. */
    private String firstFrame(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(video.getPath());
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            frame = null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
        if (frame == null) {
            return null;
        }
        File out = new File(getContext().getCacheDir(), video.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
