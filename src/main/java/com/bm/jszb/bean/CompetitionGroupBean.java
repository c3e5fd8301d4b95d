/*
 * Describes one competition group with its name, ids, creation time, a flag and a nested fee. It
 * is Parcelable so it can travel inside ChoiceCompetitionBean and ApplyInputInfoBean. Identity
 * rests on matchgroupid alone, so equals and hashCode let collections treat groups with the same
 * id as one.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述:比赛组别实体类
 */

public class CompetitionGroupBean extends Bean implements Parcelable {

    private String createtime;
    private boolean enablestatus;
    private String groupname;
    private int itemid;
    private CompetitionPayBean matchEnterFee;
    private int matchgroupid;

    public int getMatchgroupid() {
        return matchgroupid;
    }

    public void setMatchgroupid(int matchgroupid) {
        this.matchgroupid = matchgroupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public boolean isEnablestatus() {
        return enablestatus;
    }

    public void setEnablestatus(boolean enablestatus) {
        this.enablestatus = enablestatus;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public CompetitionPayBean getMatchEnterFee() {
        return matchEnterFee;
    }

    public void setMatchEnterFee(CompetitionPayBean matchEnterFee) {
        this.matchEnterFee = matchEnterFee;
    }

    //判断是否相同
    @Override
    public boolean equals(Object o) {
        // Only matchgroupid is compared. Two groups named "A" and "B" that both have id 12 are
        // equal, which makes list contains and remove match by id. The instanceof check also
        // accepts subclasses.
        if (this == o) return true;
        if (!(o instanceof CompetitionGroupBean)) return false;

        CompetitionGroupBean bean = (CompetitionGroupBean) o;

        return getMatchgroupid() == bean.getMatchgroupid();

    }

    // 与equals一致，只以组别id区分
    @Override
    public int hashCode() {
        // Returns the id itself. Example: matchgroupid 12 hashes to 12, and equal objects always
        // share a hash.
        return getMatchgroupid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the declaration order. It must match the Parcel constructor
        // exactly, because parcel values carry no names.
        dest.writeString(this.groupname);
        dest.writeString(this.createtime);
        // The flag is stored as byte 1 or 0. Reading treats any non-zero byte as true.
        dest.writeByte(this.enablestatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemid);
        dest.writeInt(this.matchgroupid);
        // The fee object may be null. writeParcelable records that, and readParcelable returns
        // null for it.
        dest.writeParcelable(this.matchEnterFee, flags);
    }

    public CompetitionGroupBean() {
    }

    /**
     * Reads in exactly the write order, ending with the nested fee resolved through
     * CompetitionPayBean's class loader.
     */
    protected CompetitionGroupBean(Parcel in) {
        this.groupname = in.readString();
        this.createtime = in.readString();
        this.enablestatus = in.readByte() != 0;
        this.itemid = in.readInt();
        this.matchgroupid = in.readInt();
        this.matchEnterFee = in.readParcelable(CompetitionPayBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompetitionGroupBean> CREATOR = new Parcelable.Creator<CompetitionGroupBean>() {
        @Override
        public CompetitionGroupBean createFromParcel(Parcel source) {
            return new CompetitionGroupBean(source);
        }

        @Override
        public CompetitionGroupBean[] newArray(int size) {
            return new CompetitionGroupBean[size];
        }
    };
}
