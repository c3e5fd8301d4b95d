/*
 * Holds a type code, target ids and a reply user name, and builds input hint text from them. It
 * implements Parcelable so it can travel inside a Parcel. writeToParcel and the Parcel constructor
 * must stay in the same field order.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SendCommentBean implements Parcelable {
    private int type;
    private int invitationId;
    private int replyUserId;
    private String replyUserName;
    private int commentId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }


    /**
     * Picks the hint from type alone. For 101 it joins the reply prefix, replyUserName and a
     * colon; every other value, including the default 0, gets the fixed comment prompt.
     */
    public String getHintContent(){
        String hintContent;
        // 101: replying to a comment
        if(type==101){
            // concat returns a CharSequence, and toString flattens it into the plain String this
            // method returns.
            hintContent = TextUtils.concat("回复",replyUserName,":").toString();
        }else {
            hintContent = "写评论";
        }
        return hintContent;
    }

    /**
     * Leaves every int at 0 and replyUserName null, so getHintContent returns the plain prompt
     * until type is set to 101.
     */
    public SendCommentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.invitationId);
        dest.writeInt(this.replyUserId);
        dest.writeInt(this.commentId);
        dest.writeString(this.replyUserName);
    }

    /**
     * Mirrors writeToParcel: commentId is read before replyUserName even though it is declared
     * after it.
     */
    protected SendCommentBean(Parcel in) {
        this.type = in.readInt();
        this.invitationId = in.readInt();
        this.replyUserId = in.readInt();
        this.commentId = in.readInt();
        this.replyUserName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SendCommentBean> CREATOR = new Parcelable.Creator<SendCommentBean>() {
        @Override
        public SendCommentBean createFromParcel(Parcel source) {
            return new SendCommentBean(source);
        }

        @Override
        public SendCommentBean[] newArray(int size) {
            return new SendCommentBean[size];
        }
    };
}
