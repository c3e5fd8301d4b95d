package com.calronix.aaronlibrary.photoutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Album cell image. getBitmap is the bitmap handed to setImageBitmap while it is still shown (the
 * cell owns it and may recycle it); the ttag names the video whose thumbnail is being made for the
 * cell.
 */
public class IImageView extends ImageView {
    private Bitmap ownBitmap;
    private Object ttag;

    public IImageView(Context context) {
        super(context);
    }

    public IImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        ownBitmap = bm;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ownBitmap = null;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        ownBitmap = null;
    }

    public Bitmap getBitmap() {
        return ownBitmap;
    }

    public Object getTtag() {
        return ttag;
    }

    public void setTtag(Object ttag) {
        this.ttag = ttag;
    }
}
