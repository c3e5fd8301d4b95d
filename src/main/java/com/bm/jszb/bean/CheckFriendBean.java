package com.bm.jszb.bean;

/**
 * Whether the other user of a chat is a friend.
 */
public class CheckFriendBean {
    private int isFriendStatus;
    private String nickName;

    public int getIsFriendStatus() {
        return isFriendStatus;
    }

    public void setIsFriendStatus(int isFriendStatus) {
        this.isFriendStatus = isFriendStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
