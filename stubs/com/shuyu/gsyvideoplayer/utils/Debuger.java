// Stand-in for GSYVideoPlayer's Debuger: writes to android.util.Log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String log) {
        Log.i("GSYVideo", log);
    }
}
