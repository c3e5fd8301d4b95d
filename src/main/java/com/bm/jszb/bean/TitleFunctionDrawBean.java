/*
 * Implements TitleDraw by keeping one Drawable that the constructor sets and setDraw can replace;
 * getDraw returns the last one stored, which may be null.
 */
package com.bm.jszb.bean;

import android.graphics.drawable.Drawable;

import com.bm.jszb.listeners.TitleDraw;

public class TitleFunctionDrawBean implements TitleDraw {
    private Drawable mDraw;

    @Override
    public void setDraw(Drawable draw) {
        this.mDraw = draw;
    }

    @Override
    public Drawable getDraw() {
        return mDraw;
    }

    public TitleFunctionDrawBean(Drawable mDraw) {
        this.mDraw = mDraw;
    }

}
