/*
 * Holds one comment's id, text and author, plus the user it answers; each getter returns what its
 * setter stored, and unset fields stay null.
 */
package com.bm.jszb.easeuidemo.bean;

/**
 * A comment under a post; toReplyUser is set when it answers another user.
 */
public class CommentItem {
    private String id;
    private String content;
    private User user;
    /**
     * Null marks a comment on the post itself rather than a reply.
     */
    private User toReplyUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }
}
