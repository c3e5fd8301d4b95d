/*
 * Contract for reacting to list scrolling and to scrolling going idle.
 */
package com.bm.jszb.easeuidemo.widget.videolist.visibility.calculator;

public interface ListItemsVisibilityCalculator {

    void onScrollStateIdle();
    void onScrolled(int scrollState);
}
