/*
 * Runs Android's FaceDetector on a Bitmap. If the image is not RGB_565 with an even width, an
 * RGB_565 copy is made first, and that copy is recycled after detection.
 */
package com.bm.jszb.utils;

import android.graphics.Bitmap;
import android.media.FaceDetector;

/**
 * 图片中的人脸检测
 */
public class ImageUtil {

    /**
     * Only the first numOfFaces entries of faces are filled. The array length is the maxFaces that
     * was passed in.
     */
    public static class FaceRects {
        public int numOfFaces;
        public FaceDetector.Face[] faces;
    }

    /**
     * 在图片中找最多maxFaces张人脸；图片为空时返回null
     */
    public static FaceRects findFaceByBitmap(Bitmap bitmap, int maxFaces) {
        if (bitmap == null || maxFaces <= 0) {
            return null;
        }
        // FaceDetector只接受RGB_565且宽度为偶数的图片
        int width = bitmap.getWidth() & ~1;
        Bitmap source = bitmap;
        if (bitmap.getConfig() != Bitmap.Config.RGB_565 || width != bitmap.getWidth()) {
            source = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
            new android.graphics.Canvas(source).drawBitmap(bitmap, 0, 0, null);
        }
        FaceRects rects = new FaceRects();
        rects.faces = new FaceDetector.Face[maxFaces];
        FaceDetector detector = new FaceDetector(source.getWidth(), source.getHeight(), maxFaces);
        rects.numOfFaces = detector.findFaces(source, rects.faces);
        // Only the temporary copy is recycled. The caller's bitmap is left untouched.
        if (source != bitmap) {
            source.recycle();
        }
        return rects;
    }
}
