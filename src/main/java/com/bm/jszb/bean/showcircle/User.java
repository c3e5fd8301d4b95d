/*
 * Holds a user's id, name and head image url, set once in the constructor; with getters only, a
 * User cannot be changed after it is made.
 */
package com.bm.jszb.bean.showcircle;

/**
 * A commenter of the circle detail page.
 */
public class User {
    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
