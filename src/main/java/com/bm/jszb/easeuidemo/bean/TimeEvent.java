package com.bm.jszb.easeuidemo.bean;

//刷新定时器时间
public class TimeEvent {
}
