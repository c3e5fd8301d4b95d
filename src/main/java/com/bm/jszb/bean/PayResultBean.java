/*
 * Holds what a payment step needs: an order number, a ready order string, and a set of separate
 * signed request fields. Nothing is computed or checked here. All eight values are stored as
 * Strings, and any field never set stays null.
 */
package com.bm.jszb.bean;

/**
 * An order made for payment: the Alipay order string, or the WeChat pay request fields.
 */
public class PayResultBean {
    private String orderNo;
    /**
     * Kept whole as one string; this class neither splits nor changes it.
     */
    private String orderStr;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, not a number, so it is passed on exactly as received.
     */
    private String timestamp;
    /**
     * Stored as given; nothing here checks it against the other fields.
     */
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
