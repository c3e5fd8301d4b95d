/*
 * A LinearLayout row with a left label, an optional left icon, a right text that shows a hint
 * until content is set, and a divider. XML attributes set the label, hint, divider, bold label,
 * left icon and whether the right-hand arrow is hidden. The getters hand out the two text views so
 * callers can style them further.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;

public class PartyItemView extends LinearLayout {

    private TextView mLeftView, mRightView;

    private ImageView mLeftIconView;

    public PartyItemView(Context context) {
        super(context);
    }

    /**
     * The constructor used for XML inflation; it builds the row and applies the attributes.
     */
    public PartyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PartyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {
        View mRootView = LayoutInflater.from(context).inflate(R.layout.layout_party_item, this, false);

        mLeftView = (TextView) mRootView.findViewById(R.id.tv_left);
        mRightView = (TextView) mRootView.findViewById(R.id.tv_right);
        mLeftIconView = (ImageView) mRootView.findViewById(R.id.iv_left_icon);
        View mDivideView = mRootView.findViewById(R.id.v_divide);

        // Indices into R.styleable.PartyItemView: 0 left text, 1 right hint, 2 show divider
        // (default true), 3 hide the right icon, 4 left icon, 5 bold label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PartyItemView);
        String leftContent = a.getString(0);
        String rightHint = a.getString(1);
        boolean showDivide = a.getBoolean(2, true);
        boolean invisibleEnterIcon = a.getBoolean(3, false);
        boolean isBlod = a.getBoolean(5, false);
        Drawable mLeftIcon = a.getDrawable(4);

        a.recycle();

        mLeftView.setText(leftContent);
        mRightView.setHint(rightHint);

        if (!showDivide) {
            mDivideView.setVisibility(GONE);
        }

        if (isBlod) {
            mLeftView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (invisibleEnterIcon) {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the drawable on
            // the right of the right text.
            Drawable originalDrawable = mRightView.getCompoundDrawables()[2];

            // Only acts when the inflated layout gave the right text a right-hand drawable.
            if (originalDrawable != null) {

                // Transparent placeholder of the same size keeps the text aligned
                Drawable emptyDrawable = new ShapeDrawable(new Shape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint) {
                        // Alpha 0 makes the fill fully transparent, so the placeholder draws
                        // nothing visible.
                        canvas.drawARGB(0, 0xFF, 0xFF, 0xFF);
                    }
                });

                // setCompoundDrawables uses the bounds as given, so the placeholder needs the
                // original's minimum size; passing null also clears the left, top and bottom
                // slots.
                emptyDrawable.setBounds(0, 0, originalDrawable.getMinimumWidth(), originalDrawable.getMinimumHeight());
                mRightView.setCompoundDrawables(null, null, emptyDrawable, null);
            }
        }

        // With no left icon its view is GONE, so the label moves to the start of the row.
        if (mLeftIcon == null) {
            mLeftIconView.setVisibility(GONE);
        } else {
            mLeftIconView.setImageDrawable(mLeftIcon);
        }

        // Added only once it is fully set up.
        addView(mRootView);
    }

    /**
     * Once text is set, TextView shows it instead of the hint; empty text brings the hint back.
     */
    public void setRightContent(String content) {
        mRightView.setText(content);
    }

    public void setLeftContent(String content) {
        mLeftView.setText(content);
    }

    public TextView getmLeftView() {
        return mLeftView;
    }

    public TextView getmRightView() {
        return mRightView;
    }
}
