/*
 * Stores four int values: limits for single and group red packets, a maximum, and a showbean
 * count, with no logic between them. Nothing here enforces these limits; a caller must compare
 * amounts with them itself, and values never set read 0.
 */
package com.bm.jszb.bean;

/**
 * The user's red packet limits and show beans.
 */
public class RedPackageLimitBean {
    /**
     * A value of 0 here means the limit was never set as much as a real zero, and this class
     * cannot tell them apart.
     */
    private int signleredEnvelopeLimit;
    private int groupredEnvelopeLimit;
    private int redEnvelopeMaxmum;
    private int showbean;

    public int getSignleredEnvelopeLimit() {
        return signleredEnvelopeLimit;
    }

    public void setSignleredEnvelopeLimit(int signleredEnvelopeLimit) {
        this.signleredEnvelopeLimit = signleredEnvelopeLimit;
    }

    public int getGroupredEnvelopeLimit() {
        return groupredEnvelopeLimit;
    }

    public void setGroupredEnvelopeLimit(int groupredEnvelopeLimit) {
        this.groupredEnvelopeLimit = groupredEnvelopeLimit;
    }

    public int getRedEnvelopeMaxmum() {
        return redEnvelopeMaxmum;
    }

    public void setRedEnvelopeMaxmum(int redEnvelopeMaxmum) {
        this.redEnvelopeMaxmum = redEnvelopeMaxmum;
    }

    public int getShowbean() {
        return showbean;
    }

    public void setShowbean(int showbean) {
        this.showbean = showbean;
    }

}
