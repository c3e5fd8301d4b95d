/*
 * Holds a single id string, set by the constructor and read through getId.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * 删除收藏事件
 */
public class CollectionDeleteEvent {
    private String id;

    public CollectionDeleteEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
