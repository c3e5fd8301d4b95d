// Stand-in for Umeng's UmengMessageHandler: told of each arriving notification message; shows no notification itself.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
