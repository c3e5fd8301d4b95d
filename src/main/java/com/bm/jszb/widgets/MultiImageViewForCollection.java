/*
 * Limits MultiImageView to one row of at most MAX_PER_ROW images. setList trims any longer list to
 * that count.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 收藏列表中的多图：只显示一行（最多MAX_PER_ROW张）
 */
public class MultiImageViewForCollection extends MultiImageView {

    public MultiImageViewForCollection(Context context) {
        super(context);
    }

    public MultiImageViewForCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getMaxCount() {
        return MAX_PER_ROW;
    }
}
