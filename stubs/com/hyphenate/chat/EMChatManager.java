// Stand-in for com.hyphenate.chat.EMChatManager: the in-memory chat store's conversations and messages (no server: sent messages land in their conversation).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final Map<String, EMMessage> messages = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    synchronized void clear() {
        conversations.clear();
        messages.clear();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends through the local store: the message gets the current user as sender and lands in its
     * conversation (command messages are kept by id only, as they are not shown). Without a logged-in
     * user or a receiver it fails.
     */
    public void sendMessage(EMMessage message) {
        if (!client.isLoggedInBefore() || message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        if (message.getFrom() == null || message.getFrom().isEmpty()) {
            message.setFrom(client.getCurrentUser());
        }
        // Here the status goes from INPROGRESS to SUCCESS before this returns, and nothing reaches
        // a server; the real client sends asynchronously and sets the final status later.
        message.setStatus(EMMessage.Status.INPROGRESS);
        store(message);
        message.setStatus(EMMessage.Status.SUCCESS);
    }

    /** Keeps a message in its conversation without sending it; a message already kept stays once. */
    public void saveMessage(EMMessage message) {
        store(message);
    }

    /** A message that arrived: it is kept (command messages by id only) and the listeners are told. */
    public void importMessage(EMMessage message) {
        store(message);
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(list);
            } else {
                listener.onMessageReceived(list);
            }
        }
    }

    private synchronized void store(EMMessage message) {
        messages.put(message.getMsgId(), message);
        if (message.getType() == EMMessage.Type.CMD || message.conversationId() == null) {
            return;
        }
        EMConversation conversation = getConversation(message.conversationId(),
                EMConversation.typeOf(message.getChatType()), true);
        conversation.insertMessage(message);
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            client.groupManager().noteMessage(message);
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        return msgId == null ? null : messages.get(msgId);
    }

    public synchronized EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(id);
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            for (EMMessage message : conversation.getAllMessages()) {
                messages.remove(message.getMsgId());
            }
            conversation.clearAllMessages();
        }
        return true;
    }

    /** The conversations are in memory already; nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Fetches a file (any URL that java.net reads) into localPath on a worker thread. */
    public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(localPath);
                try {
                    URLConnection connection = new URL(remoteUrl).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (target.getParentFile() != null) {
                        target.getParentFile().mkdirs();
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (callback != null && total > 0) {
                                callback.onProgress((int) (done * 100 / total), null);
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    target.delete();
                    if (callback != null) {
                        callback.onError(EMError.FILE_INVALID, String.valueOf(e.getMessage()));
                    }
                }
            }
        }).start();
    }
}
