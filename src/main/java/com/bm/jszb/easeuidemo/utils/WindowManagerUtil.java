/*
 * Gets the screen width in pixels from the window manager's default display.
 */
package com.bm.jszb.easeuidemo.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class WindowManagerUtil {

    /**
     * The width of the screen in pixels.
     */
    public static int getWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object it is given rather than returning one, hence the fresh
        // DisplayMetrics.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
