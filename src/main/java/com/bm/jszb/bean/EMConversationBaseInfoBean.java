/*
 * A conversation's name, picture path and ShareToChatDialog.ChatType, parcelable so that it can be
 * handed between screens.
 */
package com.bm.jszb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.jszb.dialog.ShareToChatDialog;

/**
 * Name, picture and kind of a conversation that something is shared to.
 */
public class EMConversationBaseInfoBean implements Parcelable {
    private String name;
    private String path;
    private ShareToChatDialog.ChatType chatType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ShareToChatDialog.ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ShareToChatDialog.ChatType chatType) {
        this.chatType = chatType;
    }

    public EMConversationBaseInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name, then path, then the chat type; the Parcel constructor reads them in this order.
        dest.writeString(this.name);
        dest.writeString(this.path);
        // The enum is written as its ordinal, with -1 standing for null; for example, the second
        // ChatType constant is written as 1.
        dest.writeInt(this.chatType == null ? -1 : this.chatType.ordinal());
    }

    protected EMConversationBaseInfoBean(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        int tmpChatType = in.readInt();
        // Maps -1 back to null and any other number through values(), so the writer and the reader
        // must see the same constant order; reordering the ChatType constants changes what an
        // ordinal means.
        this.chatType = tmpChatType == -1 ? null : ShareToChatDialog.ChatType.values()[tmpChatType];
    }

    public static final Creator<EMConversationBaseInfoBean> CREATOR = new Creator<EMConversationBaseInfoBean>() {
        @Override
        public EMConversationBaseInfoBean createFromParcel(Parcel source) {
            return new EMConversationBaseInfoBean(source);
        }

        @Override
        public EMConversationBaseInfoBean[] newArray(int size) {
            return new EMConversationBaseInfoBean[size];
        }
    };
}
