/*
 * Holds one map from string keys to EaseUser entries; the field stays null until setUser is
 * called.
 */
package com.bm.jszb.easeuidemo.bean;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

public class AddFrdBean {

    Map<String, EaseUser>user;

    public Map<String, EaseUser> getUser() {
        return user;
    }

    public void setUser(Map<String, EaseUser> user) {
        this.user = user;
    }
}
