package com.bm.jszb.bean;

/**
 * The answer to an offline application payment; roleType is the user's authentication level.
 */
public class OffLineApplyResultBean {
    private int roleType;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

}
