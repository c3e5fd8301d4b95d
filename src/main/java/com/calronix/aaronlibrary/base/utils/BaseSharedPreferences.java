package com.calronix.aaronlibrary.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calronix.aaronlibrary.base.app.CrashApplication;

/**
 * String values kept in the preferences file that the subclass names.
 */
public abstract class BaseSharedPreferences {

    public abstract String getFilename();

    private SharedPreferences getPreferences() {
        return CrashApplication.APP.getSharedPreferences(getFilename(), Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * @return the value, "" when none is stored
     */
    public String get(String key) {
        return getPreferences().getString(key, "");
    }
}
