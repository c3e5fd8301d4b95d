/*
 * Plain record of an int flag and a mark name, with unchecked accessors and JSON toString from
 * Bean.
 */
package com.bm.jszb.bean;

public class ChatCheckLimitBean extends Bean {

	private int isStrange;
	private String markName;

	public int getIsStrange() {
		return isStrange;
	}

	public void setIsStrange(int isStrange) {
		this.isStrange = isStrange;
	}

	public String getMarkName() {
		return markName;
	}

	public void setMarkName(String markName) {
		this.markName = markName;
	}

}
