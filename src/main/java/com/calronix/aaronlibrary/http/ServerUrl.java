/*
 * Collects the server endpoint URLs, each formed by appending a path to the SERVICE base, plus the
 * PASS_KEY that PostFileCall uses to encrypt requests and decrypt responses. The static helper
 * methods build fresh HashMaps whose keys are the form field names an endpoint reads, suited to
 * the params argument of PostFileCall.post, which serializes them to JSON. All the constants are
 * computed once, when the class is initialized.
 */
package com.calronix.aaronlibrary.http;

import java.util.HashMap;

public class ServerUrl {

    /**
     * The base comes from the system property jszb.service, with a built-in default; every URL
     * below is concatenated from it during class initialization, so the property must be set
     * before ServerUrl is first used, and later changes have no effect. Static fields initialize
     * in textual order, so any new URL built from SERVICE must be declared below this line.
     */
    public static final String SERVICE = System.getProperty("jszb.service", "http://203.0.113.10/follomeFront/");
    public static final String LOGIN_FOLLOW = SERVICE + "rest/login.do";// 登录滚动
    public static final String modifyHeaderIcon = SERVICE + "rest/user/updateUserInfo.do";// 修改头像
    public static final String selectArea = SERVICE + "rest/system/getCityList_if.do"; // 查询贸易区域

    // 卖家上传新的商品信息,图片
    public static final String addNewGoods = SERVICE + "seller/addNewGoods.do";
    public static final String getImgUrlByUserId = SERVICE + "rest/getImgUrlByUserId_if.do"; // 获取用户头像

    public static final String discoveryList = SERVICE + "rest/library/moment_list_if.do"; // 发现-圈子动态列表

    public static final String hotMomentList = SERVICE + "rest/library/hot_moment_list_if.do"; // 发现-精彩动态列表

    public static final String momentExpose = SERVICE + "rest/library/moment_expose_if.do"; // 动态曝光

    public static final String momentDetailIf = SERVICE + "rest/library/moment_detail_if.do"; // 查看动态详情

    public static final String myInfoIf = SERVICE + "rest/seller/seller_info_if.do"; // 我的信息查询

    public static final String myLibraryListIf = SERVICE + "rest/library/my_library_list_if.do"; // 查看我的足迹列表

    public static final String addUserRelationFriend = SERVICE + "rest/user/addUserRelationFriend.do"; // 添加好友

    public static final String searchFriend = SERVICE + "rest/user/searchFriend.do"; // 查询好友

    public static final String sendImages = SERVICE + "rest/chat/send_images_if.do"; // 发送图片

    public static final String sellerCategoryInfo = SERVICE + "rest/seller/seller_category_info.do"; // 获取卖家所在分类

    public static final String setSellerIf = SERVICE + "rest/seller/set_seller_if.do"; // 申请为卖家

    public static final String forgetLoginPassword = SERVICE + "rest/user/forget_passwd_if.do"; // 忘记登录密码

    public static final String modifyLoginPasswd = SERVICE + "rest/user/modify_login_passwd_if.do"; // 修改登录密码

    //修改交易密码
    public static final String modifyMoneyStorepasswd = SERVICE + "rest/money/modify_moneyStore_passwd_if.do";

    //设置钱包交易密码
    public static final String initMoneyStorePasswd = SERVICE + "rest/money/init_moneyStore_passwd_if.do";

    //忘记钱包交易密码
    public static final String forgetMoneyStorePasswd = SERVICE + "rest/money/forget_moneyStore_passwd_if.do";

    public static final String myRedpacketInfo = SERVICE + "my_redpacket_info_if.do"; //获取我的红包信息

    public static final String queryMoneyStors = SERVICE + "rest/money/query_moneyStore_status_if.do"; //查询钱包账户状态

    public static final String selectGoodsList = SERVICE + "seller/selectGoodsList.do"; //查询卖家的商品列表

    public static final String cSearchHead = SERVICE + "rest/library/get_discover_search_if.do";//发现头部搜索


    public static final String attentionListIf = SERVICE + "rest/library/attentionList_if.do";//关注卖家列表

    /**
     * capturepersonalsearch and personalSearch build the same URL, so either name reaches the same
     * endpoint.
     */
    public static final String capturepersonalsearch = SERVICE + "/rest/library/get_personal_search_if.do"; // 个人足迹搜索


    public static final String momentForward = SERVICE + "rest/library/momentForward.do";//动态转发


    /**
     * addCommodity and addMomentIf build the same URL, so both names reach the same endpoint.
     */
    public static final String addCommodity = SERVICE + "rest/library/add_moment_if.do";//添加动态

    public static final String addMomentIf = SERVICE + "rest/library/add_moment_if.do";//添加动态

    public static final String momentListDouble = SERVICE + "rest/library/moment_list_double_pool_new_if.do";//圈内双池动态GO

    public static final String discoveryImages = SERVICE + "rest/library/get_moment_sroll_if.do";//圈内获取发现图片地址


    public static final String hotList = SERVICE + "rest/library/hotmore_double_pool_if.do";//精彩内双池动态G3


    public static final String newHotList = SERVICE + "rest/library/hot_moment_list_new_if.do";//精内列表

    public static final String friendsScoreRank = SERVICE + "rest/game/friends_score_rank_if.do";//好友数值列表


    public static final String cSearchList = SERVICE + "/rest/library/get_moment_search_if.do"; // 发现-搜索



    /*发红包*/
    public static final String generate_redpacket_if = SERVICE + "rest/redpacket/generate_redpacket_if.do";

      /*抢红包*/
    public static final String get_redpacket_if = SERVICE + "rest/redpacket/get_redpacket_if.do";

    public static final String allLikeListInfoIf = SERVICE + "rest/all_like_list_info_if.do";  //魅力列表

    public static final String headImgLikeListInfo = SERVICE + "rest/headImg_like_list_info_if.do";  //门头赞

    public static final String cdiscoveryAddComment = SERVICE + "rest/library/add_comment_if.do"; //发现-添加评论


    public static final String discoveryZan = SERVICE + "rest/library/moment_like_if.do"; //发现-赞

    /**
     * ServerUrl.SERVICE reads the same static field as the bare SERVICE above, so this value
     * equals newHotList.
     */
    public static final String newHotMomentList = ServerUrl.SERVICE + "rest/library/hot_moment_list_new_if.do"; // 发现-精彩更多(新)


    public static final String deleteCommontItem = ServerUrl.SERVICE + "rest/delete_comment_if.do"; // 发现-删除评论


    public static final String collectMoment = ServerUrl.SERVICE + "rest/library/collectMoment.do"; // 发现-收藏


    public static final String momentAllComment = ServerUrl.SERVICE + "rest/library/moment_all_comment_list_if.do"; // 发现-查看动态所有评论


    public static final String selectFastSort = ServerUrl.SERVICE + "seller/selectFastSort.do"; // 所有分类


    public static final String personalSearch = ServerUrl.SERVICE + "/rest/library/get_personal_search_if.do"; // 个人足迹搜索


    public static final String personalContentSearch = ServerUrl.SERVICE + "/rest/library/get_personal_content_search_if.do"; // 个人足迹下mii搜索


    /**
     * collectChatRecord, collectFiles and collectionlist sit under user/ directly rather than
     * under rest/user/.
     */
    public static final String collectChatRecord = ServerUrl.SERVICE + "user/collectChatRecord.do"; // 收藏聊天记录


    public static final String checkUserInfo = ServerUrl.SERVICE + "rest/library/checkUserInfo.do"; // 查看用户信息


    public static final String showFirendDetails = ServerUrl.SERVICE + "rest/user/showFriendDetail.do"; // 查看好友详细信息

    public static final String friendDetails = ServerUrl.SERVICE + "/rest/user/userSettingsFriend.do"; // 好友设置信息


    public static final String searchUser = ServerUrl.SERVICE + "rest/user/searchUser.do"; // 查询用户


    public static final String searchUsers = ServerUrl.SERVICE + "rest/user/searchUsers.do"; // 搜索用户


    public static final String shieldPerson = ServerUrl.SERVICE + "rest/user/shieldPerson.do"; // 屏蔽某人和取消屏蔽


    public static final String settingNotSee = ServerUrl.SERVICE + "rest/user/settingNotSee.do"; // 设置不看某人


    public static final String deleteFriend = ServerUrl.SERVICE + "rest/user/deleteFriend.do"; // 删除好友


    public static final String followFriend = ServerUrl.SERVICE + "rest/user/followFriend.do"; // 关注好友


    public static final String collectFiles = ServerUrl.SERVICE + "user/collectFiles.do"; // 收藏文件


    public static final  String deleteMoment = SERVICE + "rest/library/deleteMoment.do";//动态删除
    //用户收藏列表接口
    public static final String collectionlist =SERVICE+"user/userCollectList.do";//用户收藏列表



    /**
     * 即时通讯接口
     * 消息列表接口
     **/
    public static final String messageListIf = SERVICE + "rest/userMessage/getUserMsg.do"; // 消息列表接口

    /**
     * 即时通讯
     * 聊天群组
     */
    public static final String createChatGroupInfo = SERVICE + "rest/chat/createChatGroupInfo.do";// 创建群聊信息
    /**
     * Every chat group endpoint shares the rest/chat/ prefix; creating, updating, querying and
     * deleting a group, and adding, updating or removing its users, each has its own path.
     */
    public static final String updateChatGroupInfo = SERVICE + "rest/chat/updateChatGroupInfo.do";// 修改群聊信息
    public static final String queryChatGroupInfo = SERVICE + "rest/chat/queryChatGroupInfo.do";// 查询群聊
    public static final String deleteChatGroupInfo = SERVICE + "rest/chat/deleteChatGroupInfo.do";// 删除群聊信息
    public static final String joinChatGroupUser = SERVICE + "rest/chat/joinChatGroupUser.do";// 添加到群聊中
    public static final String updateChatGroupUser = SERVICE + "rest/chat/updateChatGroupUser.do";// 修改群聊中的人信息
    public static final String updateChatGroupUserBg = SERVICE + "rest/chat/updateChatGroupUserBg.do";// 将群聊保存到通讯录

    public static final String deleteChatGroupUser = SERVICE + "rest/chat/deleteChatGroupUser.do";// 从群聊删除用户
    /**
     * PostFileCall uses this key both to encrypt each request's data field and to decrypt each
     * response, so a reply encrypted under any other key fails to decrypt and surfaces as
     * onFailure(-1, null).
     */
    public static final String PASS_KEY = "AES_KEY_16_CHARS";//加密，解密的key


    public static final String userRelationFriendList = ServerUrl.SERVICE + "rest/user/userRelationFriendList.do"; // 查询好友列表

    public static final String REGIST= ServerUrl.SERVICE + "rest/register.do"; // 注册用户

    /**
     * Each call returns a new map, so a caller can add or change keys without touching another
     * request's parameters; ownerUserId is the only field.
     */
    public static final HashMap<String, String> getParam_userRelationFriendList(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerUserId", userId);
        return map;
    }

    public static final HashMap<String, String> getParam_addUserRelationFriend(String ownerUserId, String friendUserId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerUserId", ownerUserId);
        map.put("friendUserId", friendUserId);
        return map;
    }

    /**
     * page and pageSize are turned into decimal text, e.g. page 2 and pageSize 20 become "2" and
     * "20"; the name being searched for goes under the key atNo.
     */
    public static final HashMap<String, String> getParam_searchFriend(String toAddUsername, final int page, final int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("atNo", toAddUsername);
        param.put("page",  "" + page);
        param.put("pageSize", "" + pageSize);
        return param;
    }

    /**
     * userId is sent under the key id and the users argument under the key flag.
     */
    public static final HashMap<String, String> getMyInfoIf(String userId, String users) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", userId);
        param.put("flag", users);
        return param;
    }

    /**
     * Holds only the id key, the same key getMyInfoIf uses for the user.
     */
    public static final HashMap<String, String> getParam_userId(String userId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", userId);
        return param;
    }

    /**
     * Page and row values are passed through as the given strings, not parsed. A null argument
     * stays as a null entry, and if the map goes through PostFileCall.post, org.json's put drops
     * that key, so the field is absent from the request.
     */
    public static final HashMap<String, String> getMyLibraryList(String userId, String pageStr, String rowStr,String viewUserid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userid", userId);
        param.put("page", pageStr);
        param.put("rows", rowStr);
        param.put("viewUserid", viewUserid);
        return param;
    }

    /**
     * Carries the same fields as getMyLibraryList plus libraryType, which is sent under the key
     * libraryid.
     */
    public static final HashMap<String, String> getLibraryDoubleList(String userId, String pageStr, String rowStr, String libraryType, String viewUserid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userid", userId);
        param.put("page", pageStr);
        param.put("rows", rowStr);
        param.put("libraryid", libraryType);
        param.put("viewUserid", viewUserid);
        return param;
    }
}
