package com.bm.jszb.easeuidemo.bean;

//开始腾讯云视频连麦
public class UpList {
}
