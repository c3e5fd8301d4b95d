/*
 * Holds one float that starts at 0.8 and can be changed with setScale.
 */
package com.bm.jszb.easeuidemo.bean;

public class STBean {
    float scale = 0.8f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
