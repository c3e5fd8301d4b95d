/*
 * Caches group display data (id, name, image and two flags) in a static map keyed by group id,
 * backed by GroupDao's database. The map is loaded from GroupDao the first time a method needs it,
 * and saves write to the map before the database. A lookup that misses reloads the map once, then
 * builds an entry from the IM SDK's group and conversation, and such entries are kept in the map
 * only.
 */
package com.bm.jszb.easeuidemo.util;

import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.OwnerGroupsBean;
import com.bm.jszb.easeuidemo.db.GroupDao;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.utils.ListUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupDBCacheUtil {
    /**
     * Null until initGroupInfo fills it. A miss in getGroupInfo(String) replaces it with a fresh
     * load, which drops entries held only in memory.
     */
    private static Map<String, GroupInfoBean> cacheMap;

    public static void saveGroupInfo(GroupInfoBean groupInfoBean) {
        initGroupInfo();
        cacheMap.put(groupInfoBean.getGroupId(), groupInfoBean);
        GroupDao.saveGroup(groupInfoBean);
    }

    public static GroupInfoBean getGroupInfo(String groupId) {
        GroupInfoBean groupInfoBean;
        initGroupInfo();
        if (cacheMap.containsKey(groupId)) {
            groupInfoBean = cacheMap.get(groupId);
        } else {
            cacheMap = getGroupInfo();
            if (cacheMap.containsKey(groupId)) {
                groupInfoBean = cacheMap.get(groupId);
            } else {
                // Neither the map nor the database knows this id, so the entry is built from the
                // SDK. When the SDK has no such group, the entry carries only the id.
                EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(groupId);
                groupInfoBean = new GroupInfoBean();
                groupInfoBean.setGroupId(groupId);
                if (null != emGroup) {
                    groupInfoBean.setGroupName(emGroup.getGroupName());
                    groupInfoBean.setIsDisturb(2);
                    groupInfoBean.setIsGroupTop(2);
                    EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(groupId);
                    if (emConversation != null) {
                        // A message from another member is preferred over the conversation's last
                        // message. Its group-image and group-name attributes then overwrite the
                        // SDK name, giving "" when an attribute is missing.
                        EMMessage message = emConversation.getLatestMessageFromOthers();
                        if (message == null) {
                            message = emConversation.getLastMessage();
                            if (message != null) {
                                groupInfoBean.setGroupImg(message.getStringAttribute(IMExtConfig.KEY_GROUP_IMG, ""));
                                groupInfoBean.setGroupName(message.getStringAttribute(IMExtConfig.KEY_GROUP_NAME, ""));
                            }
                        } else {
                            groupInfoBean.setGroupImg(message.getStringAttribute(IMExtConfig.KEY_GROUP_IMG, ""));
                            groupInfoBean.setGroupName(message.getStringAttribute(IMExtConfig.KEY_GROUP_NAME, ""));
                        }
                    }

                }
                // Cached only; this entry is not passed to GroupDao here.
                cacheMap.put(groupId, groupInfoBean);
            }
        }
        return groupInfoBean;
    }

    public static void saveGroupList(List<GroupInfoBean> groupInfoBeanList) {
        // When ListUtil.isEmpty reports the list empty, neither the map nor the database is
        // touched.
        if (!ListUtil.isEmpty(groupInfoBeanList)) {
            initGroupInfo();
            for (GroupInfoBean groupInfoBean : groupInfoBeanList) {
                cacheMap.put(groupInfoBean.getGroupId(), groupInfoBean);
            }
            GroupDao.saveGroupList(groupInfoBeanList);
        }
    }

    private static Map<String, GroupInfoBean> getGroupInfo() {
        return GroupDao.getGroupInfoList();
    }

    private static void initGroupInfo() {
        if (cacheMap == null) {
            cacheMap = getGroupInfo();
        }
    }

    public static void saveGroupInfoByGroupBasicInfo(String groupId, String groupName, String groupPic) {
        GroupInfoBean groupInfoBean;
        initGroupInfo();
        if (cacheMap.containsKey(groupId)) {
            groupInfoBean = cacheMap.get(groupId);
        } else {
            groupInfoBean = new GroupInfoBean();
            groupInfoBean.setIsDisturb(2);
            groupInfoBean.setIsGroupTop(2);
            groupInfoBean.setGroupId(groupId);
        }
        // A cached bean is changed in place, so the map already shows the new name and image
        // before saveGroupInfo stores it again and persists it.
        groupInfoBean.setGroupName(groupName);
        groupInfoBean.setGroupImg(groupPic);
        GroupDBCacheUtil.saveGroupInfo(groupInfoBean);
    }

    public static void saveOwnerGroupInfoToDB(List<OwnerGroupsBean> list) {
        if (!ListUtil.isEmpty(list)) {
            List<GroupInfoBean> groupInfoBeanList = new ArrayList<>(list.size());
            for (OwnerGroupsBean ownerGroupsBean : list) {
                // Only id, name and image are copied. The flags keep GroupInfoBean's defaults, and
                // they replace any cached flags for the same id.
                GroupInfoBean groupInfoBean = new GroupInfoBean();
                groupInfoBean.setGroupId(ownerGroupsBean.getGroupId());
                groupInfoBean.setGroupName(ownerGroupsBean.getGroupName());
                groupInfoBean.setGroupImg(ownerGroupsBean.getGroupImg());
                groupInfoBeanList.add(groupInfoBean);
            }
            saveGroupList(groupInfoBeanList);
        }
    }
}
