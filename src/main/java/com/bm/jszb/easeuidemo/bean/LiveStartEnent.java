/*
 * Wraps one public boolean, given at construction and still writable directly.
 */
package com.bm.jszb.easeuidemo.bean;

//开始直播
public class LiveStartEnent {
    public LiveStartEnent(boolean isLiving) {
        this.isLiving = isLiving;
    }

    public boolean isLiving;
}
