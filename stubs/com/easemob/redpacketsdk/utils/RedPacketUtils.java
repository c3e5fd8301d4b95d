// Stand-in for the red-packet SDK's RedPacketUtils: the chat app key's organisation and app names, read from the manifest's EASEMOB_APPKEY meta-data ("org#app"); null when the app declares none.
package com.easemob.redpacketsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class RedPacketUtils {

    private static RedPacketUtils instance;

    private RedPacketUtils() {
    }

    public static synchronized RedPacketUtils getInstance() {
        if (instance == null) {
            instance = new RedPacketUtils();
        }
        return instance;
    }

    public String getOrgName(Context context) {
        return appKeyPart(context, 0);
    }

    public String getAppName(Context context) {
        return appKeyPart(context, 1);
    }

    private static String appKeyPart(Context context, int index) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("EASEMOB_APPKEY");
            String[] parts = key == null ? new String[0] : key.split("#");
            return parts.length == 2 ? parts[index] : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
