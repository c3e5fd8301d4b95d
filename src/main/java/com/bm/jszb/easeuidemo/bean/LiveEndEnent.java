/*
 * Wraps one public, mutable boolean flag set by the constructor.
 */
package com.bm.jszb.easeuidemo.bean;

//结束直播
public class LiveEndEnent {
    public LiveEndEnent(boolean isLiving) {
        this.isLiving = isLiving;
    }

    public boolean isLiving;
}
