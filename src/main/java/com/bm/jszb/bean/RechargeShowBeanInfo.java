/*
 * Holds an accountScale list of RechargeShowBeansBean entries and a showBean int behind plain
 * getters and setters. The list reference is stored and returned as given, without a copy.
 */
package com.bm.jszb.bean;

import java.util.List;

public class RechargeShowBeanInfo extends Bean {

    private List<RechargeShowBeansBean> accountScale;
    private int showBean;

    public List<RechargeShowBeansBean> getAccountScale() {
        return accountScale;
    }

    public void setAccountScale(List<RechargeShowBeansBean> accountScale) {
        this.accountScale = accountScale;
    }

    public int getShowBean() {
        return showBean;
    }

    public void setShowBean(int showBean) {
        this.showBean = showBean;
    }

}
