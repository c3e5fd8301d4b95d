package com.bm.jszb.easeuidemo.bean;

//未登录或登录失效
public class NoLogEvent {
}
