package com.bm.jszb.easeuidemo.bean;

//刷新聊天消息
public class RefreshChatMsgEvent {
}
