package com.bm.jszb.easeuidemo.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageManager {
    /** Below this many free bytes the picture and video functions are refused. */
    private static final long MIN_FREE_BYTES = 100L * 1024 * 1024;

    /**
     * Whether the external storage (where pictures and videos are written) has room left.
     */
    public static boolean isHasMoreAvaliableSpace() {
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null || !dir.exists()) {
            return false;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes() > MIN_FREE_BYTES;
    }
}
