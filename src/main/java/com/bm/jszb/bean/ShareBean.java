/*
 * Holds what a share shows: title, text, two image addresses and several link fields. It has no
 * logic and does not pick which link applies, so the caller chooses among shareurl, qqurl and
 * wechaturl.
 */
package com.bm.jszb.bean;

/**
 * What a share shows: title, text, pictures and the links per platform.
 */
public class ShareBean {
    private String title;
    private String content;
    private String image;
    /**
     * Stored apart from image; nothing here falls back from one to the other when either is null.
     */
    private String logurl;
    private String shareurl;
    /**
     * qqurl and wechaturl are separate from shareurl and may each be null; this class fills no
     * gaps.
     */
    private String qqurl;
    private String wechaturl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogurl() {
        return logurl;
    }

    public void setLogurl(String logurl) {
        this.logurl = logurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getQqurl() {
        return qqurl;
    }

    public void setQqurl(String qqurl) {
        this.qqurl = qqurl;
    }

    public String getWechaturl() {
        return wechaturl;
    }

    public void setWechaturl(String wechaturl) {
        this.wechaturl = wechaturl;
    }

}
