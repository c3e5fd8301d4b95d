/*
 * Callback fired when the delete option is clicked; it takes no arguments.
 */
package com.bm.jszb.listeners;

public interface OnDeleteItemListener {

    /**
     * 删除单击选项
     */
    void onDeleteItem();
}
