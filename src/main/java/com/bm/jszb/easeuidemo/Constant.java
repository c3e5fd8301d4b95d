/*
 * Shared string keys and values, kept as public static final constants so every place that writes
 * a key and every place that reads it use one definition. Extending EaseConstant lets callers
 * reach the inherited constants and these through the same class name.
 */
package com.bm.jszb.easeuidemo;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {



    /**
     * The values are spelled differently from their field names: lowercase for City and Province,
     * capitalised for Latitude. Code that looks these up should use the constant rather than
     * retype the text.
     */
    public static final String   City = "city";

    public static final String   Province = "province";


    /**
     * The stored key is "mLongitude", not "Longitude", so a lookup written with the field's own
     * name would not match.
     */
    public static final String   Longitude = "mLongitude";

    public static final String   Latitude = "Latitude";

    public static final String   CategoryId = "categoryId";

    public static final String MyJS_url="https://app.portal.example/gym/enterprise/owner/detail.do";
    public static final String MyQA_url="https://app.portal.example/gym/member/question/index.do";

    public static final String isLogin="isLogin";

    public static final String PICTURE = "picture";
    //帐号被移除
    public static final String ACCOUNT_REMOVED = "account_removed";

    //帐号在另一端登陆
    public static final String ACCOUNT_CONFLICT = "conflict";

    //新朋友
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    //群
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    //回答的问题
    public static final String ACTION_USER_ANSWER = "action_user_answer";

    //换账户
    public static final String ACTION_USER_CHANGEACCOUNT_CHANGED = "action_user_changeaccount_changed";
    //虚拟币值的改变
    public static final String ACTION_USER_VIRTUALCCOUNT_CHANGED = "action_user_virtualaccount_changed";
    //退出并且被群主解散群了
    public static final String ACTION_USER_GETOUTD_GROUP = "action_user_getout_group";

    //新的好友
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    //群聊
    public static final String GROUP_USERNAME = "item_groups";
    //聊天室
    public static final String CHAT_ROOM = "item_chatroom";
    //机器人
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * INTENT_SHOW_IMG's value differs from its field name in case and wording, so matching must go
     * through the constant.
     */
    public static final String INTENT_AUTH_TITLE = "title";
    public static final String INTENT_SHOW_IMG = "ShowImg";

    //消息属性
    public final static String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";


}
