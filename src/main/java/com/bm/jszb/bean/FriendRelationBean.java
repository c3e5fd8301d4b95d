/*
 * A user's id, nickname, head image and signature, filled from JSON by fastjson and parcelable for
 * passing between screens.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A fan or friend of the user.
 */
public class FriendRelationBean implements Parcelable {
    private String id;
    private String nickName;
    private String headImg;
    private String signName;

    /**
     * For callers holding a numeric id; JSON fills the String one.
     */
    @JSONField(deserialize = false)
    public void setId(int id) {
        // An int such as 42 is stored as the string "42", so both setters leave the id in String
        // form.
        this.id = String.valueOf(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    /**
     * Needed because the Parcel constructor removes Java's default one.
     */
    public FriendRelationBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings in the order id, nickname, head image, signature; the Parcel constructor
        // must read them in the same order.
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.headImg);
        dest.writeString(this.signName);
    }

    protected FriendRelationBean(Parcel in) {
        this.id = in.readString();
        this.nickName = in.readString();
        this.headImg = in.readString();
        this.signName = in.readString();
    }

    /**
     * Lets the platform rebuild beans, and arrays of them, from a Parcel.
     */
    public static final Creator<FriendRelationBean> CREATOR = new Creator<FriendRelationBean>() {
        @Override
        public FriendRelationBean createFromParcel(Parcel source) {
            return new FriendRelationBean(source);
        }

        @Override
        public FriendRelationBean[] newArray(int size) {
            return new FriendRelationBean[size];
        }
    };
}
