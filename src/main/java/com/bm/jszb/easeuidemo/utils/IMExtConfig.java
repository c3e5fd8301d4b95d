/*
 * Collects the string constants used as custom extension attribute names, attribute values and a
 * command action on IM messages. GroupDBCacheUtil, for instance, reads a group's image and name
 * from a message with getStringAttribute(KEY_GROUP_IMG, "") and getStringAttribute(KEY_GROUP_NAME,
 * "").
 */
package com.bm.jszb.easeuidemo.utils;

/**
 * Nineteen of the 24 fields are static final. VALUE_TEXT_MES_SINGLE_RED_PACKAGE, KEY_GROUP_IMG,
 * KEY_GROUP_NAME, KEY_TEXT_MES_TYPE and VALUE_TEXT_MES_MOTIVE are plain static, so any code can
 * reassign them at runtime, and they are not compile-time constants usable as switch case labels.
 */
public class IMExtConfig {

    /**
     * 红包id
     */
    public static final String KEY_RED_PACKAGE_ID = "msg_redpacket_id";

    /**
     * 红包内容
     */
    public static final String KEY_RED_PACKAGE_CONTENT = "msg_redpacket_content";

    /**
     * 当前页码
     */
    public static final String KEY_MAGAZINE_PAGE_NUMBER = "msg_magazine_number";

    /**
     * 当前页码id
     */
    public static final String KEY_MAGAZINE_PAGE_ID = "msg_page_id";

    /**
     * 自定义分享信息 分享类型
     */
    public static final String KEY_SHARE_TYPE = "msg_eventshare_content_type";

    /**
     * 自定义分享信息 访问地址
     */
    public static final String KEY_SHARE_URL = "msg_eventshare_url";

    /**
     * 自定义分享信息 分享图
     */
    public static final String KEY_SHARE_CONTENT = "msg_eventshare_content";

    /**
     * 自定义分享信息 分享标题
     */
    public static final String KEY_SHARE_TITLE = "msg_eventshare_title";

    /**
     * 自定义分享信息 分享id
     */
    public static final String KEY_SHARE_ID = "msg_eventshare_content_id";
    /**
     * 自定义文本消息类型 单个红包
     */
    public static String VALUE_TEXT_MES_SINGLE_RED_PACKAGE = "msg_texttype_single_redpacket";

    /**
     * 群头像
     */
    public static String KEY_GROUP_IMG = "msg_group_avatarurl";

    /**
     * Renaming any of these strings changes the attribute looked up in messages, so messages
     * carrying the old name would no longer match.
     */
    public static String KEY_GROUP_NAME = "msg_group_nickname";
    public static String KEY_TEXT_MES_TYPE = "msg_texttype";
    public static String VALUE_TEXT_MES_MOTIVE = "msg_texttype_informative";


    /**
     * 用户信息头像
     */
    public static final String KEY_USER_HEAD_PIC = "msg_my_avatarurl";

    /**
     * 用户信息昵称
     */
    public static final String KEY_USER_NICK_NAME = "msg_my_username";

    /**
     * 图片消息类型
     */
    public static final String KEY_MESSAGE_SHARE_TYPE = "msg_imagetype";

    /**
     * 图片消息类型明细
     */
    public static final String VALUE_APP_SHARE = "msg_imagetype_eventshare";

    /**
     * json格式数据
     */
    public static final String KEY_JSON_DATA = "msg_json";

    /**
     * 文本消息的分享消息type key
     */
    public static final String KEY_SHARE_TEXT_ = "msg_text_type_share";
    /**
     * 发送和接受系统推送消息
     */
    public static final String ACTION_PUSH_SYSTEM = "cmd_push_system";
    /**
     * 系统推送消息扩展字段 时间字段
     */
    public static final String EXT_SYSTEM_PUSH_TIME = "sysTime";
    /**
     * 系统推送消息内容字段
     */
    public static final String EXT_SYSTEM_PUSH_CONTENT = "sysmsg";
    /**
     * 红包uuid
     */
    public static final String KEY_RED_PACKET_UUID = "msg_red_packet_uuid";
}
