package com.bm.jszb.easeuidemo.bean;

/**
 * What a comment being written answers: the post (circleid, its list position circlePosition)
 * and, for a reply, the user replied to.
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition = -1;
    public String circleid;
    public Type commentType;
    public User replyUser;
}
