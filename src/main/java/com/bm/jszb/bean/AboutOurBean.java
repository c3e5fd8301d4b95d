/*
 * Holds a plain record of four text fields and two integer ids, read and written only through
 * paired getters and setters that do no checks or conversions. Because it extends Bean, toString
 * prints these fields as JSON.
 */
package com.bm.jszb.bean;

public class AboutOurBean extends Bean {

	private String aboutPlatform;
	private int id;
	/**
	 * Gson writes this field under the name privary in toString, so renaming the field changes
	 * that JSON output.
	 */
	private String privary;
	private String registration;
	private String serviceTerms;
	private int userID;
	private String versionDescription;

	public String getAboutPlatform() {
		return aboutPlatform;
	}

	public void setAboutPlatform(String aboutPlatform) {
		this.aboutPlatform = aboutPlatform;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPrivary() {
		return privary;
	}

	public void setPrivary(String privary) {
		this.privary = privary;
	}

	public String getRegistration() {
		return registration;
	}

	public void setRegistration(String registration) {
		this.registration = registration;
	}

	public String getServiceTerms() {
		return serviceTerms;
	}

	public void setServiceTerms(String serviceTerms) {
		this.serviceTerms = serviceTerms;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getVersionDescription() {
		return versionDescription;
	}

	public void setVersionDescription(String versionDescription) {
		this.versionDescription = versionDescription;
	}
}
