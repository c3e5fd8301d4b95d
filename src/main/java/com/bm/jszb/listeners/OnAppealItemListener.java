/*
 * Callback fired when the appeal option is clicked; it takes no arguments.
 */
package com.bm.jszb.listeners;

public interface OnAppealItemListener {

    /**
     *申诉单击选项
     */
    void onAppealItem();
}
