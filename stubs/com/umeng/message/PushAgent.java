// Stand-in for Umeng's PushAgent: push registers nothing here, so there is no registration id (empty); a message handed to deliver() arrives at the registered message handler, as a push from the server would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {

    private static PushAgent instance;

    private Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return instance;
    }

    public String getRegistrationId() {
        return "";
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** A notification message that arrived: the message handler gets it. */
    public void deliver(UMessage message) {
        messageHandler.dealWithNotificationMessage(context, message);
    }
}
