/*
 * Builds one list row in code, with no layout file: a horizontal LinearLayout holds the avatar, a
 * text column that takes the spare width, and a note at the end. The group and new-friend adapters
 * write the protected text fields directly and call showAvatar with a URL.
 */
package com.bm.jszb.easeuidemo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.easeuidemo.utils.GlideCircleTransform;
import com.bumptech.glide.Glide;

/**
 * A list row built in code: a round picture, a name over a grey line, and a grey note on the
 * right.
 */
public class ListRow extends LinearLayout {
    protected final ImageView avatar;
    protected final TextView name;
    protected final TextView detail;
    protected final TextView note;

    public ListRow(Context context) {
        super(context);
        // Sizes are given in dp and turned into pixels: at density 2.0, 12 becomes 24 px of
        // padding and 44 a 88 px avatar; the int cast truncates, so 1.5 gives 18 and 66.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        avatar = new ImageView(context);
        int size = (int) (44 * density);
        addView(avatar, new LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        // Horizontal padding only, to keep the text off the avatar and the note.
        column.setPadding(pad, 0, pad, 0);
        name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(name);
        detail = new TextView(context);
        detail.setTextColor(Color.GRAY);
        detail.setSingleLine();
        detail.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(detail);
        // Width 0 with weight 1 gives the column all the width left after the avatar and note, so
        // a long name is ellipsized instead of pushing the note off the row.
        addView(column, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        note = new TextView(context);
        note.setTextColor(Color.GRAY);
        addView(note);
    }

    /** The picture at url, round; the default avatar when there is none. */
    protected void showAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any Glide load still pending on a recycled row, so an image for an
            // earlier item cannot arrive later and replace the default icon.
            Glide.clear(avatar);
            avatar.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            // The placeholder shows until the image has loaded.
            Glide.with(getContext()).load(url).transform(new GlideCircleTransform(getContext()))
                    .placeholder(android.R.drawable.sym_def_app_icon).into(avatar);
        }
    }
}
