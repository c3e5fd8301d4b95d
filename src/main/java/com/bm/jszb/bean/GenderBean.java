/*
 * Pairs a numeric id with a display name and can be passed between Android components as a
 * Parcelable.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gender, offered in the single choice list.
 */
public class GenderBean implements Parcelable {
    /**
     * Set only through the public constructor, the setter or the Parcel constructor; there is no
     * no-arg constructor, so both values must be known up front.
     */
    private int id;
    private String name;

    public GenderBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The single choice list shows each item by its name. */
    @Override
    public String toString() {
        // A null name makes this return null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then name; the Parcel constructor must read them in this same order, or each
        // field gets the other's value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected GenderBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels; newArray lets typed arrays
     * of the bean be rebuilt.
     */
    public static final Creator<GenderBean> CREATOR = new Creator<GenderBean>() {
        @Override
        public GenderBean createFromParcel(Parcel source) {
            return new GenderBean(source);
        }

        @Override
        public GenderBean[] newArray(int size) {
            return new GenderBean[size];
        }
    };
}
