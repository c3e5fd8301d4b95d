/*
 * Carries an mKey string and a success flag, both fixed at construction because the class has no
 * setters.
 */
package com.bm.jszb.bean;

public class WeChatPayEventBean {
    private String mKey;
    private boolean isPaySuccess;

    public WeChatPayEventBean(String mKey, boolean isPaySuccess) {
        this.mKey = mKey;
        this.isPaySuccess = isPaySuccess;
    }

    public String getmKey() {
        return mKey;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }
}
