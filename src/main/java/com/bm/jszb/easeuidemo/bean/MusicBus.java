/*
 * Wraps one File reference, fixed at construction with no setter.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.File;

public class MusicBus {   //播放音乐
    File file;

    public MusicBus(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
