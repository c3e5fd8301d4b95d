package com.bm.jszb.bean;

/**
 * A red packet the backend made, to be sent as a chat message.
 */
public class CreateRedPackageBean {
    private String id;
    private String msgContent;
    private String uuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
