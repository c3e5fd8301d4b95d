/*
 * Holds two Strings set only by the constructor, which takes the screenshot first and then the
 * URI, so swapped arguments silently swap the values.
 */
package com.bm.jszb.easeuidemo.bean;

public class RecorderEvent {
    String VIDEO_URI = "";
    String VIDEO_SCREENSHOT = "";

    public RecorderEvent(String VIDEO_SCREENSHOT, String VIDEO_URI) {
        this.VIDEO_SCREENSHOT = VIDEO_SCREENSHOT;
        this.VIDEO_URI = VIDEO_URI;
    }

    public String getVIDEO_SCREENSHOT() {
        return VIDEO_SCREENSHOT;
    }

    public String getVIDEO_URI() {
        return VIDEO_URI;
    }
}
