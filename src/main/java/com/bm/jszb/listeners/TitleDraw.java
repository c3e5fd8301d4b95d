/*
 * Getter and setter pair for reading and replacing an object's drawable.
 */
package com.bm.jszb.listeners;

import android.graphics.drawable.Drawable;

/**
 * 说明: 方法用于改变drawable状态
 */
public interface TitleDraw {
    Drawable getDraw();

    void setDraw(Drawable draw);
}
