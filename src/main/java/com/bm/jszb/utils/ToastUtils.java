/*
 * Shows short toasts from any thread using the app context held in ShowBaseLibraryManager. Every
 * display goes through showNow on the main looper, which reuses a single static Toast.
 */
package com.bm.jszb.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bm.showbaselibrary.ShowBaseLibraryManager;

/**
 * 全局短提示：用应用的Context显示Toast，可在任意线程调用
 */
public class ToastUtils {
    /**
     * Read and written only in showNow, which always runs on the main thread.
     */
    private static Toast mToast;

    public static void show(final CharSequence message) {
        // Empty messages, or no app context yet, are dropped silently.
        if (TextUtils.isEmpty(message) || ShowBaseLibraryManager.mContext == null) {
            return;
        }
        // Toasts must be created on a looper thread. Off the main thread, the work is posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(message);
                }
            });
        }
    }

    /**
     * 同show(CharSequence)；提示总是用应用的Context显示
     */
    public static void show(android.content.Context context, final CharSequence message) {
        // The context argument is not used.
        show(message);
    }

    // 复用同一个Toast，新的提示替换正在显示的提示
    private static void showNow(CharSequence message) {
        if (mToast != null) {
            // Cancelling the previous toast makes a new message replace it immediately instead of
            // queueing behind it.
            mToast.cancel();
        }
        mToast = Toast.makeText(ShowBaseLibraryManager.mContext, message, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
