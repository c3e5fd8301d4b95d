/*
 * Supplies list items by position together with the total item count.
 */
package com.bm.jszb.easeuidemo.widget.videolist.visibility.scroll;

import com.bm.jszb.easeuidemo.widget.videolist.visibility.items.ListItem;

public interface ItemsProvider {
    ListItem getListItem(int position);

    int listItemSize();
}
