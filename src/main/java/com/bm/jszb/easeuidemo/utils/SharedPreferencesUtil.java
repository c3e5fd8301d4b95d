package com.bm.jszb.easeuidemo.utils;

import android.content.Context;

import com.calronix.aaronlibrary.base.app.CrashApplication;

/**
 * Flags of the chat part (such as "isLogin") in the preferences file "ease_settings".
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ease_settings";

    public static void putBoolean(String key, boolean value) {
        CrashApplication.APP.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(String key) {
        return CrashApplication.APP.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
