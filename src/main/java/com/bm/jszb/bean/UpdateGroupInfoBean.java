/*
 * Carries one editable group text between screens as a Parcelable. Only content and updateTime
 * have setters, so Factory.createBaseBean is the way to fill all six fields in one call. After
 * creation only those two can change. Parceling writes the six fields in a fixed order that the
 * Parcel constructor reads back.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group text being edited (type 100 the notice, 101 the introduction), with the group it belongs
 * to and the time it was last changed.
 */
public class UpdateGroupInfoBean implements Parcelable {
    private int type;
    private String groupId;
    private String content;
    private String groupName;
    private String updateTime;
    private String groupPic;

    /**
     * Leaves type 0, which is neither 100 nor 101, and every string null. Only content and
     * updateTime can then be set, so the other four stay empty.
     */
    public UpdateGroupInfoBean() {
    }

    /**
     * A nested class may assign the outer class's private fields, which is how these values get
     * set without public setters.
     */
    public static class Factory {
        /**
         * Stores each argument as given and checks none. For example, createBaseBean(101, groupId,
         * text, name, time, pic) builds an introduction edit, and a type outside 100 and 101 is
         * kept as is.
         */
        public static UpdateGroupInfoBean createBaseBean(int type, String groupId, String content, String groupName,
                                                         String updateTime, String groupPic) {
            UpdateGroupInfoBean bean = new UpdateGroupInfoBean();
            bean.type = type;
            bean.groupId = groupId;
            bean.content = content;
            bean.groupName = groupName;
            bean.updateTime = updateTime;
            bean.groupPic = groupPic;
            return bean;
        }
    }

    public int getType() {
        return type;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getContent() {
        return content;
    }

    /**
     * content and updateTime are the only parts that can change after creation, so an edit changes
     * these two and keeps the group fields as they were.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGroupPic() {
        return groupPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, groupId, content, groupName, updateTime, groupPic, and the Parcel
        // constructor must match it field for field.
        dest.writeInt(this.type);
        dest.writeString(this.groupId);
        dest.writeString(this.content);
        dest.writeString(this.groupName);
        dest.writeString(this.updateTime);
        dest.writeString(this.groupPic);
    }

    /**
     * Called only through CREATOR; it reads the int and then the five strings in the order
     * writeToParcel wrote them.
     */
    protected UpdateGroupInfoBean(Parcel in) {
        this.type = in.readInt();
        this.groupId = in.readString();
        this.content = in.readString();
        this.groupName = in.readString();
        this.updateTime = in.readString();
        this.groupPic = in.readString();
    }

    public static final Creator<UpdateGroupInfoBean> CREATOR = new Creator<UpdateGroupInfoBean>() {
        @Override
        public UpdateGroupInfoBean createFromParcel(Parcel source) {
            return new UpdateGroupInfoBean(source);
        }

        @Override
        public UpdateGroupInfoBean[] newArray(int size) {
            return new UpdateGroupInfoBean[size];
        }
    };
}
