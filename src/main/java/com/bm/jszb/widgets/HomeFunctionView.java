/*
 * A LinearLayout card that inflates a layout holding a logo, a title and a content line, then
 * fills them from XML attributes. Each attribute replaces the inflated layout's value only when it
 * is present; the title colour is the exception and is always applied.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.utils.glide.GlideUtils;

public class HomeFunctionView extends LinearLayout {
    private TextView mTitleTV, mContentTV;
    private ImageView mLogoPic;

    public HomeFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated children become children of this LinearLayout
        // directly.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.widget_home_function, this, true);
        mLogoPic = (ImageView) mRootView.findViewById(R.id.iv_logo);
        mTitleTV = (TextView) mRootView.findViewById(R.id.tv_title);
        mContentTV = (TextView) mRootView.findViewById(R.id.tv_content);

        // Indices are positions in the R.styleable.HomeFunctionView array: 0 logo, 1 title, 2
        // content, 3 background, 4 title colour.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeFunctionView);
        String title = array.getString(1);
        String content = array.getString(2);
        Drawable logo = array.getDrawable(0);
        Drawable bg = array.getDrawable(3);
        // 0xFF333333 is an ARGB value with alpha 0xFF, so the default title colour is fully
        // opaque.
        int titleColor = array.getColor(4, 0xFF333333);

        // Every value is copied into a local before recycle, because the TypedArray must not be
        // read after it goes back to the pool.
        array.recycle();

        if (!TextUtils.isEmpty(title)) {
            mTitleTV.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            mContentTV.setText(content);
        }

        if (logo != null) {
            mLogoPic.setImageDrawable(logo);
        }

        if (bg != null) {
            setBackground(bg);
        }

        mTitleTV.setTextColor(titleColor);
    }

    /**
     * Unlike init, this sets title and content even when they are empty, and loads the logo from a
     * path through GlideUtils instead of a drawable.
     */
    private void setUpView(String title, String content, String logoPath) {
        mTitleTV.setText(title);
        mContentTV.setText(content);
        GlideUtils.loadUrl(getContext(), mLogoPic, logoPath);
    }
}
