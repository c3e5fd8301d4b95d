/*
 * Holds the key names that SharedPreferencesUtils uses for its stored values.
 */
package com.bm.jszb.utils;

public class SPContents {

    //登录注册中使用的字段
    public static final String STRING_EMPTY = "";

    public static final String COMMON_LAST_REGISTER_MOBILE_KEY = "LAST_REGISTER_MOBILE_KEY";//记录最近一次的注册的手机号

    public static String USER_INFO = "USER_INFO_NEW";//用户信息
    public static String USER_PASSWORD = "USER_PASSWORD"; //用户密码

    public static String ENABLE_UPDATE_INTRO = "ENABLE_UPDATE_INTRO";
    public static String IS_FIRST_JOIN = "IS_FIRST_JOIN";
    public static String FIND_MAGAZINE_RECORD = "FIND_MAGAZINE_RECORD";


    /**
     * Format with user id then book id, e.g. user 7, book 12 gives "book_plan_user7_12".
     */
    public static String BOOK_PLAN = "book_plan_user%d_%d";
}
