/*
 * Packs a recorded video's file path, a second image path and a duration, so they can pass between
 * Android components as one Parcelable.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recorded video: its file, its first frame and its length.
 */
public class ResultTakeVideoBean implements Parcelable {
    private String path;
    private String themPath;
    /**
     * An int with no unit stated here; it reads 0 when never set.
     */
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThemPath() {
        return themPath;
    }

    public void setThemPath(String themPath) {
        this.themPath = themPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ResultTakeVideoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is path, themPath, duration, and the Parcel constructor must read the two
        // strings and then the int in exactly this order.
        dest.writeString(this.path);
        dest.writeString(this.themPath);
        dest.writeInt(this.duration);
    }

    /**
     * Called only through CREATOR; swapping the two string reads would silently exchange path and
     * themPath.
     */
    protected ResultTakeVideoBean(Parcel in) {
        this.path = in.readString();
        this.themPath = in.readString();
        this.duration = in.readInt();
    }

    public static final Creator<ResultTakeVideoBean> CREATOR = new Creator<ResultTakeVideoBean>() {
        @Override
        public ResultTakeVideoBean createFromParcel(Parcel source) {
            return new ResultTakeVideoBean(source);
        }

        @Override
        public ResultTakeVideoBean[] newArray(int size) {
            return new ResultTakeVideoBean[size];
        }
    };
}
