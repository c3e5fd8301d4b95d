/*
 * Plain record of an approval status and a role type, both raw ints with unchecked accessors.
 */
package com.bm.jszb.bean;

public class AuthStatusBean extends Bean {

	private int approvalStatus;
	private int roleType;

	public int getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(int approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

}
