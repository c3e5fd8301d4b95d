// Stand-in for the red-packet SDK's RedPacketSender: sends a red packet.
package com.easemob.redpacketsdk.api;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

public interface RedPacketSender {

    void sendPacket(RedPacketInfo info);
}
