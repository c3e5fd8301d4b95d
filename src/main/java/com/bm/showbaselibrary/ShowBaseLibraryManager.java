/*
 * Stores the Application and the debug flag in static fields and starts KLog logging with that
 * flag.
 */
package com.bm.showbaselibrary;

import android.app.Application;

import com.socks.library.KLog;

public class ShowBaseLibraryManager {
    public static Application mContext;
    public static boolean IS_DEBUG = false;

    public static void init(Application application) {
        mContext = application;
        KLog.init(IS_DEBUG);
    }

    /**
     * The flag is set before delegating so that KLog.init receives the new value.
     */
    public static void init(Application application, boolean debug) {
        IS_DEBUG = debug;
        init(application);
    }

}
