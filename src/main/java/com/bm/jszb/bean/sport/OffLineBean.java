/*
 * Full record of one offline match kept in private fields behind getters and setters: id, title,
 * poster and cover URLs, creation and end times, status and enable codes, weight, two money
 * amounts, a maximum item count and a multi-entry value. Unlike most sibling beans it extends Bean
 * rather than BaseBean, and every numeric field is a primitive int, so a value never set reads
 * back as 0 rather than null.
 */
package com.bm.jszb.bean.sport;

import com.bm.jszb.bean.Bean;

public class OffLineBean extends Bean{

    private String createtime;
    private int offlinematchid;
    /**
     * Sort key for display order; the matching field on MyOfflineMatchBean is documented as
     * ascending.
     */
    private int weight;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
    private String endtime;
    private int matchstatus;
    private int itemsmoney;
    private int enablestatus;
    private int otheritemsmoney;
    /**
     * Primitive int, so 0 can mean a real zero limit or a value never set; the two cannot be told
     * apart.
     */
    private int maxitemsnum;
    private int multienter;
    private String title;
    private String posterurl;
    private String coverurl;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }
}
