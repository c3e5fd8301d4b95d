package com.bm.jszb.easeuidemo.bean;

//收到新消息
public class MsgEvent {

}
