/*
 * Getter-and-setter holder, extending Bean, for app version data: a download URL, a status int,
 * version text, a version id and an update time. Every field except the status is a String.
 */
package com.bm.jszb.bean;

public class UpdateAPPBean extends Bean {

    private String apkUrl;
    /**
     * Plain int with no meaning attached here; it defaults to 0 until a setter or deserializer
     * fills it.
     */
    private int isVersionStatus;
    private String versionContext;
    /**
     * versionId and versionUpdateTime are stored as strings, so no numeric or date parsing happens
     * in this class.
     */
    private String versionId;
    private String versionUpdateTime;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getIsVersionStatus() {
        return isVersionStatus;
    }

    public void setIsVersionStatus(int isVersionStatus) {
        this.isVersionStatus = isVersionStatus;
    }

    public String getVersionContext() {
        return versionContext;
    }

    public void setVersionContext(String versionContext) {
        this.versionContext = versionContext;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionUpdateTime() {
        return versionUpdateTime;
    }

    public void setVersionUpdateTime(String versionUpdateTime) {
        this.versionUpdateTime = versionUpdateTime;
    }
}
