/*
 * Holds one user entry for a list: id, nickname, avatar, signature, role type and follow state,
 * with no logic beyond getters and setters.
 */
package com.bm.jszb.bean;

/**
 * A recommended or found user, with the follow state.
 */
public class RecordFriendBean {
    /**
     * Reads 0 when never set.
     */
    private int id;
    private String nickName;
    private String headImg;
    private String signName;
    private int roleType;
    /**
     * An Integer, not an int, so it can be null when no follow state was given. Unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer isFollowState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public Integer getIsFollowState() {
        return isFollowState;
    }

    public void setIsFollowState(Integer isFollowState) {
        this.isFollowState = isFollowState;
    }

}
