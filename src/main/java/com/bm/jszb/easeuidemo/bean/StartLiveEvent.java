/*
 * Has no instance fields, only a private static String constant.
 */
package com.bm.jszb.easeuidemo.bean;

//开始直播
public class StartLiveEvent {
    private static final String TAG = "StartLiveEvent";
}
