/*
 * Static helpers around the system camera. startTakePhoto and startRecordVideo launch capture
 * intents for a result, and the caller then passes the returned Intent to readPhoto, savePhoto or
 * saveVideo. A photo comes either from a content Uri in the result or from the bitmap the camera
 * puts in the "data" extra. Photos are saved through FileUtil into the app cache. A video is
 * copied from its Uri into cache/videos, then MediaMetadataRetriever supplies a first-frame image
 * and the length in seconds. Failures are logged and returned as null or false instead of being
 * thrown.
 */
package com.bm.jszb.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bm.jszb.bean.ResultTakeVideoBean;
import com.socks.library.KLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、录像交给系统相机，再把相机返回的结果存成本地文件
 */
public final class CameraCaptureUtil {

    private CameraCaptureUtil() {
    }

    /**
     * 打开系统相机拍照，没有相机时提示并返回false
     */
    public static boolean startTakePhoto(Activity activity, int requestCode) {
        return start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    /**
     * 打开系统相机录像，没有相机时提示并返回false
     */
    public static boolean startRecordVideo(Activity activity, int requestCode) {
        return start(activity, new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    /**
     * Shared by both launchers: a device with no camera app throws ActivityNotFoundException,
     * which becomes a toast and false.
     */
    private static boolean start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可用的相机");
            return false;
        }
    }

    /**
     * 读取相机或相册返回的图片：优先读返回的Uri，否则读相机附带的缩略图
     */
    public static Bitmap readPhoto(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        // A Uri, present for gallery picks and cameras that return one, takes priority over the
        // thumbnail.
        if (uri != null) {
            InputStream in = null;
            try {
                in = context.getContentResolver().openInputStream(uri);
                // decodeStream returns null for data that is not an image, so callers must handle
                // null on this path too.
                return BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                KLog.e("===" + e.getMessage());
                return null;
            } finally {
                close(in);
            }
        }
        // Without an output Uri the camera returns a small preview Bitmap under the "data" extra;
        // anything else stored there gives null.
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        return thumb instanceof Bitmap ? (Bitmap) thumb : null;
    }

    /**
     * 保存拍到的照片，name为文件名（可带.jpg后缀），返回文件路径；没有照片时返回null
     */
    public static String savePhoto(Context context, Intent data, String name) {
        // A null bitmap is passed on; FileUtil then returns null, which is the "no photo" result.
        Bitmap bitmap = readPhoto(context, data);
        // One .jpg suffix is removed because FileUtil appends .jpg itself, so "cover.jpg" is saved
        // as cover.jpg, not cover.jpg.jpg; an empty name gets a timestamp.
        if (TextUtils.isEmpty(name)) {
            name = "IMG_" + System.currentTimeMillis();
        } else if (name.endsWith(".jpg")) {
            name = name.substring(0, name.length() - ".jpg".length());
        }
        return FileUtil.saveBitMapToFile(context, name, bitmap, true);
    }

    /**
     * 保存录好的视频及其首帧图片；没有视频时返回null
     */
    public static ResultTakeVideoBean saveVideo(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        // The timestamp name is shared by the video and its frame, for example VID_123.mp4 in
        // cache/videos and VID_123.jpg in FileUtil's image folder.
        String name = "VID_" + System.currentTimeMillis();
        File dir = new File(context.getCacheDir(), "videos");
        dir.mkdirs();
        File video = new File(dir, name + ".mp4");
        // The video is copied first because frames and duration are read from the local copy.
        if (!copy(context, data.getData(), video)) {
            return null;
        }
        ResultTakeVideoBean bean = new ResultTakeVideoBean();
        bean.setPath(video.getAbsolutePath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            // Frame at time 0 becomes the cover; a null frame makes FileUtil return null, leaving
            // the cover path null while the video path is kept.
            bean.setThemPath(FileUtil.saveBitMapToFile(context, name, retriever.getFrameAtTime(0), true));
            // Duration metadata is in milliseconds; 65,432 ms becomes 65 s by integer division.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                // 秒
                bean.setDuration((int) (Long.parseLong(duration) / 1000));
            }
        } catch (RuntimeException e) {
            KLog.e("===" + e.getMessage());
        } finally {
            try {
                // release is attempted in every case, and its own errors are ignored so they do
                // not replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bean;
    }

    /**
     * Streams in 8 KB chunks; a null stream from the resolver counts as failure.
     */
    private static boolean copy(Context context, Uri uri, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException | SecurityException e) {
            KLog.e("===" + e.getMessage());
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
