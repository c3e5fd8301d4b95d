/*
 * Keeps the Activity passed to the constructor; no getter exposes it.
 */
package com.bm.jszb.easeuidemo.bean;

import android.app.Activity;

public class FrdDelEvent {
    private Activity activity;

    public FrdDelEvent(Activity activity){
        this.activity=activity;
    }

}
