// Stand-in for com.hyphenate.easeui.controller.EaseUI: the chat UI's entry (context, user profile source, notifier) over the in-memory chat client.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.OnMessageCountChangeBean;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;

public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUI instance;
    private Context appContext;
    private EaseUserProfileProvider userProvider;
    private final EaseNotifier notifier = new EaseNotifier();

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Sets the client up; from then on each arriving message is notified and the unread count posted on RxBus. */
    public synchronized boolean init(Context context) {
        if (appContext != null) {
            return true;
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        EMClient.getInstance().init(appContext);
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    notifier.vibrateAndPlayTone(message);
                }
                RxBus.getDefault().post(new OnMessageCountChangeBean());
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }
        });
        // Answers true every time here; EaseUI's init answers false when it runs outside the app's
        // main process, a check this code does not make.
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
