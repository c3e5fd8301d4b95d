/*
 * A Glide BitmapTransformation that draws the image with rounded corners of mRoundPx pixels. It
 * can first center-crop to the requested output size. The radius and the crop flag both feed into
 * getId, so different settings are cached separately.
 */
package com.bm.jszb.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide圆角变换：圆角半径为roundPx像素，可先居中裁剪到目标尺寸
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int mRoundPx;
    private final boolean mCenterCrop;

    public GlideRoundTransform(Context context, int roundPx) {
        this(context, roundPx, false);
    }

    /**
     * @param centerCrop 是否先居中裁剪到目标尺寸（已在前面加了CenterCrop时传false）
     */
    public GlideRoundTransform(Context context, int roundPx, boolean centerCrop) {
        super(context);
        mRoundPx = roundPx;
        mCenterCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // When cropping, a pooled bitmap of the output size is offered to Glide's centerCrop for
        // reuse. Without cropping, the incoming bitmap is used at its own size.
        Bitmap source = mCenterCrop ? TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                toTransform, outWidth, outHeight) : toTransform;
        if (source == null) {
            return null;
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The same radius on both axes gives circular corners. The rectangle covers the whole
        // source, so only the corners are cut away.
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), mRoundPx, mRoundPx, paint);
        return result;
    }

    @Override
    public String getId() {
        // For example, radius 10 without crop gives the class name followed by "10false", which
        // differs from "10true" or "12false".
        return getClass().getName() + mRoundPx + mCenterCrop;
    }
}
