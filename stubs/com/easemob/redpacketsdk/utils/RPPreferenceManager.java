// Stand-in for the red-packet SDK's RPPreferenceManager: the red-packet sign-in state, in memory; nothing signs in to the red-packet service here, so no token or signature is held.
package com.easemob.redpacketsdk.utils;

public class RPPreferenceManager {

    private static RPPreferenceManager instance;

    private String imToken;
    private String imUserId;
    private String appUserId;
    private String authPartner;
    private String authSign;
    private String authTimestamp;
    private boolean retry = true;

    private RPPreferenceManager() {
    }

    public static synchronized RPPreferenceManager getInstance() {
        if (instance == null) {
            instance = new RPPreferenceManager();
        }
        return instance;
    }

    public String getIMToken() {
        return imToken;
    }

    public String getIMUserId() {
        return imUserId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getAuthPartner() {
        return authPartner;
    }

    public String getAuthSign() {
        return authSign;
    }

    public String getAuthTimestamp() {
        return authTimestamp;
    }

    /** Whether one token refresh may still start; true until cleared. */
    public boolean getRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
