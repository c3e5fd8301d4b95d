/*
 * Holds an int count. The no-argument constructor leaves it at zero, and setCount can change it
 * later.
 */
package com.bm.jszb.easeuidemo.bean;

//监听未读消息数改变
public class MsgUnReadEvent {

    public MsgUnReadEvent(int count) {
        this.count = count;
    }

    public MsgUnReadEvent() {
    }

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
