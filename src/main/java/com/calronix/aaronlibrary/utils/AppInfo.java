/*
 * Reads the screen size from the context's display metrics and the status bar height from the
 * system's own resources.
 */
package com.calronix.aaronlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen and system bar sizes.
 */
public class AppInfo {

    /**
     * @param isWidth true 屏幕宽度，false 屏幕高度（px）
     */
    public static int getScreenWidthOrHeight(Context context, boolean isWidth) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isWidth ? dm.widthPixels : dm.heightPixels;
    }

    /**
     * 状态栏高度（px），系统未给出时为 0
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks the dimension up by name in the android package, so no app context is needed; a
        // missing name gives id 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
