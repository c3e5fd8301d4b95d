package com.bm.jszb.easeuidemo.bean;

/**
 *  关注和粉丝界面
 */
public class FansEvent {
}
