// Stand-in for com.hyphenate.easeui.event.OnMessageCountChangeBean: posted on RxBus when the chat's unread count changes.
package com.hyphenate.easeui.event;

public class OnMessageCountChangeBean {
}
