/*
 * Fits an ImageView's picture into the view and lets the user zoom and drag it. Two matrices are
 * kept: baseMatrix fits the drawable into the view, and suppMatrix holds the user's zoom and drag.
 * getDrawMatrix combines them and is applied with setImageMatrix. The gesture detectors change
 * suppMatrix, then checkAndDisplay re-centres or closes edge gaps and applies the result. update
 * resets both matrices when the picture or the view's bounds change, so zoom is lost.
 */
package com.calronix.aaronlibrary.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom for an ImageView: the picture is fitted to the view, pinch and double tap zoom it
 * (MIN_SCALE to MAX_SCALE), a zoomed picture is dragged, and a single tap on the picture is told
 * to the OnPhotoTapListener with the tap's place relative to the picture (0..1).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scales are relative to the fitted size, so 1 means fitted and 3 means three times the fitted
     * size.
     */
    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 2f;
    public static final float MAX_SCALE = 3f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * Drawable coordinates to view coordinates at fitted size, set only by update.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and drag in view coordinates; it only ever gets uniform postScale and
     * postTranslate, so its X scale is the zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused output of getDrawMatrix, overwritten on every call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Takes over the view's touch listener, replacing any set earlier.
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // setImageMatrix only has an effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        // Clamps the step so the zoom stays in 1..3, e.g. zoom 2.8 with factor 1.2
                        // would give 3.36, so the factor becomes 3 / 2.8 ≈ 1.07.
                        float target = getScale() * factor;
                        if (target < MIN_SCALE) {
                            factor = MIN_SCALE / getScale();
                        } else if (target > MAX_SCALE) {
                            factor = MAX_SCALE / getScale();
                        }
                        // Scaling about the pinch focus keeps the point between the fingers in
                        // place.
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplay();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No drag at fitted size or during a pinch; returning false leaves the motion
                // unhandled.
                if (scaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles fitted, then 2, then 3, then fitted: zoom 1.5 goes to 2, 2.4 to 3, and 3
                // back to 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    return false;
                }
                // The tap is reported as a fraction of the shown picture, e.g. picture left 100
                // and width 400 with a tap at x 300 gives 0.5.
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                // Taps in the empty area around a fitted picture are not reported.
                return false;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * The zoom of the picture over its fitted size.
     */
    public float getScale() {
        // Only suppMatrix is read, so the fitting scale of baseMatrix is not part of the result.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        // Out-of-range targets are ignored without changing anything.
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            return;
        }
        // The factor is relative to the current zoom, e.g. 2 to 3 gives a factor of 1.5.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplay();
    }

    /**
     * The picture's place in the view, null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        // The drawable's bounds mapped through the combined matrix give the picture's rectangle in
        // view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Fits a new picture to the view, unzoomed.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        // Padding is removed so the picture is fitted into the content area.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable or before layout gives the view a size, baseMatrix stays identity;
        // onLayoutChange calls update again once the bounds change.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            // CENTER keeps the aspect ratio and centres the picture, e.g. 1000x500 into 400x400
            // scales by 0.4 to 400x200 with 100 px above and below.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        // Base first and then supp, so the user's zoom and drag act in view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * Keeps the picture over the view: centred while smaller, no gap at the edges while larger.
     */
    private void checkAndDisplay() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = imageView.getWidth();
            float viewHeight = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            // A narrower picture is centred, e.g. width 300 in a 400 view with left 20 gives dx =
            // 50 - 20 = 30. A wider one is only moved to close a gap at the left or right edge.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so the next gesture starts from the corrected
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first, so it sees every event whatever the scale detector
        // returned.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // A zoomed picture keeps the drag for itself; at fitted size the pager may swipe.
        ViewParent parent = v.getParent();
        if (parent != null) {
            // When zoomed or multi-touch, the parent is asked not to intercept, so a drag pans the
            // picture instead of scrolling the parent.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        // An up that neither detector handled is passed on as a click.
        if (event.getAction() == MotionEvent.ACTION_UP && !handled) {
            v.performClick();
        }
        // Always consuming the event keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Re-fits only when the bounds really change, since update also resets the zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
