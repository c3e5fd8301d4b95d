/*
 * Bubble content used by ShareChat and ShareChatRow: a title of at most two lines above a row with
 * a square picture and a description of at most three lines. show fills all three parts on each
 * bind, so any part the new message lacks must be reset there.
 */
package com.bm.jszb.easeuidemo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The bubble content of a shared item: title, and beside the picture the description.
 */
class ShareCard extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView pictureView;

    ShareCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView);
        LinearLayout line = new LinearLayout(context);
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is a 48 dp square, cropped to fill it.
        int size = (int) (48 * density);
        line.addView(pictureView, new LayoutParams(size, size));
        contentView = new TextView(context);
        contentView.setTextColor(Color.GRAY);
        contentView.setMaxLines(3);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setPadding((int) (8 * density), 0, 0, 0);
        // Width 0 with weight 1 gives the description whatever room the picture leaves in the row.
        line.addView(contentView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The row has a fixed width of 220 dp, so cards keep one size whatever the text length.
        addView(line, new LayoutParams((int) (220 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void show(String title, String content, String picture) {
        titleView.setText(title);
        contentView.setText(content);
        if (TextUtils.isEmpty(picture)) {
            // With no picture, the null load replaces any earlier Glide request on this view and
            // the drawable is cleared, so a reused card shows no stale image.
            Glide.with(getContext()).load((String) null).into(pictureView);
            pictureView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(picture).into(pictureView);
        }
    }
}
