/*
 * Describes one page for a web view: a type constant chooses between a local file path and a
 * network url, and isEnableToWebView checks that the field the type needs is non-empty. The bean
 * is Parcelable and writes type, title, url and filePath in that order, then reads them back in
 * the same order.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What WebViewActivity shows: type 1 a local page (filePath, under android_asset), type 2 a page
 * on the net (url). Made by WebViewBeanFactory.
 */
public class WebViewBean implements Parcelable {
    /**
     * Only these two type values let isEnableToWebView return true; the default 0 from the no-arg
     * constructor matches neither.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_NET = 2;

    private int type;
    private String title;
    private String url;
    private String filePath;

    public WebViewBean() {
    }

    /**
     * A page can be opened only when the source its type names is given.
     */
    public boolean isEnableToWebView() {
        // For example, type 1 with a null filePath gives false even when url is set, because only
        // filePath counts for a local page.
        if (type == TYPE_LOCAL) {
            return !TextUtils.isEmpty(filePath);
        }
        if (type == TYPE_NET) {
            return !TextUtils.isEmpty(url);
        }
        // Any other type, including an unset 0, cannot be opened.
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
    }

    /**
     * Must read in the order that writeToParcel writes: type, title, url, filePath.
     */
    protected WebViewBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.filePath = in.readString();
    }

    public static final Creator<WebViewBean> CREATOR = new Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel source) {
            return new WebViewBean(source);
        }

        @Override
        public WebViewBean[] newArray(int size) {
            return new WebViewBean[size];
        }
    };
}
