package com.easemob.redpacketsdk.bean;

/**
 * What a red-packet token is asked with: the chat sign-in (org, app, user, IM token) or the
 * partner signature (partner, sign, timestamp, autoRegister "1" to register a new user).
 */
public class TokenData {
    public String orgName;
    public String appName;
    public String imUserId;
    public String appUserId;
    public String imToken;
    public String authPartner;
    public String authSign;
    public String authTimestamp;
    public String autoRegister;

    @Override
    public String toString() {
        return "TokenData{orgName=" + orgName + ", appName=" + appName + ", imUserId=" + imUserId
                + ", appUserId=" + appUserId + ", imToken=" + imToken + ", authPartner=" + authPartner
                + ", authSign=" + authSign + ", authTimestamp=" + authTimestamp
                + ", autoRegister=" + autoRegister + "}";
    }
}
