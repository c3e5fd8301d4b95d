package com.bm.jszb.easeuidemo.bean;

//刷新剩余珠宝
public class SendGiftEvent {
}
