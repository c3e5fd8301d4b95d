/*
 * Subclass of the subsampling-scale-image-view widget that accepts this library's ImageSource and
 * OnImageEventListener. Each call is converted to the widget's own types: the source is unwrapped,
 * and the listener is wrapped in an adapter that forwards each event.
 */
package com.calronix.aaronlibrary.widget.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows very large images by tiles: the served subsampling-scale-image-view does the work; this
 * class takes this library's ImageSource and image event listener.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    /**
     * Mirrors the widget's image events, so callers need not use the widget's own listener type.
     */
    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);
    }

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImage(ImageSource imageSource) {
        // Unwraps to the widget's ImageSource and calls the widget's own setImage.
        setImage(imageSource.get());
    }

    public void setOnImageEventListener(final OnImageEventListener listener) {
        if (listener == null) {
            // The cast selects the widget's overload, since a bare null would match both
            // setOnImageEventListener methods; this clears the listener.
            setOnImageEventListener((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener) null);
            return;
        }
        // Each event of the widget is forwarded to the same-named method of the given listener.
        setOnImageEventListener(new DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                listener.onReady();
            }

            @Override
            public void onImageLoaded() {
                listener.onImageLoaded();
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                listener.onPreviewLoadError(e);
            }

            @Override
            public void onImageLoadError(Exception e) {
                listener.onImageLoadError(e);
            }

            @Override
            public void onTileLoadError(Exception e) {
                listener.onTileLoadError(e);
            }
        });
    }
}
