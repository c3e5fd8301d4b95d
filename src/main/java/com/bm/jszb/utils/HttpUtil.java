/*
 * Checks connectivity through ConnectivityManager's active network. The second variant also tells
 * the user through ToastUtils when there is no connection.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断
 */
public class HttpUtil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context or a missing system service counts as "not connected" instead of
            // throwing.
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 同isNetworkConnected，无网络时提示用户
     */
    public static boolean isNetworkConnected1(Context context) {
        boolean connected = isNetworkConnected(context);
        if (!connected) {
            // ToastUtils.show may be called from any thread, so this check does not have to run on
            // the main thread.
            ToastUtils.show("网络异常,请检查您的网络");
        }
        return connected;
    }
}
