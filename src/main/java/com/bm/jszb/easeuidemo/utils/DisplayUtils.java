/*
 * Reads the screen width in pixels from the context's resource display metrics.
 */
package com.bm.jszb.easeuidemo.utils;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
