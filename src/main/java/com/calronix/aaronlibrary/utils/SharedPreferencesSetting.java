package com.calronix.aaronlibrary.utils;

import android.content.Context;

/**
 * The library's application context, for messages shown outside any screen. PreferenceManager.init
 * sets it when the application starts.
 */
public class SharedPreferencesSetting {
    public static Context applicationContext;
}
