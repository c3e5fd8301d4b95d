// Stand-in for com.hyphenate.chat.EMContactManager: the contacts and black list of the in-memory chat store (a contact request is accepted at once).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private final EMClient client;
    private final List<String> contacts = new ArrayList<>();
    private final List<String> blackList = new ArrayList<>();
    private final List<EMContactListener> listeners = new CopyOnWriteArrayList<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    synchronized void clear() {
        contacts.clear();
        blackList.clear();
    }

    public void setContactListener(EMContactListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addContact(String username, String reason) throws HyphenateException {
        check(username);
        synchronized (this) {
            if (contacts.contains(username)) {
                return;
            }
            contacts.add(username);
        }
        for (EMContactListener listener : listeners) {
            listener.onContactAdded(username);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        check(username);
        boolean removed;
        synchronized (this) {
            removed = contacts.remove(username);
        }
        if (removed) {
            for (EMContactListener listener : listeners) {
                listener.onContactDeleted(username);
            }
        }
    }

    /**
     * This stub returns the local copy at once; the real method asks the server and blocks the
     * caller.
     */
    public synchronized List<String> getAllContactsFromServer() {
        return new ArrayList<>(contacts);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public void aysncAddUserToBlackList(String username, boolean both, EMCallBack callback) {
        try {
            check(username);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        synchronized (this) {
            if (!blackList.contains(username)) {
                blackList.add(username);
            }
        }
        // The callback runs on the caller's thread before this returns, unlike the real client,
        // which runs its aysnc calls in the background.
        callback.onSuccess();
    }

    public void aysncRemoveUserFromBlackList(String username, EMCallBack callback) {
        synchronized (this) {
            blackList.remove(username);
        }
        callback.onSuccess();
    }

    private void check(String username) throws HyphenateException {
        if (!client.isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "empty username");
        }
    }
}
