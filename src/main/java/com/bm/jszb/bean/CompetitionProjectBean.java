/*
 * Holds one competition item (its name, ids, fees, entry limit and the list of groups under it)
 * and lets it move between Android components as a Parcelable. Two items count as the same
 * whenever their itemid matches, and both equals and hashCode key on that id alone. writeToParcel
 * and the Parcel constructor must keep the exact same field order, because the parcel carries no
 * field names. CREATOR is what Android calls to rebuild an instance.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompetitionProjectBean extends Bean implements Parcelable{

    //比赛项目的信息
    private List<CompetitionGroupBean> matchGroup;
    private String createtime;
    private int enablestatus;
    private String itemname;
    private int itemid;
    private int matchid;
    private double itemsmoney;
    private int maxitemsnum;
    private double otheritemsmoney;

    public double getOtheritemsmoney() {
        return otheritemsmoney;
    }

    public void setOtheritemsmoney(double otheritemsmoney) {
        this.otheritemsmoney = otheritemsmoney;
    }

    public int getMaxitemsnum() {
        return maxitemsnum;
    }

    public void setMaxitemsnum(int maxitemsnum) {
        this.maxitemsnum = maxitemsnum;
    }

    public double getItemsmoney() {
        return itemsmoney;
    }

    public void setItemsmoney(double itemsmoney) {
        this.itemsmoney = itemsmoney;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public List<CompetitionGroupBean> getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(List<CompetitionGroupBean> matchGroup) {
        this.matchGroup = matchGroup;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns the stored int status as it is, not a boolean, so callers compare the number
     * themselves.
     */
    public int isEnablestatus() {
        return enablestatus;
    }

    public void setEnablestatus(int enablestatus) {
        this.enablestatus = enablestatus;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getMatchid() {
        return matchid;
    }

    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }

    /**
     * Identity is itemid alone: two beans with itemid 7 are equal even if their names, fees or
     * groups differ, so list and set lookups treat them as one item.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(!(o instanceof CompetitionProjectBean)){
            return false;
        }
        CompetitionProjectBean bean = (CompetitionProjectBean)o;
        if(getItemid() == bean.getItemid()){
            return true;
        }
        return false;
    }

    /**
     * Returns itemid, so beans that are equal under equals always share a hash code; itemid 7
     * hashes to 7.
     */
    @Override
    public int hashCode() {
        return getItemid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; adding,
     * removing or reordering a field here without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.matchGroup);
        dest.writeString(this.createtime);
        dest.writeInt(this.enablestatus);
        dest.writeString(this.itemname);
        dest.writeInt(this.itemid);
        dest.writeInt(this.matchid);
        dest.writeDouble(this.itemsmoney);
        dest.writeInt(this.maxitemsnum);
        dest.writeDouble(this.otheritemsmoney);
    }

    public CompetitionProjectBean() {
    }

    /**
     * Reads in the same order writeToParcel wrote; the group list is rebuilt through
     * CompetitionGroupBean.CREATOR, so each element comes back as a new instance.
     */
    protected CompetitionProjectBean(Parcel in) {
        this.matchGroup = in.createTypedArrayList(CompetitionGroupBean.CREATOR);
        this.createtime = in.readString();
        this.enablestatus = in.readInt();
        this.itemname = in.readString();
        this.itemid = in.readInt();
        this.matchid = in.readInt();
        this.itemsmoney = in.readDouble();
        this.maxitemsnum = in.readInt();
        this.otheritemsmoney = in.readDouble();
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a bean through the Parcel constructor, and
     * newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<CompetitionProjectBean> CREATOR = new Parcelable.Creator<CompetitionProjectBean>() {
        @Override
        public CompetitionProjectBean createFromParcel(Parcel source) {
            return new CompetitionProjectBean(source);
        }

        @Override
        public CompetitionProjectBean[] newArray(int size) {
            return new CompetitionProjectBean[size];
        }
    };
}
