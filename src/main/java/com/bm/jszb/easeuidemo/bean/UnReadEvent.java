/*
 * Carries a position and a read flag, both fixed by the constructor; the argument always replaces
 * the true default of isRead.
 */
package com.bm.jszb.easeuidemo.bean;

//监听删除未读信息
public class UnReadEvent {
    boolean isRead = true;

    public UnReadEvent(int position, boolean isRead) {
        this.position = position;
        this.isRead = isRead;
    }

    public boolean getIsRead() {
        return isRead;
    }

    int position;

    public int getPosition() {
        return position;
    }
}
