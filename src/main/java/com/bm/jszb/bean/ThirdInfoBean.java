/*
 * Record of a key, a header string, a gender int, a nickname and a type int. It has no setters, so
 * values come only from the public constructor or from a Parcel, and are read through getters.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdInfoBean implements Parcelable {
    private String key;
    private String mHeader;
    private int mGender;
    private String mNickname;
    private int type;

    /**
     * Only public way to build an instance; every field is taken as given with no checks, so
     * strings may be null.
     */
    public ThirdInfoBean(String key, String mHeader, int mGender, String mNickname, int type) {
        this.key = key;
        this.mHeader = mHeader;
        this.mGender = mGender;
        this.mNickname = mNickname;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.mHeader);
        dest.writeInt(this.mGender);
        dest.writeString(this.mNickname);
        dest.writeInt(this.type);
    }

    /**
     * Reads in the same sequence writeToParcel wrote, and is reached only through CREATOR.
     */
    protected ThirdInfoBean(Parcel in) {
        this.key = in.readString();
        this.mHeader = in.readString();
        this.mGender = in.readInt();
        this.mNickname = in.readString();
        this.type = in.readInt();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<ThirdInfoBean> CREATOR = new Creator<ThirdInfoBean>() {
        @Override
        public ThirdInfoBean createFromParcel(Parcel source) {
            return new ThirdInfoBean(source);
        }

        @Override
        public ThirdInfoBean[] newArray(int size) {
            return new ThirdInfoBean[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getmHeader() {
        return mHeader;
    }

    public int getmGender() {
        return mGender;
    }

    public String getmNickname() {
        return mNickname;
    }

    public int getType() {
        return type;
    }
}
