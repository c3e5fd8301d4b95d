// Stand-in for the red-packet SDK's RedPacketInfo: what a red packet to send carries.
package com.easemob.redpacketsdk.bean;

public class RedPacketInfo {
    public String moneyID;
    public String moneyAmount;
    public String moneyGreeting;
    public String payPwd;
    public String fromNickName;
    public String fromAvatarUrl;
    public String tradeNo;
    /** 1: single chat, otherwise group chat. */
    public int chatType;
    public String toUserId;
    public String toGroupId;
    public int totalCount;
    public String groupMoneyType;

    @Override
    public String toString() {
        // The pay password is left out, since this text goes to the log.
        return "RedPacketInfo{moneyID=" + moneyID + ", moneyAmount=" + moneyAmount + ", moneyGreeting=" + moneyGreeting
                + ", fromNickName=" + fromNickName + ", fromAvatarUrl=" + fromAvatarUrl + ", tradeNo=" + tradeNo
                + ", chatType=" + chatType + ", toUserId=" + toUserId + ", toGroupId=" + toGroupId
                + ", totalCount=" + totalCount + ", groupMoneyType=" + groupMoneyType + "}";
    }
}
