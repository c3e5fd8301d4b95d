/*
 * A ListView subclass with no behavior of its own; each constructor passes its arguments straight
 * to ListView.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoFullListView extends ListView{
    public AutoFullListView(Context context) {
        super(context);
    }

    public AutoFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
