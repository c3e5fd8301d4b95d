package com.bm.jszb.easeuidemo.bean;

/**
 * The answer to a member search by mobile (member/search.do).
 */
public class SearchFrdBean extends com.calronix.aaronlibrary.bean.BaseBean {
}
