package com.bm.jszb.utils;

/**
 * 友盟三方登录常量
 */
public final class UMContent {

    //登录名称
    public static final String LOGIN_NAME_KEY   = "name";
    //登录图标
    public static final String LOGIN_PIC_KEY    = "iconurl";
    //登录ID
    public static final String LOGIN_ID_KEY     = "uid";
    //登录性别
    public static final String LOGIN_GENDER_KEY = "gender";
}
