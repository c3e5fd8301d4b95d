/*
 * Holds one taker of a red packet: member id, nickname, avatar, amount and time taken. It is
 * Serializable, so it can travel inside RedPackageDetailBean's list.
 */
package com.bm.jszb.bean;

import java.io.Serializable;

/**
 * A user who took a red packet, and the amount.
 */
public class RobRedPackageUserBean implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the derived id and breaks
     * loading of earlier serialized forms.
     */
    private String memberId;
    private String nickName;
    private String headImgUrlPath;
    /**
     * A String. To sum shares, parse each one: "0.50" and "1.20" give 1.70, while joining the
     * strings would give "0.501.20".
     */
    private String amount;
    private String receiveDate;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrlPath() {
        return headImgUrlPath;
    }

    public void setHeadImgUrlPath(String headImgUrlPath) {
        this.headImgUrlPath = headImgUrlPath;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

}
