/*
 * Pairs a title with a flag that marks which friend list it stands for, and can move between
 * Android components as a Parcelable. The two static builders return the presets: flag
 * MINE_ATTENTION (1) with the title 我的关注, or flag MINE_FANS (2) with 我的粉丝.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineFriendRelationBean implements Parcelable {
    private String titleName;
    private int flag;
    public static final int MINE_ATTENTION = 1;
    public static final int MINE_FANS = 2;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes titleName, then flag; the Parcel constructor must read them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleName);
        dest.writeInt(this.flag);
    }

    public MineFriendRelationBean() {
    }

    protected MineFriendRelationBean(Parcel in) {
        this.titleName = in.readString();
        this.flag = in.readInt();
    }

    /**
     * Lets Android rebuild beans from a parcel and allocate typed arrays of them.
     */
    public static final Parcelable.Creator<MineFriendRelationBean> CREATOR = new Parcelable.Creator<MineFriendRelationBean>() {
        @Override
        public MineFriendRelationBean createFromParcel(Parcel source) {
            return new MineFriendRelationBean(source);
        }

        @Override
        public MineFriendRelationBean[] newArray(int size) {
            return new MineFriendRelationBean[size];
        }
    };

    /**
     * Returns a fresh bean on each call, so changing one result does not affect later ones;
     * getMineFansBean behaves the same way.
     */
    public static MineFriendRelationBean getMineAttentionBean(){
        MineFriendRelationBean bean = new MineFriendRelationBean();
        bean.setFlag(MINE_ATTENTION);
        bean.setTitleName("我的关注");
        return bean;
    }

    public static MineFriendRelationBean getMineFansBean(){
        MineFriendRelationBean bean = new MineFriendRelationBean();
        bean.setFlag(MINE_FANS);
        bean.setTitleName("我的粉丝");
        return bean;
    }
}
