package com.bm.jszb.easeuidemo.bean;

//直播回放过滤
public class LiveHotFilterEvent {
}
