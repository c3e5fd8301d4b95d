/*
 * One group entry from a fetched application, with its item and entry-fee objects.
 * getCompetitionGroupBean converts it into a new CompetitionGroupBean that carries groupname,
 * enablestatus, itemid and the fee object; matchgroupid and matchItems are not carried over.
 */
package com.bm.jszb.bean;

public class NetApplyMatchGroup extends Bean{

    private String groupname;
    private boolean enablestatus;
    private int itemid;
    private int matchgroupid;
    /**
     * getMatchItems returns this stored object itself, so changes made through that getter alter
     * this group's item.
     */
    private CompetitionProjectBean matchItems;
    private CompetitionPayBean matchEnterFee;


    /**
     * Each call returns a new bean. The name, flag and item id are taken by value at that moment,
     * so later setter calls here do not update earlier results.
     */
    public CompetitionGroupBean getCompetitionGroupBean()
    {
        CompetitionGroupBean bean = new CompetitionGroupBean();
        bean.setGroupname(groupname);
        bean.setEnablestatus(enablestatus);
        bean.setItemid(itemid);
        bean.setMatchEnterFee(this.matchEnterFee);
        return bean;
    }

    public CompetitionProjectBean getMatchItems() {
        return matchItems;
    }

    public void setMatchItems(CompetitionProjectBean matchItems) {
        this.matchItems = matchItems;
    }

    public CompetitionPayBean getMatchEnterFee() {
        return matchEnterFee;
    }

    public void setMatchEnterFee(CompetitionPayBean matchEnterFee) {
        this.matchEnterFee = matchEnterFee;
    }

    public boolean isEnablestatus() {
        return enablestatus;
    }

    public void setEnablestatus(boolean enablestatus) {
        this.enablestatus = enablestatus;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getMatchgroupid() {
        return matchgroupid;
    }

    public void setMatchgroupid(int matchgroupid) {
        this.matchgroupid = matchgroupid;
    }
}
