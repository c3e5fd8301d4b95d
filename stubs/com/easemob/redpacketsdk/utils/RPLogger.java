// Stand-in for the red-packet SDK's RPLogger: writes to android.util.Log.
package com.easemob.redpacketsdk.utils;

import android.util.Log;

public class RPLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
