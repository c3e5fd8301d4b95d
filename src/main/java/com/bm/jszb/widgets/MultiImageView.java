/*
 * Lays out image thumbnails as child views inside this vertical layout. setList trims the list to
 * getMaxCount and rebuilds the children, and it rebuilds again after layout, because buildViews
 * needs a non-zero width. Before the first build, onMeasure reserves the grid's height, and
 * onSizeChanged rebuilds whenever the width changes. Each ImageView keeps its list index for click
 * callbacks and Glide loading.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.jszb.bean.showcircle.PhotoInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图显示：一张图按其宽高（不超过视图宽度）显示，多张图以每行MAX_PER_ROW张的正方形网格显示；
 * 点击某张图回调OnItemClickListener（位置从0开始）
 */
public class MultiImageView extends LinearLayout {
    protected static final int MAX_PER_ROW = 3;
    /**
     * This may be the caller's list itself, or a subList view of it.
     */
    private List<PhotoInfo> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * 4dp, used both between columns and between rows.
     */
    private final int mSpacing;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setList(List<PhotoInfo> list) {
        mList = list == null ? new ArrayList<PhotoInfo>() : list;
        int max = getMaxCount();
        if (mList.size() > max) {
            // subList is a view of the caller's list, so later structural changes to that list can
            // break it.
            mList = mList.subList(0, max);
        }
        requestLayout();
        // The synchronous call below does nothing while the width is still 0. The posted call runs
        // after layout, when the width is known.
        post(new Runnable() {
            @Override
            public void run() {
                buildViews();
            }
        });
        buildViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 最多显示的图片张数
     */
    protected int getMaxCount() {
        return MAX_PER_ROW * MAX_PER_ROW;
    }

    private void buildViews() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Returns without removing any children, so the previous images stay until a width is
        // available.
        if (width <= 0) {
            return;
        }
        removeAllViews();
        if (mList.isEmpty()) {
            return;
        }
        if (mList.size() == 1) {
            PhotoInfo photo = mList.get(0);
            // A known width is capped at the view width, and the height keeps the aspect ratio.
            // For example, 1200x800 in a width of 1000 gives 1000x666. An unknown width gives a
            // square half the view width.
            int w = photo.w > 0 ? Math.min(photo.w, width) : width / 2;
            int h = photo.w > 0 && photo.h > 0 ? w * photo.h / photo.w : w;
            addView(createImage(0), new LayoutParams(w, h));
            return;
        }
        // For example, a width of 1000 and a spacing of 12 give (1000-24)/3 = 325 px cells.
        int side = (width - mSpacing * (MAX_PER_ROW - 1)) / MAX_PER_ROW;
        LinearLayout row = null;
        for (int i = 0; i < mList.size(); i++) {
            // A new row begins at every multiple of MAX_PER_ROW, and each row after the first has
            // a top gap.
            if (i % MAX_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : mSpacing;
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(side, side);
            params.leftMargin = i % MAX_PER_ROW == 0 ? 0 : mSpacing;
            row.addView(createImage(i), params);
        }
    }

    private ImageView createImage(final int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The position is used as the list index, so the images must be rebuilt whenever mList
        // changes.
        Glide.with(getContext()).load(mList.get(position).url).centerCrop().into(image);
        return image;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cell sizes depend on the width, so a change of width rebuilds them, after the current
        // layout pass.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    buildViews();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0 && !mList.isEmpty()) {
            // 首次测量时还没有子视图：先按网格高度占位，布局后再建图片
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int side = (width - mSpacing * (MAX_PER_ROW - 1)) / MAX_PER_ROW;
            // Rounds up. For example, 5 images give (5+2)/3 = 2 rows, which is 2*side + one
            // spacing, plus the padding.
            int rows = (mList.size() + MAX_PER_ROW - 1) / MAX_PER_ROW;
            setMeasuredDimension(getMeasuredWidth(), rows * side + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
