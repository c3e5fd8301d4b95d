package com.bm.jszb.easeuidemo.bean;

//删除回放
public class LiveDeleteEvent {
}
