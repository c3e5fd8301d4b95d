/*
 * Sends a red packet. It copies a RedPacketInfo into a map of form parameters and posts them
 * through RedPacketHttpClient, which reports the result to the callback given at construction.
 * Single chats and group chats send different sets of parameters.
 */
package com.easemob.redpacketsdk.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.api.RedPacketSender;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.http.RedPacketHttpClient;
import com.easemob.redpacketsdk.utils.RPLogger;

import java.util.HashMap;
import java.util.Map;

public class RedPacketSenderImpl implements RedPacketSender {

    private Context context;
    private RPValueCallback<String> callback;

    public RedPacketSenderImpl(Context context, RPValueCallback<String> rpSendPacketCallback) {
        this.context = context;
        callback = rpSendPacketCallback;
    }

    /**
     * Each call creates a new client that shares the same callback. An empty avatar URL is sent as
     * "none". Any chatType other than 1 is treated as a group send and adds GroupId, Count and
     * Type alongside Recipient. Count is turned into text by string concatenation, so 5 becomes
     * "5".
     */
    @Override
    public void sendPacket(RedPacketInfo info) {

        RPLogger.log("SendPacketParams", info.toString());
        RedPacketHttpClient client = new RedPacketHttpClient(context);
        client.setCallback(callback);
        Map<String, String> params = new HashMap<String, String>();
        params.put("ID",info.moneyID);
        params.put("Amount",info.moneyAmount);
        params.put("Message",info.moneyGreeting);
        params.put("PayPwd",info.payPwd);
        params.put("Nickname", info.fromNickName);
        params.put("Avatar", TextUtils.isEmpty(info.fromAvatarUrl)?"none":info.fromAvatarUrl);
        params.put("BillRef",info.tradeNo);
        // chat type 1: single chat
        if(info.chatType==1){
            params.put("Recipient",info.toUserId);
        }else{
            params.put("GroupId",info.toGroupId);
            params.put("Count",info.totalCount+"");
            params.put("Type",info.groupMoneyType);
            params.put("Recipient",info.toUserId);
        }
        client.requestWithParams("https://rpv2.easemob.com/api/hongbao/send", params);

    }
}
