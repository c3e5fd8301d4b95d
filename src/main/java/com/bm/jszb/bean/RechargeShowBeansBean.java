/*
 * Getter-and-setter holder for one accountScale entry, the element type of the lists in
 * RechargeShowBeanInfo and RechargeShowCashInfo. It pairs an int beansnum with a double coinsnum,
 * plus id and type ints.
 */
package com.bm.jszb.bean;

public class RechargeShowBeansBean extends Bean {

    private int accountscid;
    private int beansnum;
    /**
     * coinsnum is a double while beansnum is an int, so only the coin amount can hold a fraction;
     * for example 6.5 coins can sit against 65 beans.
     */
    private double coinsnum;
    private int historyid;
    private int type;

    public int getAccountscid() {
        return accountscid;
    }

    public void setAccountscid(int accountscid) {
        this.accountscid = accountscid;
    }

    public int getBeansnum() {
        return beansnum;
    }

    public void setBeansnum(int beansnum) {
        this.beansnum = beansnum;
    }

    public double getCoinsnum() {
        return coinsnum;
    }

    public void setCoinsnum(double coinsnum) {
        this.coinsnum = coinsnum;
    }

    public int getHistoryid() {
        return historyid;
    }

    public void setHistoryid(int historyid) {
        this.historyid = historyid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
