package com.bm.showbaselibrary.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bm.showbaselibrary.ShowBaseLibraryManager;

/**
 * dp to px, and the screen width of the application that ShowBaseLibraryManager holds.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）。Before ShowBaseLibraryManager.init the system metrics are used.
     */
    public static int getWidth() {
        Resources res = ShowBaseLibraryManager.mContext != null
                ? ShowBaseLibraryManager.mContext.getResources() : Resources.getSystem();
        return res.getDisplayMetrics().widthPixels;
    }
}
