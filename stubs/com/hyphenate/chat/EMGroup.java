// Stand-in for com.hyphenate.chat.EMGroup: a group of the in-memory chat store (id, name, members).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final List<String> members = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
        this.groupName = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /** Not known here: no server tells who owns the group. */
    public String getOwner() {
        return null;
    }

    /** Not known here: no server gives a description. */
    public String getDescription() {
        return "";
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String username) {
        if (username != null && !username.isEmpty() && !members.contains(username)) {
            members.add(username);
        }
    }

    @Override
    public String toString() {
        return groupName;
    }
}
