package com.bm.jszb.easeuidemo.bean;

/**
 * The answer to video/detail.do.
 */
public class VideoDetailBean extends com.calronix.aaronlibrary.bean.BaseBean {
}
