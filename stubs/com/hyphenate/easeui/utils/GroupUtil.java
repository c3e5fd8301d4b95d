// Stand-in for com.hyphenate.easeui.utils.GroupUtil: the chat UI's cache of group names, avatars, backgrounds and top / do-not-disturb flags.
package com.hyphenate.easeui.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupUtil {
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private static final Map<String, String> IMAGES = new ConcurrentHashMap<>();
    private static final Map<String, String> BACKGROUNDS = new ConcurrentHashMap<>();
    private static final Map<String, String> TOPS = new ConcurrentHashMap<>();
    private static final Map<String, String> DISTURBS = new ConcurrentHashMap<>();

    private static void put(Map<String, String> map, String groupId, String value) {
        if (groupId == null) {
            return;
        }
        if (value == null) {
            map.remove(groupId);
        } else {
            map.put(groupId, value);
        }
    }

    private static String get(Map<String, String> map, String groupId) {
        return groupId == null || !map.containsKey(groupId) ? "" : map.get(groupId);
    }

    public static void setGroupName(String groupId, String name) {
        put(NAMES, groupId, name);
    }

    public static String getGroupName(String groupId) {
        return get(NAMES, groupId);
    }

    public static void setGroupUrlCache(String groupId, String url) {
        put(IMAGES, groupId, url);
    }

    public static String getGroupImageUrl(String groupId) {
        return get(IMAGES, groupId);
    }

    public static void setGroupBack(String groupId, String background) {
        put(BACKGROUNDS, groupId, background);
    }

    public static String getGroupBack(String groupId) {
        return get(BACKGROUNDS, groupId);
    }

    public static void setGroupTop(String groupId, String isTop) {
        put(TOPS, groupId, isTop);
    }

    public static String getGroupTop(String groupId) {
        return get(TOPS, groupId);
    }

    public static void setGroupDisturbChache(String groupId, String isDisturb) {
        put(DISTURBS, groupId, isDisturb);
    }

    public static String getGroupDisturb(String groupId) {
        return get(DISTURBS, groupId);
    }
}
