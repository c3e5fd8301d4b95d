// Stand-in for com.hyphenate.chat.EMGroupManager: the groups of the in-memory chat store; a group becomes known with its first message, and its senders are its members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    synchronized void clear() {
        groups.clear();
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    /** A group message shows the group exists and that its sender and the current user are members. */
    synchronized void noteMessage(EMMessage message) {
        String groupId = message.getTo();
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        group.addMember(client.getCurrentUser());
        group.addMember(message.getFrom());
    }
}
