/*
 * Command names and message-attribute keys defined once, so the code that sends a command and the
 * code that reads it compare the same strings.
 */
package com.bm.jszb.easeuidemo;

public class LiveConstants {
    public static final String CMD_GIFT = "cmd_gift";
    public static final String CMD_BANCHAT = "cmd_banchat";
    public static final String CMD_SETMANAGER = "cmd_setmanager";

    public static final String EXTRA_IS_BARRAGE_MSG = "is_barrage_msg";

    // 在消息属性map中表明操作的userid
    public static final String MSG_BANCHAT_USERID = "msg_banchat_userid";
    public static final String MSG_SETMANAGER_USERID = "msg_setmanager_userid";
}
