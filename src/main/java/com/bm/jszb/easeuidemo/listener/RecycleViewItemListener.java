/*
 * Click and long-click callbacks for list rows, keyed by row position, with the long-click result
 * returned as a boolean.
 */
package com.bm.jszb.easeuidemo.listener;

public interface RecycleViewItemListener {
  abstract void onItemClick(int position);
  abstract boolean onItemLongClick(int position);
}
