/*
 * Shows one bitmap that the user drags and pinches under a fixed square crop frame, and cuts that
 * frame's pixels out on request. A single matrix maps bitmap pixels to view pixels, and the
 * drawing, the gestures and clip() all share it. onSizeChanged places the frame, and the next
 * onDraw fits the image to it. After every gesture, keepClipCovered moves the image back so that
 * it always fills the frame.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.bm.jszb.utils.FileUtil;

/**
 * 头像裁剪：图片可拖动、双指缩放，中央的正方形裁剪框（圆形遮罩提示）之外变暗；
 * clip()返回裁剪框内的图片。未设置高度时视图为正方形。
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * 裁剪框边长占视图短边的比例
     */
    private static final float CLIP_RATIO = 0.8f;

    /**
     * Maps bitmap coordinates to view coordinates. clip() reuses this matrix, so the output
     * matches what is shown on screen.
     */
    private final Matrix mMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mClipRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    private float mLastX;
    private float mLastY;
    /**
     * Set when the bitmap or the size changes. The fit waits until onDraw, when both the bitmap
     * and the frame are known.
     */
    private boolean mNeedFit;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw by default, and onDraw here draws the image and the mask.
        setWillNotDraw(false);
        mMaskPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2f);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point, so the spot under the fingers stays in
                // place.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepClipCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * 显示本地图片（按EXIF角度摆正）
     */
    public void setImageSrc(String path) {
        // A null path, or an image that cannot be decoded, gives a null bitmap, and the view then
        // shows only the mask.
        Bitmap bitmap = path == null ? null : FileUtil.getCompressedBit(path);
        if (bitmap != null) {
            int degree = FileUtil.readPictureDegree(path);
            if (degree != 0) {
                Matrix rotate = new Matrix();
                rotate.postRotate(degree);
                // Bakes the EXIF rotation into the pixels, so the matrix and clip() work on an
                // image that is already upright.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
            }
        }
        setImageBitmap(bitmap);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mNeedFit = true;
        requestLayout();
        invalidate();
    }

    /**
     * 裁剪框内的图片（边长为裁剪框的像素边长）；没有图片时为null
     */
    public Bitmap clip() {
        // An empty rect means the view has not been laid out yet.
        if (mBitmap == null || mClipRect.isEmpty()) {
            return null;
        }
        // The output has the frame's on-screen size. For example, a 500 px wide square view gives
        // a 400 x 400 bitmap.
        int size = Math.round(mClipRect.width());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifts the frame's top-left corner to the origin, so drawing with the same matrix copies
        // exactly the framed pixels.
        canvas.translate(-mClipRect.left, -mClipRect.top);
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the height is not fixed, it is set equal to the width, which makes the view square.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w=500 and h=800 give side=400 and a frame of (50,200,450,600), centred in
        // the view.
        float side = Math.min(w, h) * CLIP_RATIO;
        mClipRect.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        mNeedFit = true;
    }

    /**
     * 图片缩放到刚好盖住裁剪框并居中
     */
    private void fitToClip() {
        mMatrix.reset();
        if (mBitmap == null || mClipRect.isEmpty()) {
            return;
        }
        // Uses the larger ratio so that the shorter side just covers the frame. For example, a
        // frame of 400 and an 800x600 bitmap give 0.667, which is about 533x400. The translation
        // then becomes (250-266.7, 400-200) = (-16.7, 200), which centres the image on the frame.
        float scale = Math.max(mClipRect.width() / mBitmap.getWidth(), mClipRect.height() / mBitmap.getHeight());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mClipRect.centerX() - mBitmap.getWidth() * scale / 2f,
                mClipRect.centerY() - mBitmap.getHeight() * scale / 2f);
    }

    /**
     * 图片始终盖满裁剪框：太小时放大，移出时拉回
     */
    private void keepClipCovered() {
        if (mBitmap == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(bounds);
        // A pinch that shrinks the image below the frame is undone by scaling up about the frame
        // centre. The bounds are mapped again because the checks below need the new edges.
        if (bounds.width() < mClipRect.width() || bounds.height() < mClipRect.height()) {
            float scale = Math.max(mClipRect.width() / bounds.width(), mClipRect.height() / bounds.height());
            mMatrix.postScale(scale, scale, mClipRect.centerX(), mClipRect.centerY());
            bounds.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // Each edge that has moved inside the frame is pulled back to it. Since the image is now
        // at least as large as the frame, only one of each pair can apply.
        if (bounds.left > mClipRect.left) dx = mClipRect.left - bounds.left;
        if (bounds.right < mClipRect.right) dx = mClipRect.right - bounds.right;
        if (bounds.top > mClipRect.top) dy = mClipRect.top - bounds.top;
        if (bounds.bottom < mClipRect.bottom) dy = mClipRect.bottom - bounds.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector must see every event, including those used for panning, or it loses
        // track of the pointers.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The image is panned only for a single finger with no pinch in progress, so a
                // pinch does not also drag it.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepClipCovered();
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last point moves to a pointer that is still down, so
                // the next move does not make the image jump.
                mLastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                mLastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
        // Consumes every event, so the gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs once after each bitmap or size change, which resets any earlier pan or zoom.
        if (mNeedFit) {
            mNeedFit = false;
            fitToClip();
        }
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        }
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The rectangle is clockwise and the circle counter-clockwise, so under the default
        // winding rule the circle is a hole and only the area outside it is darkened.
        mask.addCircle(mClipRect.centerX(), mClipRect.centerY(), mClipRect.width() / 2f, Path.Direction.CCW);
        canvas.drawPath(mask, mMaskPaint);
        // The square outline marks the region that clip() actually returns, which is larger than
        // the circle hint.
        canvas.drawRect(mClipRect, mBorderPaint);
    }
}
