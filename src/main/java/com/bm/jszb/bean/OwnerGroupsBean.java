/*
 * Holds one group's id, name and picture and is Parcelable, so a list of groups can go from one
 * screen to another. Instances start empty through the no-arg constructor and are filled with
 * setters. Unparceling goes through CREATOR into the Parcel constructor.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group the user is in.
 */
public class OwnerGroupsBean implements Parcelable {
    private String groupId;
    private String groupName;
    private String groupImg;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public OwnerGroupsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is groupId, groupName, groupImg, and the Parcel constructor reads them back in
        // this order. All three are strings, so null values survive the trip.
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupImg);
    }

    protected OwnerGroupsBean(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.groupImg = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; without it, unparceling this type fails.
     */
    public static final Creator<OwnerGroupsBean> CREATOR = new Creator<OwnerGroupsBean>() {
        @Override
        public OwnerGroupsBean createFromParcel(Parcel source) {
            return new OwnerGroupsBean(source);
        }

        @Override
        public OwnerGroupsBean[] newArray(int size) {
            return new OwnerGroupsBean[size];
        }
    };
}
