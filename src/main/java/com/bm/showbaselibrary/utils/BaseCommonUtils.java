/*
 * Sets compound drawables on a TextView at one side while keeping the drawables on the other three
 * sides. The side-specific helpers pass a location flag to setDraw, which loads the resource,
 * gives it bounds from its minimum size and rebuilds the four-slot array. The flag 0 clears all
 * sides instead.
 */
package com.bm.showbaselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class BaseCommonUtils {

    public static final int DRAW_CLEAR = 0;
    public static final int DRAW_LEFT_FLAG = 1;
    public static final int DRAW_TOP_FLAG = 2;
    public static final int DRAW_RIGHT_FLAG = 3;
    public static final int DRAW_BOTTOM_FLAG = 4;

    /**
     * 设置 drawable,为 0 时清除
     */
    public static void setDrawLeft(TextView textView, int id, Resources.Theme mTheme) {
        // An id of 0 is sent through as location 0, which clears every compound drawable, not only
        // the left one.
        if (id == DRAW_CLEAR) {
            setDraw(textView, id, 0, mTheme);
        } else {
            setDraw(textView, id, DRAW_LEFT_FLAG, mTheme);
        }
    }

    /**
     * 设置 drawable,为 0 时清除
     */
    public static void setDrawTop(TextView textView, int id, Resources.Theme mTheme) {
        if (id == DRAW_CLEAR) {
            setDraw(textView, id, 0, mTheme);
        } else {
            setDraw(textView, id, DRAW_TOP_FLAG, mTheme);
        }
    }

    /**
     * Unlike the left and top helpers, this one does not check for 0, so the id is always loaded
     * as a resource.
     */
    public static void setDrawRight(TextView textView, int id, Resources.Theme mTheme) {
        setDraw(textView, id, DRAW_RIGHT_FLAG, mTheme);
    }

    public static void setDrawBottom(TextView textView, int id, Resources.Theme mTheme) {
        setDraw(textView, id, DRAW_BOTTOM_FLAG, mTheme);

    }

    public static void setDraw(TextView textView, int id, int location, Resources.Theme mTheme) {
        if (location == DRAW_CLEAR) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Context mContext = textView.getContext();
            Drawable drawable = mContext.getResources().getDrawable(id);
            // / 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // getCompoundDrawables returns the four slots in the order left, top, right, bottom,
            // and that order is what the cases below index into.
            Drawable[] oldDrawable = textView.getCompoundDrawables();
            // A location outside 1 to 4 matches no case, so the loaded drawable is never applied.
            switch (location) {
                case DRAW_LEFT_FLAG:
                    textView.setCompoundDrawables(drawable, oldDrawable[1], oldDrawable[2], oldDrawable[3]);
                    break;
                case DRAW_TOP_FLAG:
                    textView.setCompoundDrawables(oldDrawable[0], drawable, oldDrawable[2], oldDrawable[3]);
                    break;
                case DRAW_RIGHT_FLAG:
                    textView.setCompoundDrawables(oldDrawable[0], oldDrawable[1], drawable, oldDrawable[3]);
                    break;
                case DRAW_BOTTOM_FLAG:
                    textView.setCompoundDrawables(oldDrawable[0], oldDrawable[1], oldDrawable[2], drawable);
                    break;
            }
        }
    }

    /**
     * 设置 drawable
     *
     * @param textView 控件
     * @param drawable 资源文件
     * @param location 位置
     */
    public static void setDraw(TextView textView, Drawable drawable, int location, Resources.Theme mTheme) {
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Same slot order as above; here the caller supplies the drawable, so no resource lookup
        // takes place. A drawable with a minimum size of 48 by 32 gets bounds (0, 0, 48, 32).
        Drawable[] oldDrawable = textView.getCompoundDrawables();
        switch (location) {
            case DRAW_LEFT_FLAG:
                textView.setCompoundDrawables(drawable, oldDrawable[1], oldDrawable[2], oldDrawable[3]);
                break;
            case DRAW_TOP_FLAG:
                textView.setCompoundDrawables(oldDrawable[0], drawable, oldDrawable[2], oldDrawable[3]);
                break;
            case DRAW_RIGHT_FLAG:
                textView.setCompoundDrawables(oldDrawable[0], oldDrawable[1], drawable, oldDrawable[3]);
                break;
            case DRAW_BOTTOM_FLAG:
                textView.setCompoundDrawables(oldDrawable[0], oldDrawable[1], oldDrawable[2], drawable);
                break;
        }
    }
}
