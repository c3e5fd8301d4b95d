/*
 * Holds one recommended home-page entry: two ids, the author's nickname, avatar and role type, and
 * a list of image addresses. It has no logic; each field is only stored and returned through its
 * getter and setter.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * A show recommended on the home page and its author.
 */
public class HomeCircleRecommendBean {
    private int id;
    /**
     * Kept apart from id; nothing in this class links the two.
     */
    private int sid;
    private String nickName;
    private String headImg;
    private int roleType;
    /**
     * May be null if never set. The getter returns this same list object, so changes made through
     * it change the bean.
     */
    private List<String> recommendImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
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

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public List<String> getRecommendImg() {
        return recommendImg;
    }

    public void setRecommendImg(List<String> recommendImg) {
        this.recommendImg = recommendImg;
    }

}
