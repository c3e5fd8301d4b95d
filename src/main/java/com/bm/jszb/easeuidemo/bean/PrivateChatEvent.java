package com.bm.jszb.easeuidemo.bean;

//添加私聊对象成功
public class PrivateChatEvent {
}
