/*
 * Holds a member's summary counts (fans, follows, communitys), approval status, signature text and
 * its status, and role type as plain fields. The numeric fields default to 0 and signName to null
 * until set. No getter converts or checks a value, so callers interpret codes such as
 * approvalStatus and roleType.
 */
package com.bm.jszb.bean;

public class MineInfoBean extends Bean {

    /**
     * fans : 0
     * follows : 0
     * communitys : 17
     * approvalStatus : 1
     * signName :
     * signNameStatus" : 2
     * roleType" : 1
     */

    private int fans;
    private int follows;
    private int communitys;
    /**
     * Status codes like this one stay plain ints; the sample above shows 1, but no set of allowed
     * values is enforced here.
     */
    private int approvalStatus;
    private String signName;
    private int signNameStatus;
    private int roleType;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getSignNameStatus() {
        return signNameStatus;
    }

    public void setSignNameStatus(int signNameStatus) {
        this.signNameStatus = signNameStatus;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getCommunitys() {
        return communitys;
    }

    public void setCommunitys(int communitys) {
        this.communitys = communitys;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}
