package com.calronix.aaronlibrary.photoutil;

import java.util.Locale;

public class FileUtils {

    /**
     * The last path part of a url or path, without query or fragment.
     */
    public static String getServerFileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 是否为 gif（按扩展名）
     */
    public static boolean fileIsGif(String path) {
        return path != null && getServerFileName(path).toLowerCase(Locale.US).endsWith(".gif");
    }
}
