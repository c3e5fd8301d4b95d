/*
 * Holds four strings for one list row, each null until its setter is called; the getters and
 * setters pass the values through without checks.
 */
package com.bm.jszb.bean.sport;

/**
 * A row of the sport list: picture, title, time and state.
 */
public class ImageViewBean {
    private String imageUrl;
    private String title;
    private String time;
    /**
     * Stored as plain text, like time; nothing here parses or limits it.
     */
    private String zhuangTai;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZhuangTai() {
        return zhuangTai;
    }

    public void setZhuangTai(String zhuangTai) {
        this.zhuangTai = zhuangTai;
    }

}
