// Stand-in for com.hyphenate.chat.EMClient: the client of a chat server that can't be had, as an in-memory chat store; login and logout succeed locally (the logged-in user is remembered, as the real client does).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

public class EMClient {
    private static final String KEY_USER = "current_user";
    private static EMClient instance;

    private Context context;
    private String currentUser;
    private String lastUser;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Keeps the context; a user who logged in before and did not log out is logged in again, as after a restart. */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        String saved = prefs().getString(KEY_USER, null);
        if (currentUser == null && saved != null) {
            currentUser = saved;
            lastUser = saved;
            PathUtil.getInstance().initDirs(saved, this.context);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
    }

    private void saveUser(String username) {
        if (context != null) {
            prefs().edit().putString(KEY_USER, username).apply();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /** Logs in locally. The store keeps a user's data until another user logs in. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "empty username");
            return;
        }
        synchronized (this) {
            if (lastUser != null && !lastUser.equals(username)) {
                chatManager.clear();
                groupManager.clear();
                contactManager.clear();
            }
            currentUser = username;
            lastUser = username;
        }
        saveUser(username);
        if (context != null) {
            PathUtil.getInstance().initDirs(username, context);
        }
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        saveUser(null);
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or "" when nobody is logged in. */
    public synchronized String getCurrentUser() {
        return currentUser == null ? "" : currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return isLoggedInBefore();
    }
}
