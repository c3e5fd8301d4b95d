package com.bm.jszb.easeuidemo.bean;

/**
 * The author of a post or comment: id, name and avatar URL.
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
}
