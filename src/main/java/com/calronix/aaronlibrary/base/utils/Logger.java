package com.calronix.aaronlibrary.base.utils;

import android.util.Log;

/**
 * Log output of the library; dl splits long text, which logcat would cut.
 */
public class Logger {
    private static final String TAG = "aaronlibrary";
    private static final int CHUNK = 3000;

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 长日志，分段输出
     */
    public static void dl(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
