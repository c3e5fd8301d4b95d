/*
 * Network settings: base domain selection, timeouts in milliseconds and the numeric result codes
 * responses are compared with.
 */
package com.bm.jszb.configs;

public class NetConfig {

    public static final int HOST_PRODUCT = 1;
    public static final int HOST_TEST = 2;
    public static final int HOST_DEBUG = 3;

    /**
     * HOST picks a domain in the static block below; 0 matches no case, so DOMAIN stays as read
     * from the jszb.domain system property or its default.
     */
    public static int HOST = 0;

    public static String DOMAIN = System.getProperty("jszb.domain", "https://www.app-server.example/showserver/v1/");
    static {
        // Runs once at class load, after DOMAIN's initializer; changing HOST later has no effect
        // on DOMAIN or BASE_RESOURCES_ADDRESS.
        switch (HOST) {
            case HOST_DEBUG:
                DOMAIN = "https://app.backend.example/gym/";
                break;
            case HOST_TEST:
                DOMAIN = "https://app.backend.example/gym/";
                break;
            case HOST_PRODUCT:
                DOMAIN = "http://192.168.0.115:8080/";
                break;
        }
    }

    /**
     * Copied once from DOMAIN after the static block, so later writes to DOMAIN do not update it.
     */
    public static String BASE_RESOURCES_ADDRESS = DOMAIN;


    //请求超时时间
    public static final int CONNECTION_TIME = 1000 * 15;
    public static final int READ_TIME_OUT = 1000 * 20;


    public static final int net_RESULT_UPDATE_USERINFO_NICK_REPETITION = 201;
    /**
     * 当请求无数据时
     */
    public static final int NET_LIST_EMPTY = 9901;
    /**
     * 请求失败
     */
    public static final int NET_RESULT_FAIL = 0x01;
    /**
     * 查询账户余额失败
     */
    public static final int NET_RESULT_GET_ACCOUNT_FAIL = 9804;
    /**
     * 注册失败
     */
    public static final int NET_RESULT_REGISTER_FAIL = 103;
    public static final int NET_RESULT_THIRD_NICK_NAME_REPETITION = 106;
    /**
     * 成功
     */
    public static final int NET_RESULT_SUCCESS = 0;
    /**
     * token为空
     */
    public static final int NET_RESULT_TOKEN_INVAILD = 9801;
    /**
     * 用户黑名单
     */
    public static final int NET_RESULT_USER_BLACK = 9803;
    /**
     *token失效
     */
    public static final int NET_RESULT_TOKEN_OVERDUE = 109;
    /**
     * token失效
     */
    public static final int NTE_RESULT_TOKEN_LOSE = 9802;

}
