/*
 * Plain holder for one image view and one number text view.
 */
package com.bm.jszb.adapter.sport;

import android.widget.ImageView;
import android.widget.TextView;

public class MyShowDouViewHolder {
    public ImageView shouDouImg;
    public TextView shouDouNumber;
}
