package com.bm.jszb.bean.showcircle;

/**
 * A comment of a Moment: who wrote it, the text, and whom it answers (null for none).
 */
public class Comment {
    public User mCommentator;
    public String mContent;
    public User mReceiver;

    public Comment(User commentator, String content, User receiver) {
        mCommentator = commentator;
        mContent = content;
        mReceiver = receiver;
    }
}
