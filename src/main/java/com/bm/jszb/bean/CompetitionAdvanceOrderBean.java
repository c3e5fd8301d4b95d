/*
 * Wraps a single preOrder string. It does not extend Bean, so toString is Object's default.
 */
package com.bm.jszb.bean;

/**
 * 类描述:报名预下单实体类
 */

public class CompetitionAdvanceOrderBean {

    private String preOrder;

    public String getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(String preOrder) {
        this.preOrder = preOrder;
    }
}
