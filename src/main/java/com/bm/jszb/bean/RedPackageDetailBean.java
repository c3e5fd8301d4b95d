/*
 * Describes one red packet: its sender, status, amounts, counts, dates and message, plus the list
 * of users who took a share. It implements Serializable, so it can be put whole into an Intent or
 * Bundle. Its element type RobRedPackageUserBean is Serializable too, which serializing the list
 * requires. Every scalar field is a String, so any arithmetic on amounts or counts needs parsing
 * first.
 */
package com.bm.jszb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet and who took it.
 */
public class RedPackageDetailBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing a field changes it, and forms serialized earlier then fail to load.
     */
    private String id;
    private String memberId;
    private String fsource;
    private String status;
    /**
     * A String; this class gives its values no meaning.
     */
    private String amountType;
    /**
     * Dates stay Strings here, so ordering two of them needs parsing with the format they arrive
     * in.
     */
    private String createDate;
    private String endDate;
    private String isNo;
    private String msgContent;
    private String timeConsuming;
    /**
     * Amounts and counts are Strings. Compare them as numbers: reciveCount "10" against
     * totalQuantity "9" sorts as smaller by string order but is larger as a number.
     */
    private String totalAmount;
    private String totalQuantity;
    private String unitAmount;
    private String reciveCount;
    private String reciveAmount;
    /**
     * Declared as the List interface; serializing works only if the actual list object is
     * Serializable, as ArrayList is.
     */
    private List<RobRedPackageUserBean> gamRedbagDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFsource() {
        return fsource;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsNo() {
        return isNo;
    }

    public void setIsNo(String isNo) {
        this.isNo = isNo;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(String unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getReciveCount() {
        return reciveCount;
    }

    public void setReciveCount(String reciveCount) {
        this.reciveCount = reciveCount;
    }

    public String getReciveAmount() {
        return reciveAmount;
    }

    public void setReciveAmount(String reciveAmount) {
        this.reciveAmount = reciveAmount;
    }

    public List<RobRedPackageUserBean> getGamRedbagDetails() {
        return gamRedbagDetails;
    }

    public void setGamRedbagDetails(List<RobRedPackageUserBean> gamRedbagDetails) {
        this.gamRedbagDetails = gamRedbagDetails;
    }

}
