/*
 * Holds the details of one offline match as plain fields with getters and setters: times, fee
 * amounts, item limit, status codes, cover, poster and rules URLs, title, weight and share data.
 * Nothing here parses the time strings or checks the status codes, and no field is derived from
 * another.
 */
package com.bm.jszb.bean;

public class OffLineDetailBean extends Bean {

    /**
     * The URL and time fields stay raw Strings; no format is checked when they are set.
     */
    private String coverurl;
    private String createtime;
    private int enablestatus;
    private String endtime;
    /**
     * The fee amounts here are int, unlike the double itemsmoney and otheritemsmoney in
     * CompetitionProjectBean, so a fractional amount cannot be held and moving values between the
     * two needs care.
     */
    private int itemsmoney;
    /**
     * Status and flag values such as matchstatus, enablestatus, multienter and isoffenter are
     * plain int codes that default to 0 when unset.
     */
    private int matchstatus;
    private int maxitemsnum;
    private int multienter;
    private int number;
    private int offlinematchid;
    private int otheritemsmoney;
    private String posterurl;
    private String rulesurl;
    private String starttime;
    private int systemuserid;
    private String title;
    private int weight;
    /**
     * Held by reference: getMatchShare returns the same object that was set, so edits made through
     * it change this bean.
     */
    private ShareBean matchShare;
    private int isoffenter;

    public ShareBean getMatchShare() {
        return matchShare;
    }

    public void setMatchShare(ShareBean matchShare) {
        this.matchShare = matchShare;
    }

    public int getIsoffenter() {
        return isoffenter;
    }

    public void setIsoffenter(int isoffenter) {
        this.isoffenter = isoffenter;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getEnablestatus() {
        return enablestatus;
    }

    public void setEnablestatus(int enablestatus) {
        this.enablestatus = enablestatus;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getItemsmoney() {
        return itemsmoney;
    }

    public void setItemsmoney(int itemsmoney) {
        this.itemsmoney = itemsmoney;
    }

    public int getMatchstatus() {
        return matchstatus;
    }

    public void setMatchstatus(int matchstatus) {
        this.matchstatus = matchstatus;
    }

    public int getMaxitemsnum() {
        return maxitemsnum;
    }

    public void setMaxitemsnum(int maxitemsnum) {
        this.maxitemsnum = maxitemsnum;
    }

    public int getMultienter() {
        return multienter;
    }

    public void setMultienter(int multienter) {
        this.multienter = multienter;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOfflinematchid() {
        return offlinematchid;
    }

    public void setOfflinematchid(int offlinematchid) {
        this.offlinematchid = offlinematchid;
    }

    public int getOtheritemsmoney() {
        return otheritemsmoney;
    }

    public void setOtheritemsmoney(int otheritemsmoney) {
        this.otheritemsmoney = otheritemsmoney;
    }

    public String getPosterurl() {
        return posterurl;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }

    public String getRulesurl() {
        return rulesurl;
    }

    public void setRulesurl(String rulesurl) {
        this.rulesurl = rulesurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getSystemuserid() {
        return systemuserid;
    }

    public void setSystemuserid(int systemuserid) {
        this.systemuserid = systemuserid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
