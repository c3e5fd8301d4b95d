/*
 * Keeps the running Application in a static field and initialises PreferenceManager with it at
 * startup.
 */
package com.calronix.aaronlibrary.base.app;

import android.app.Application;

import com.calronix.aaronlibrary.db.PreferenceManager;

/**
 * 应用的application
 */

public class CrashApplication extends Application {
    public static Application APP;
    @Override
    public void onCreate() {
        APP = this;
        super.onCreate();
        PreferenceManager.init(APP);
    }
}
