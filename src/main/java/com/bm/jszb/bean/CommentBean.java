/*
 * Holds one reply in a comment thread: two id and nickname pairs, a type, the reply text, its
 * creation time and two linking ids, all exposed through plain accessors. It implements
 * Serializable so it can travel in an Intent or Bundle extra, and it extends Bean for JSON
 * toString.
 */
package com.bm.jszb.bean;

import java.io.Serializable;

/**
 * 对评论回复进行评论后的实体类
 */
public class CommentBean extends Bean implements Serializable {

    private int replyId;
    private String rnickName;
    private int answeredId;
    private String ansnickname;
    /**
     * type is a bare int with no range check here. Callers decide what each value means.
     */
    private int type;
    private String replyContent;
    private String rcreateTime;
    /**
     * pid and commentid are stored independently of replyId and answeredId. Nothing here checks
     * that they refer to the same thread.
     */
    private int pid;
    private int commentid;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getRnickName() {
        return rnickName;
    }

    public void setRnickName(String rnickName) {
        this.rnickName = rnickName;
    }

    public int getAnsweredId() {
        return answeredId;
    }

    public void setAnsweredId(int answeredId) {
        this.answeredId = answeredId;
    }

    public String getAnsnickname() {
        return ansnickname;
    }

    public void setAnsnickname(String ansnickname) {
        this.ansnickname = ansnickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getRcreateTime() {
        return rcreateTime;
    }

    public void setRcreateTime(String rcreateTime) {
        this.rcreateTime = rcreateTime;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }
}
