/*
 * A GridView that measures to the full height of its content, so every row shows when it sits
 * inside a scrolling parent.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容展开的GridView（放在ScrollView等可滚动容器中时显示全部条目）
 */
public class AutoFullGridView extends GridView {

    public AutoFullGridView(Context context) {
        super(context);
    }

    public AutoFullGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFullGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        // AT_MOST with this huge bound lets the grid take as much height as all its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
