/*
 * Bitmap and file helpers that share one cache subfolder, cache/images, and one JPEG writer at
 * quality 90. saveBitMapToFile can rotate, writes name.jpg there, and can recycle the bitmaps it
 * was given. getCompressedBit and readPictureDegree are the reading side; they can be combined by
 * decoding a photo scaled down and then passing its EXIF degree to saveBitMapToFile. Failures come
 * back as null, false or 0 instead of exceptions.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片文件的保存、压缩、旋转角度读取与文件复制、删除
 */
public class FileUtil {
    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 删除文件，路径为空或文件不存在时什么都不做
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile makes folders and missing paths return false without attempting a delete.
        return file.isFile() && file.delete();
    }

    /**
     * 把图片以JPEG保存到应用缓存目录下的name.jpg，返回文件路径；失败返回null
     *
     * @param isRecycle 保存后是否回收bitmap
     */
    public static String saveBitMapToFile(Context context, String name, Bitmap bitmap, boolean isRecycle) {
        return saveBitMapToFile(context, name, bitmap, isRecycle, 0);
    }

    /**
     * 先按degree旋转再保存，见saveBitMapToFile(Context, String, Bitmap, boolean)
     */
    public static String saveBitMapToFile(Context context, String name, Bitmap bitmap, boolean isRecycle, int degree) {
        if (bitmap == null) {
            return null;
        }
        // A degree of 0 skips the copy; any other value produces a rotated bitmap.
        Bitmap target = degree == 0 ? bitmap : rotate(bitmap, degree);
        // Saving again under the same name overwrites the earlier file.
        File file = new File(getImageDir(context), name + ".jpg");
        boolean ok = writeJpeg(target, file);
        // Recycling releases both the rotated copy and the original, so the caller must not use
        // bitmap afterwards; the target != bitmap check avoids recycling one object twice when
        // createBitmap returned the original.
        if (isRecycle) {
            if (target != bitmap) {
                target.recycle();
            }
            bitmap.recycle();
        }
        // A path is returned only if compress succeeded.
        return ok ? file.getAbsolutePath() : null;
    }

    /**
     * 按最长边不超过MAX_SIDE采样读取图片
     */
    public static Bitmap getCompressedBit(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample until the long side fits: for 4000 px, 4000/2=2000 is still too big
        // and 4000/4=1000 fits, so sample 4 gives about 1000 px.
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // Power-of-two values match how the decoder applies inSampleSize.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 读取照片EXIF中的旋转角度（0、90、180、270）
     */
    public static int readPictureDegree(String path) {
        try {
            // Only pure rotations are mapped; flipped orientations and a missing tag count as 0.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as unrotated.
            return 0;
        }
    }

    /**
     * 复制文件，成功返回true
     */
    public static boolean copy(String from, String to) {
        File source = new File(from);
        if (!source.isFile()) {
            return false;
        }
        File target = new File(to);
        // Missing parent folders of the target are created; an existing target file is
        // overwritten.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 把图片写成临时JPEG文件（缓存目录不可用时为系统临时目录）
     */
    public static File getImageFile(Bitmap bitmap) {
        try {
            // Each call creates a new, uniquely named file; a null bitmap returns null.
            File file = File.createTempFile("img_", ".jpg");
            return bitmap != null && writeJpeg(bitmap, file) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 应用图标的图片文件，作为没有图片时上传的占位图
     */
    public static File getImageFile(Context context) {
        // Decodes the app icon; if that gives null, a 1x1 blank bitmap is written instead, so a
        // file is still produced.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // The file name is always the same, so each call rewrites one placeholder.
        File file = new File(getImageDir(context), "placeholder.jpg");
        return writeJpeg(bitmap, file) ? file : null;
    }

    private static File getImageDir(Context context) {
        // The mkdirs result is ignored; if the folder cannot be made, the write that follows fails
        // and reports false.
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return dir;
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the rotated pixels; 90 or 270 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 scale.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
