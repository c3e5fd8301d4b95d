package com.bm.jszb.easeuidemo.bean;

//监听未读消息数改变
public class StrangerUnReadEvent {
}
