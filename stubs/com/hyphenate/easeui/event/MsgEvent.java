// Stand-in for com.hyphenate.easeui.event.MsgEvent: the RxBus event that asks the open chat to start a friend request to its peer.
package com.hyphenate.easeui.event;

public class MsgEvent {
}
