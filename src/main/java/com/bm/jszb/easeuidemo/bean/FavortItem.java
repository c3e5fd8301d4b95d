/*
 * Pairs a like's id with the User who gave it; both start null and change only through the
 * setters.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * A like ("favort") of a post.
 */
public class FavortItem {
    private String id;
    private User user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
