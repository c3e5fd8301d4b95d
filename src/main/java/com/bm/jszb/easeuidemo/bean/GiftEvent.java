package com.bm.jszb.easeuidemo.bean;

/**
 * 主页礼物传输
 */
public class GiftEvent {
}
