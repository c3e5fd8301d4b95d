/*
 * Caches the four child views of a MySportListAdapter row in the row's tag.
 */
package com.bm.jszb.adapter.sport;

import android.widget.ImageView;
import android.widget.TextView;

public class MySportViewHolder {
    public ImageView imageView;
    public TextView title;
    public TextView time;
    public TextView zhuangtai;
}
