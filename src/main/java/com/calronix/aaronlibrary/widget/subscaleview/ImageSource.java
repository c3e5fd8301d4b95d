package com.calronix.aaronlibrary.widget.subscaleview;

/**
 * The source of a SubsamplingScaleImageView: hands on to the served subsampling-scale-image-view's
 * ImageSource.
 */
public final class ImageSource {
    private final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    /**
     * A file path (with or without file://) or a content / asset uri.
     */
    public static ImageSource uri(String uri) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri));
    }

    com.davemorrissey.labs.subscaleview.ImageSource get() {
        return source;
    }
}
