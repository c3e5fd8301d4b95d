/*
 * Holds a group's id and image as two strings, each null until set.
 */
package com.bm.jszb.bean;

/**
 * The group the backend made.
 */
public class CreateGroupBean {
    private String groupid;
    private String groupImg;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

}
