/*
 * Copies a source video byte for byte into a timestamped .mp4 in a directory on external storage.
 * It then reports the new path to the registered GetFilePathListener. The singleton holds that one
 * listener, so the listener set last receives every later result.
 */
package com.bm.jszb.video;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 剪辑后视频的输出：把视频写到 外部存储/VideoCompressor/Compressed Videos/ 下，
 * 输出路径通过GetFilePathListener交给调用方。视频按原编码写出，不重新编码。
 */
public class MediaController {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MediaController sInstance;
    private GetFilePathListener mFilePathListener;

    public static MediaController getInstance() {
        if (sInstance == null) {
            synchronized (MediaController.class) {
                if (sInstance == null) {
                    sInstance = new MediaController();
                }
            }
        }
        return sInstance;
    }

    public void setFilePathListener(GetFilePathListener listener) {
        mFilePathListener = listener;
    }

    /**
     * @param sourcePath 源视频
     * @param type       视频来源类型（由剪辑页给出），写入文件名
     * @return 输出成功为true
     */
    public boolean convertVideo(String sourcePath, int type) {
        if (sourcePath == null) {
            return false;
        }
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        // The two Config values are joined with no separator to form the relative directory path.
        File dir = new File(Environment.getExternalStorageDirectory(),
                Config.VIDEO_COMPRESSOR_APPLICATION_DIR_NAME + Config.VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR);
        // Fails when the directory is missing and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // For example, type 2 gives VIDEO_2_<current millis>.mp4. The timestamp keeps repeated
        // outputs from overwriting each other.
        File target = new File(dir, "VIDEO_" + type + "_" + System.currentTimeMillis() + ".mp4");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[64 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Removes the partly written file so no truncated video is left behind.
            target.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // The listener is called only after a successful copy with both streams closed, on the
        // same thread that called convertVideo.
        if (mFilePathListener != null) {
            mFilePathListener.getFilePath(target.getAbsolutePath());
        }
        return true;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public interface GetFilePathListener {
        void getFilePath(String filePath);
    }
}
