/*
 * Describes one group member by id, nickname, avatar and member type. It is Parcelable, so member
 * lists can be handed to another screen. Fields are filled through setters after the no-arg
 * constructor, and parceling writes and reads them in one fixed order.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a group; memberType 1 and 2 are the owner and the managers.
 */
public class GroupUserBean implements Parcelable {
    private int id;
    private String nickName;
    private String headImg;
    /**
     * A bean whose type was never set reads 0, which is neither of the two roles the class comment
     * names.
     */
    private int memberType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public GroupUserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, nickName, headImg, memberType; any change here needs the same change in
        // the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.headImg);
        dest.writeInt(this.memberType);
    }

    /**
     * Called only through CREATOR; it reads the four values in the order writeToParcel wrote them.
     */
    protected GroupUserBean(Parcel in) {
        this.id = in.readInt();
        this.nickName = in.readString();
        this.headImg = in.readString();
        this.memberType = in.readInt();
    }

    public static final Creator<GroupUserBean> CREATOR = new Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel source) {
            return new GroupUserBean(source);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };
}
