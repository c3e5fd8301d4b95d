package com.bm.jszb.easeuidemo;

import android.content.Context;
import android.text.TextUtils;

import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.dialog.ShareToChatDialog;
import com.bm.jszb.easeuidemo.bean.UserBean;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.db.UserDao;
import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.bm.jszb.easeuidemo.domain.RobotUser;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat part's helper: starts the chat UI, knows the users (the contacts kept in UserDao, the
 * signed-in user), records new friends and tells the screens when the contact list came from the
 * server.
 */
public class DemoHelper {

    /** Told when a list that a screen shows has been fetched. */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    /** The listeners for the contacts' profiles (names and avatars). */
    public static class UserProfileManager {
        private final List<DataSyncListener> contactInfoListeners = new CopyOnWriteArrayList<>();

        public void addSyncContactInfoListener(DataSyncListener listener) {
            if (listener != null && !contactInfoListeners.contains(listener)) {
                contactInfoListeners.add(listener);
            }
        }

        public void removeSyncContactInfoListener(DataSyncListener listener) {
            contactInfoListeners.remove(listener);
        }

        private void notifyContactInfoSynced(boolean success) {
            for (DataSyncListener listener : contactInfoListeners) {
                listener.onSyncComplete(success);
            }
        }
    }

    private static DemoHelper instance;

    private Context appContext;
    private final Map<String, RobotUser> robotList = new HashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final List<DataSyncListener> contactSyncListeners = new CopyOnWriteArrayList<>();
    private final List<DataSyncListener> blackListSyncListeners = new CopyOnWriteArrayList<>();
    private boolean contactsSynced;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Starts the chat UI with this helper as the source of user profiles, and records each new
     * friend (the contact, a new-friend message).
     */
    public void init(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        EaseUI.getInstance().init(appContext);
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactAdded(String username) {
                if (getContactList().get(username) == null) {
                    saveContact(new EaseUser(username));
                }
                InviteMessage message = new InviteMessage();
                message.setFrom(username);
                message.setTo(EMClient.getInstance().getCurrentUser());
                message.setTime(System.currentTimeMillis());
                message.setStatus(InviteMessage.InviteMesageStatus.AGREED);
                new InviteMessgeDao(appContext).saveMessage(message);
            }

            @Override
            public void onContactDeleted(String username) {
                new UserDao(appContext).deleteContact(username);
            }
        });
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /**
     * The known users by user name, as UserDao holds them now (a new map each call, so changes
     * to it stay with the caller).
     */
    public Map<String, EaseUser> getContactList() {
        return new Hashtable<>(new UserDao(appContext).getContactList());
    }

    /** Adds or replaces one user in UserDao. */
    public void saveContact(EaseUser user) {
        new UserDao(appContext).saveContact(user);
    }

    /**
     * Replaces the contacts by the friend list fetched from the server and tells the listeners
     * of the contacts, their profiles and the black list (the shield flags come with it).
     */
    public void updateContactList(List<EaseUser> users) {
        new UserDao(appContext).saveContactList(users);
        synchronized (this) {
            contactsSynced = true;
        }
        for (DataSyncListener listener : contactSyncListeners) {
            listener.onSyncComplete(true);
        }
        for (DataSyncListener listener : blackListSyncListeners) {
            listener.onSyncComplete(true);
        }
        userProfileManager.notifyContactInfoSynced(true);
    }

    /**
     * The user by name: the signed-in user from the stored profile, else the contact, else a
     * robot, else a user with only the name.
     */
    public EaseUser getUserInfo(String username) {
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) {
            UserBean.DataBean me = SharedPreferencesUser.getInstance().getUserBean().getData();
            EaseUser user = new EaseUser(username);
            if (me != null) {
                user.setNick(me.getNickName());
                user.setNickName(me.getNickName());
                user.setAvatar(me.getHeadImgUrlPath());
            }
            return user;
        }
        EaseUser user = getContactList().get(username);
        if (user == null) {
            user = robotList.get(username);
        }
        return user != null ? user : new EaseUser(username);
    }

    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /**
     * The name and picture that a conversation is shown with: a group's from the group cache, a
     * chat partner's from the contact (mark name, nick) or else from the partner's latest message.
     */
    public EMConversationBaseInfoBean getBaseInfoByConversation(EMConversation conversation) {
        EMConversationBaseInfoBean bean = new EMConversationBaseInfoBean();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            GroupInfoBean group = GroupDBCacheUtil.getGroupInfo(conversation.conversationId());
            bean.setChatType(ShareToChatDialog.ChatType.GROUP);
            bean.setName(group.getGroupName());
            bean.setPath(group.getGroupImg());
            return bean;
        }
        bean.setChatType(ShareToChatDialog.ChatType.CHAT);
        EaseUser user = getUserInfo(conversation.conversationId());
        String name = !TextUtils.isEmpty(user.getMarkName()) ? user.getMarkName() : user.getNickName();
        String path = user.getAvatar();
        EMMessage latest = conversation.getLatestMessageFromOthers();
        // The chat store's nickname falls back to the id: that is no name of the partner's.
        if ((TextUtils.isEmpty(name) || name.equals(conversation.conversationId())) && latest != null) {
            name = latest.getStringAttribute("msg_my_username", "");
        }
        if (TextUtils.isEmpty(path) && latest != null) {
            path = latest.getStringAttribute("msg_my_avatarurl", "");
        }
        bean.setName(TextUtils.isEmpty(name) ? conversation.conversationId() : name);
        bean.setPath(path);
        return bean;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void addSyncContactListener(DataSyncListener listener) {
        if (listener != null && !contactSyncListeners.contains(listener)) {
            contactSyncListeners.add(listener);
        }
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        contactSyncListeners.remove(listener);
    }

    public void addSyncBlackListListener(DataSyncListener listener) {
        if (listener != null && !blackListSyncListeners.contains(listener)) {
            blackListSyncListeners.add(listener);
        }
    }

    public void removeSyncBlackListListener(DataSyncListener listener) {
        blackListSyncListeners.remove(listener);
    }

    /** Whether the friend list has come from the server since the start. */
    public synchronized boolean isContactsSyncedWithServer() {
        return contactsSynced;
    }

    /**
     * This helper fetches no list itself (the friend list comes through updateContactList), so
     * it is never in the middle of a sync.
     */
    public boolean isSyncingContactsWithServer() {
        return false;
    }
}
