/*
 * Holds an authentication application and its review state as plain fields for JSON mapping. The
 * getters return the stored lists themselves, so changes made through them change this bean.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * An authentication application (real name, expert, company...) and its review state.
 */
public class AuthBean {
    /**
     * An int rather than an enum, so any value from the backend is kept as it is.
     */
    private int approvalStatus;
    private String approvalAuth;
    private String advantage;
    /**
     * bigman, image1 and tags stay null until set, so callers reading them must allow for that.
     */
    private List<AppealExpertBean> bigman;
    private String experience;
    private String idNumber;
    private List<String> image1;
    private String introduce;
    private List<TerritoryTabBean> tags;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalAuth() {
        return approvalAuth;
    }

    public void setApprovalAuth(String approvalAuth) {
        this.approvalAuth = approvalAuth;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public List<AppealExpertBean> getBigman() {
        return bigman;
    }

    public void setBigman(List<AppealExpertBean> bigman) {
        this.bigman = bigman;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public List<String> getImage1() {
        return image1;
    }

    public void setImage1(List<String> image1) {
        this.image1 = image1;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<TerritoryTabBean> getTags() {
        return tags;
    }

    public void setTags(List<TerritoryTabBean> tags) {
        this.tags = tags;
    }

}
