/*
 * Holds one String passed to the constructor; with no setter, it is read-only afterwards.
 */
package com.bm.jszb.easeuidemo.bean;

//监听是否在聊天界面（单聊）
public class JSDDEvent {
    //聊天对象id
    String toUserId;

    public JSDDEvent(String toUserId) {

        this.toUserId = toUserId;
    }

    public String getToUserId() {
        return toUserId;
    }
}
