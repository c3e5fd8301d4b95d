package com.bm.jszb.easeuidemo.bean;

//添加好友事件
public class AddFrdEvent {
}
