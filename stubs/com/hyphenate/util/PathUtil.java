// Stand-in for com.hyphenate.util.PathUtil: the folders where the chat client keeps media files.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static PathUtil instance;
    private File root = new File(System.getProperty("java.io.tmpdir"), "chat");

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /** Puts the media folders under the app's files folder, one set per user. */
    public void initDirs(String user, Context context) {
        root = new File(context.getFilesDir(), "chat" + File.separator + (user == null ? "" : user));
    }

    private File dir(String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getFilePath() {
        return dir("file");
    }
}
