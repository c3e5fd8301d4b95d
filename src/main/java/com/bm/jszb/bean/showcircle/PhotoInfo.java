package com.bm.jszb.bean.showcircle;

/**
 * A picture of a show: its url and its width and height in px.
 */
public class PhotoInfo {
    public String url;
    public int w;
    public int h;

    public PhotoInfo(String url, int w, int h) {
        this.url = url;
        this.w = w;
        this.h = h;
    }
}
