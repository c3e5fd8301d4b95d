/*
 * Wraps one public count that is set through the constructor.
 */
package com.bm.jszb.bean;

public class RefreshMsgFragmentPushCountBean {
    public int count;

    public RefreshMsgFragmentPushCountBean(int count) {
        this.count = count;
    }
}
