/*
 * Describes one picture by id and URL plus a fromService flag. The flag defaults to false, so a
 * new PicBean counts as local until setFromService(true) is called. It implements Serializable so
 * it can travel with Java serialization.
 */
package com.bm.jszb.easeuidemo.bean;

import java.io.Serializable;

/**
 * A certificate picture: a server copy (fromService) or a local file.
 */
public class PicBean implements Serializable {
    private String id;
    private String picUrl;
    private boolean fromService;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The boolean getter is named getFromService, not isFromService; tools that find properties by
     * the is-prefix convention will not see it under that name.
     */
    public boolean getFromService() {
        return fromService;
    }

    public void setFromService(boolean fromService) {
        this.fromService = fromService;
    }
}
