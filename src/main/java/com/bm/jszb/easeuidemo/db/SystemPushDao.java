/*
 * Saves and loads system push messages through the ShowDBManager singleton, with public constants
 * naming the message table and its columns. Saving takes one bean or a list, and loading returns
 * the list for one user id.
 */
package com.bm.jszb.easeuidemo.db;

import com.bm.jszb.bean.SystemPushBean;

import java.util.List;

public class SystemPushDao {

    public static final String TABLE_NAME = "show_system_message";
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String MESSAGE = "message_content";
    public static final String IS_READ = "is_read";
    public static final String SEND_HEADER = "header";
    public static final String PUSH_TYPE = "push_type";
    public static final String CREATE_TIME = "create_time";

    public static void saveSystemPush(SystemPushBean data){
        ShowDBManager.getInstance().addSystemPush(data);
    }

    /**
     * The user id is passed unchanged to getSystemPushDataByUserId.
     */
    public static List<SystemPushBean> getSystemPushBeanById(int user_id){
        return ShowDBManager.getInstance().getSystemPushDataByUserId(user_id);
    }

    /**
     * The list form goes to its own ShowDBManager method, not to repeated addSystemPush calls.
     */
    public static void saveSystemPushs(List<SystemPushBean> data){
        ShowDBManager.getInstance().saveSystemPushs(data);
    }

}
