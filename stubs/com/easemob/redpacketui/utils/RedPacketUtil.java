// Stand-in for the red-packet UI's RedPacketUtil: red packets are refused here, so no packet is ever opened and an opened-packet notice has no state to change; it is only logged.
package com.easemob.redpacketui.utils;

import android.util.Log;

import com.hyphenate.chat.EMMessage;

public class RedPacketUtil {

    public static void receiveRedPacketAckMessage(EMMessage message) {
        Log.i("RedPacketUtil", "red packet notice with nothing to update: " + message.getMsgId());
    }
}
