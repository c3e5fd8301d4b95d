/*
 * Holds one group's id, picture, name and member count, plus the owner's nickname in a nested
 * object. It has no logic, and it implements neither Parcelable nor Serializable, so it cannot go
 * into an Intent extra as it is.
 */
package com.bm.jszb.bean;

/**
 * A chat group of the hot / search lists, with its owner.
 */
public class GroupBean {
    private String groupId;
    private String groupImg;
    private String groupName;
    /**
     * Reads 0 when never set.
     */
    private int memberSize;
    /**
     * Null until set, so check getUserInfo() before calling getNickName() on it.
     */
    private UserInfoBean userInfo;

    /**
     * 群主
     */
    public static class UserInfoBean {
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getMemberSize() {
        return memberSize;
    }

    public void setMemberSize(int memberSize) {
        this.memberSize = memberSize;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
