/*
 * Holds one banner's picture, title and web page as three strings with plain getters and setters;
 * each stays null until set.
 */
package com.bm.jszb.bean;

/**
 * A banner: picture, title and the page it opens.
 */
public class BannerBean {
    private String imgurl;
    private String title;
    private String weburl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

}
