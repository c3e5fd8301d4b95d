/*
 * Same shape as RechargeShowBeanInfo: an accountScale list of RechargeShowBeansBean entries. In
 * place of showBean it carries a showCash int and a cointobean double.
 */
package com.bm.jszb.bean;

import java.util.List;

public class RechargeShowCashInfo extends Bean {

    private List<RechargeShowBeansBean> accountScale;
    private int showCash;
    /**
     * Held as a double, unlike the int fields, so a value that is not a whole number can be
     * stored.
     */
    private double cointobean;

    public List<RechargeShowBeansBean> getAccountScale() {
        return accountScale;
    }

    public void setAccountScale(List<RechargeShowBeansBean> accountScale) {
        this.accountScale = accountScale;
    }

    public int getShowCash() {
        return showCash;
    }

    public void setShowCash(int showCash) {
        this.showCash = showCash;
    }

    public double getCointobean() {
        return cointobean;
    }

    public void setCointobean(double cointobean) {
        this.cointobean = cointobean;
    }

}
