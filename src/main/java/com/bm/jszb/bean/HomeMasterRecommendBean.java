/*
 * Holds one recommended master for the home page: user id, nickname, avatar, signature text, role
 * type and a list of strings. It has no logic beyond getters and setters.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * A master recommended on the home page.
 */
public class HomeMasterRecommendBean {
    /**
     * An int that reads 0 when never set, so a caller cannot tell "unset" apart from an id of 0.
     */
    private int userid;
    private String nickName;
    private String headImg;
    private String signName;
    private int roleType;
    /**
     * May be null. The getter returns the stored list itself, not a copy.
     */
    private List<String> advantags;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

    public List<String> getAdvantags() {
        return advantags;
    }

    public void setAdvantags(List<String> advantags) {
        this.advantags = advantags;
    }

}
