package com.calronix.aaronlibrary.bean;

/**
 * Size of a picture on the net, as the server gives it, so the viewer can choose how to show it.
 */
public class ImgList {
    private int fwidthEx;
    private int fheightEx;

    public int getFwidthEx() {
        return fwidthEx;
    }

    public void setFwidthEx(int fwidthEx) {
        this.fwidthEx = fwidthEx;
    }

    public int getFheightEx() {
        return fheightEx;
    }

    public void setFheightEx(int fheightEx) {
        this.fheightEx = fheightEx;
    }
}
