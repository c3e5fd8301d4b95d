package com.bm.jszb.easeuidemo.bean;

/**
 * A member's account, kept as JSON by SharedPreferencesUser / SharedPreferencesOtherUser; nothing
 * reads a field of it yet.
 */
public class MemberAccountInfoBean extends com.calronix.aaronlibrary.bean.BaseBean {
}
