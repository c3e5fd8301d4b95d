// Stand-in for the KLog logging library (not served): writes to android.util.Log while logging is on.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";
    private static boolean enabled = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void i(Object msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
