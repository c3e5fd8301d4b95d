/*
 * A country name with its initial letter, parcelable so that it can be passed between screens.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of assets/country.json, listed under its initial letter.
 */
public class ChoiceCountryLocalBean implements Parcelable {
    private String name;
    private String initialLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    /**
     * Kept because declaring the Parcel constructor removes Java's default one; empty beans filled
     * in by the setters need it.
     */
    public ChoiceCountryLocalBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then initial letter; the Parcel constructor reads them back in this same
        // order.
        dest.writeString(this.name);
        dest.writeString(this.initialLetter);
    }

    protected ChoiceCountryLocalBean(Parcel in) {
        this.name = in.readString();
        this.initialLetter = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<ChoiceCountryLocalBean> CREATOR = new Creator<ChoiceCountryLocalBean>() {
        @Override
        public ChoiceCountryLocalBean createFromParcel(Parcel source) {
            return new ChoiceCountryLocalBean(source);
        }

        @Override
        public ChoiceCountryLocalBean[] newArray(int size) {
            return new ChoiceCountryLocalBean[size];
        }
    };
}
