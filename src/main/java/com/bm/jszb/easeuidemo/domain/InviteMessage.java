package com.bm.jszb.easeuidemo.domain;

/**
 * A new-friend message of the "新的朋友" list: who (from) became a friend of whom (to), when,
 * with what words, and where it stands (the chat client accepts a request at once, so a stored
 * message is AGREED).
 */
public class InviteMessage {
    public enum InviteMesageStatus {
        /** The friendship stands. */
        AGREED
    }

    private int id;
    private String from;
    private String to;
    private long time;
    private String reason;
    private InviteMesageStatus status;
    private String groupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
