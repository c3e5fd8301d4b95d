/*
 * Stores the description as mContent and the given comment list as mComment, keeping the caller's
 * list reference.
 */
package com.bm.jszb.bean.showcircle;

import java.util.ArrayList;

public class Moment {
    public String mContent;
    public ArrayList<Comment> mComment;

    public Moment(String description, ArrayList<Comment> comment) {
        mComment = comment;
        mContent = description;
    }
}
