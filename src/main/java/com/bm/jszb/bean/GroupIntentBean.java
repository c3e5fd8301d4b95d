/*
 * Bundles the values a group-member picking screen is started with, so they travel as one
 * Parcelable extra. A caller fills it with the no-arg constructor and setters. The receiver gets a
 * copy rebuilt through CREATOR and the Parcel constructor. Nothing is checked: unset strings stay
 * null, type stays 0 and the flag stays false.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What GroupUserPickActivity is opened for: title, function type, group and message.
 */
public class GroupIntentBean implements Parcelable {
    private String titleName;
    private boolean showChoiceFans;
    /**
     * A plain int; this class gives no meaning to its values and checks none.
     */
    private int type;
    private String groupId;
    private String msgId;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isShowChoiceFans() {
        return showChoiceFans;
    }

    public void setShowChoiceFans(boolean showChoiceFans) {
        this.showChoiceFans = showChoiceFans;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public GroupIntentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is titleName, showChoiceFans, type, groupId, msgId, and the Parcel
        // constructor must read in exactly this order.
        dest.writeString(this.titleName);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.showChoiceFans ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.groupId);
        dest.writeString(this.msgId);
    }

    protected GroupIntentBean(Parcel in) {
        this.titleName = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for true gives true.
        this.showChoiceFans = in.readByte() != 0;
        this.type = in.readInt();
        this.groupId = in.readString();
        this.msgId = in.readString();
    }

    public static final Creator<GroupIntentBean> CREATOR = new Creator<GroupIntentBean>() {
        @Override
        public GroupIntentBean createFromParcel(Parcel source) {
            return new GroupIntentBean(source);
        }

        @Override
        public GroupIntentBean[] newArray(int size) {
            return new GroupIntentBean[size];
        }
    };
}
