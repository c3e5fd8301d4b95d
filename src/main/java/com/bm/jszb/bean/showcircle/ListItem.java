package com.bm.jszb.bean.showcircle;

import android.view.View;

/**
 * Interface for items in a list
 */
public interface ListItem {
    /**
     * Marks the current item as active
     * @param view       The view that this item is attached to
     * @param position   The position of this item in the list
     */
    void setActive(View view, int position);

    /**
     * Marks the current item as inactive
     * @param view       The view that this item is attached to
     * @param position   The position of this item in the list
     */
    void deactivate(View view, int position);
}
