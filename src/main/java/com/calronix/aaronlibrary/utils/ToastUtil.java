/*
 * Shows toasts from text or a string resource, short or long; setErrorToast uses the long
 * duration, the same as showLong.
 */
package com.calronix.aaronlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is looked up as a string resource by Toast.makeText, so it must name one.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 错误提示：较长时间显示
     */
    public static void setErrorToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
