// Stand-in for com.hyphenate.easeui.utils.RootPermissionUtils: asks the system whether camera, microphone and location are granted (0 = granted).
package com.hyphenate.easeui.utils;

import android.Manifest;
import android.content.Context;
import android.support.v4.content.ContextCompat;

public class RootPermissionUtils {
    public static int checkCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    }

    public static int checkRecord(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    public static int checkLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
