package com.calronix.aaronlibrary.db;

import android.content.Context;

import com.calronix.aaronlibrary.utils.SharedPreferencesSetting;

/**
 * Set up by the application at start: hands the application context to the library's settings.
 */
public class PreferenceManager {

    public static void init(Context context) {
        SharedPreferencesSetting.applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }
}
