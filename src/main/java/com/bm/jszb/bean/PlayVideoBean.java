/*
 * Carries the path of one video to play as a Parcelable, written and read back as a single string.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video PlayVideoActivity plays.
 */
public class PlayVideoBean implements Parcelable {
    /**
     * May be null; writeString and readString carry null through unchanged.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public PlayVideoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }

    protected PlayVideoBean(Parcel in) {
        this.path = in.readString();
    }

    public static final Creator<PlayVideoBean> CREATOR = new Creator<PlayVideoBean>() {
        @Override
        public PlayVideoBean createFromParcel(Parcel source) {
            return new PlayVideoBean(source);
        }

        @Override
        public PlayVideoBean[] newArray(int size) {
            return new PlayVideoBean[size];
        }
    };
}
