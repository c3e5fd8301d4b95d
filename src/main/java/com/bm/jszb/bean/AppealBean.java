/*
 * Plain record of one complaint name and its id, with unchecked getters and setters and JSON
 * toString from Bean.
 */
package com.bm.jszb.bean;

public class AppealBean extends Bean {

	private String complaintName;
	private int id;

	public String getComplaintName() {
		return complaintName;
	}

	public void setComplaintName(String complaintName) {
		this.complaintName = complaintName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
