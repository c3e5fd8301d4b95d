package com.bm.jszb.easeuidemo.bean;

//关注或取消关注成功，通知刷新信息
public class RefreshEvent {
}
