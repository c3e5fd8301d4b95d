/*
 * Groups an applicant's personal data, a photo address, a numeric limit and a list of match groups
 * into one holder with no logic. Nothing is validated: age, sex and maxitemsnum are plain ints
 * that read 0 when never set, and matchGroup may be null.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * An online application as the backend keeps it.
 */
public class NetApplyChoiceBean {
    private String username;
    private int age;
    private int sex;
    /**
     * Kept as String, so leading zeros and non-digit characters survive unchanged.
     */
    private String idcardscode;
    private String phone;
    private String certificatePhotoUrl;
    /**
     * Stored as given; nothing here compares it with the size of matchGroup.
     */
    private int maxitemsnum;
    /**
     * The getter returns this same list object, not a copy.
     */
    private List<NetApplyMatchGroup> matchGroup;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdcardscode() {
        return idcardscode;
    }

    public void setIdcardscode(String idcardscode) {
        this.idcardscode = idcardscode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificatePhotoUrl() {
        return certificatePhotoUrl;
    }

    public void setCertificatePhotoUrl(String certificatePhotoUrl) {
        this.certificatePhotoUrl = certificatePhotoUrl;
    }

    public int getMaxitemsnum() {
        return maxitemsnum;
    }

    public void setMaxitemsnum(int maxitemsnum) {
        this.maxitemsnum = maxitemsnum;
    }

    public List<NetApplyMatchGroup> getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(List<NetApplyMatchGroup> matchGroup) {
        this.matchGroup = matchGroup;
    }

}
