// Stand-in for com.hyphenate.easeui.model.EaseAtMessageHelper: the users picked with "@" in the chat input, and finding them in a text.
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.utils.EaseUserUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_ALL = "all";

    private static EaseAtMessageHelper instance;
    private final Set<String> toAtUsers = new LinkedHashSet<>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public synchronized void addAtUser(String username) {
        toAtUsers.add(username);
    }

    public synchronized void cleanToAtUserList() {
        toAtUsers.clear();
    }

    /** Whether the text holds "@name" of a picked user. */
    public synchronized boolean containsAtUsername(String content) {
        return !getAtMessageUsernames(content).isEmpty();
    }

    public boolean containsAtAll(String content) {
        return content != null && content.contains("@" + AT_ALL);
    }

    /** The picked users whose "@name" is in the text. */
    public synchronized List<String> getAtMessageUsernames(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        for (String username : toAtUsers) {
            String nick = EaseUserUtils.getUserInfo(username).getNick();
            if (content.contains("@" + nick) || content.contains("@" + username)) {
                list.add(username);
            }
        }
        return list;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        JSONArray array = new JSONArray();
        if (atList != null) {
            for (String username : atList) {
                array.put(username);
            }
        }
        return array;
    }
}
