/*
 * Puts a list's visible range, child count, child lookup and child index queries behind one
 * interface.
 */
package com.bm.jszb.easeuidemo.widget.videolist.visibility.scroll;

import android.view.View;

public interface ItemsPositionGetter {

    int indexOfChild(View view);

    int getLastVisiblePosition();

    int getChildCount();

    View getChildAt(int position);

    int getFirstVisiblePosition();
}
