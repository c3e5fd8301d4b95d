package com.calronix.aaronlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture loading (Glide) for the album and the picture viewer.
 */
public class ImageUtils {
    /**
     * GL 可绘制的最大边长，超过时需分块显示
     */
    private static final int MAX_TEXTURE_SIZE = 4096;
    /**
     * 长宽比超过屏幕长宽比的倍数时视为长图
     */
    private static final float LONG_RATIO = 2f;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onResourceReady(Bitmap bitmap, GlideDrawable glideDrawable);
    }

    /**
     * Loads a picture into the view; may be called from any thread.
     *
     * @param isGif       play a gif instead of showing its first frame
     * @param isLocalFile path is a file on the device (else a url)
     */
    public static void loadImage(final Context context, final String path, final ImageView imageView,
                                 final boolean isGif, final boolean isLocalFile) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    loadImage(context, path, imageView, isGif, isLocalFile);
                }
            });
            return;
        }
        DrawableTypeRequest<?> request = isLocalFile
                ? Glide.with(context).load(new File(path)) : Glide.with(context).load(path);
        if (isGif) {
            request.into(imageView);
        } else {
            request.asBitmap().dontAnimate().into(imageView);
        }
    }

    /**
     * Loads a url into the view and tells the callback when the picture is there.
     */
    public static void loadImageWithListener(Context context, String url, ImageView imageView, final Callback callback) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (callback != null) {
                    Bitmap bitmap = resource instanceof GlideBitmapDrawable
                            ? ((GlideBitmapDrawable) resource).getBitmap() : null;
                    callback.onResourceReady(bitmap, resource);
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * A picture is too long (or too big) for a plain ImageView when one side passes the texture
     * limit, or its width:height or height:width is more than twice the screen's.
     */
    public static boolean imageIsTooLong(Context context, int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (width > MAX_TEXTURE_SIZE || height > MAX_TEXTURE_SIZE) {
            return true;
        }
        float screenW = AppInfo.getScreenWidthOrHeight(context, true);
        float screenH = AppInfo.getScreenWidthOrHeight(context, false);
        float screenRatio = Math.max(screenW, screenH) / Math.min(screenW, screenH);
        float ratio = Math.max(width, height) / (float) Math.min(width, height);
        return ratio > screenRatio * LONG_RATIO;
    }

    /**
     * Writes a video's first frame as PNG to outPath.
     *
     * @return the PNG file (empty when the video gives no frame)
     */
    public static File getVideoThumbnail(String videoPath, String outPath) {
        File out = new File(outPath);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return out;
    }
}
