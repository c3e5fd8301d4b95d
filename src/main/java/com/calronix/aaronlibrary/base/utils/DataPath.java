package com.calronix.aaronlibrary.base.utils;

import android.os.Environment;

/**
 * Folders of the library's files on the device.
 */
public class DataPath {
    public static final String DATA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/calronix";
    /**
     * 缓存（视频缩略图等）
     */
    public static final String DATA_PATH_CACHE = DATA_PATH + "/cache";
}
