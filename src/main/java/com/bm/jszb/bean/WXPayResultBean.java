/*
 * Pairs two strings, netNeed and mKey. They are set either by the two-argument constructor or by
 * setters after the no-argument constructor, which leaves both null.
 */
package com.bm.jszb.bean;

public class WXPayResultBean extends Bean {
    private String netNeed;
    private String mKey;

    public WXPayResultBean(String netNeed, String mKey) {
        this.netNeed = netNeed;
        this.mKey = mKey;
    }

    public WXPayResultBean() {
    }

    public String getmKey() {
        return mKey;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }

    public String getNetNeed() {
        return netNeed;
    }

    public void setNetNeed(String netNeed) {
        this.netNeed = netNeed;
    }
}
