/*
 * Holds one stored system message: ids, text, header, push type, creation time and a read flag.
 * Values are only stored and returned.
 */
package com.bm.jszb.bean;

/**
 * A system message as SystemPushDao keeps it; isRead 2 is unread, 1 read.
 */
public class SystemPushBean {
    private int id;
    private int userId;
    private String messageContent;
    /**
     * Reads 0 when never set. That is neither value the class comment names, so a fresh bean
     * counts as neither read nor unread until set.
     */
    private int isRead;
    private String header;
    /**
     * An int that this class gives no meaning to.
     */
    private int pushType;
    /**
     * A String, so sorting messages by time needs parsing with the stored format.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
