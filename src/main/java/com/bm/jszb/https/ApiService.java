/*
 * Declares the app's HTTP API as a Retrofit interface. A Retrofit instance turns each method into
 * a Call that the caller must execute or enqueue: GET methods send their arguments as query
 * parameters, and @FormUrlEncoded POST methods send them as a form body. Most methods carry the
 * session token as an ordinary field or query, so callers thread the same token through every
 * request. Several methods share one path (for example center/updateuserinfo and
 * match/enterofflinematch); they differ only in the fields they send and the type the response is
 * parsed into. downLoadAPK takes an absolute @Url and streams the body instead of buffering it in
 * memory.
 */
package com.bm.jszb.https;

import com.bm.jszb.bean.AboutOurBean;
import com.bm.jszb.bean.AccountRecordBean;
import com.bm.jszb.bean.AdvertisementBean;
import com.bm.jszb.bean.AppealBean;
import com.bm.jszb.bean.AsyncRecordMagazineBean;
import com.bm.jszb.bean.AuthBean;
import com.bm.jszb.bean.AuthStatusBean;
import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ChatCheckLimitBean;
import com.bm.jszb.bean.CheckFriendBean;
import com.bm.jszb.bean.CompetitionAdvanceOrderBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.CreateGroupBean;
import com.bm.jszb.bean.CreateRedPackageBean;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.bean.HomeBean;
import com.bm.jszb.bean.LGCEssayDetailBean;
import com.bm.jszb.bean.MagazineFindHintBean;
import com.bm.jszb.bean.MagazineHotTagBean;
import com.bm.jszb.bean.MineInfoBean;
import com.bm.jszb.bean.MoneyInfoBean;
import com.bm.jszb.bean.MyAttentionAndFansBean;
import com.bm.jszb.bean.OffLineApplyResultBean;
import com.bm.jszb.bean.OffLineDetailBean;
import com.bm.jszb.bean.OfflineCompetitionInfoBean;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.bean.OtherUserDetailsBean;
import com.bm.jszb.bean.OwnerGroupsBean;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.RechargeShowBeanInfo;
import com.bm.jszb.bean.RechargeShowCashInfo;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.bean.RedPackageDetailBean;
import com.bm.jszb.bean.RedPackageLimitBean;
import com.bm.jszb.bean.RobRedPackageUserBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.UpdateAPPBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.bean.WithDrawUserInfoBean;
import com.bm.jszb.bean.magazine.JournalBean;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.bean.magazine.SubscribeMagazineBean;
import com.bm.jszb.bean.showcircle.SearchAllUserBean;
import com.bm.jszb.bean.showcircle.SearchAndRecommendBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.bean.sport.GiftBean;
import com.bm.jszb.bean.sport.MyOfflineMatchBean;
import com.bm.jszb.bean.sport.OffLineBean;
import com.bm.jszb.bean.sport.OnLineBean;
import com.bm.jszb.bean.sport.OnLineDetailBean;
import com.bm.jszb.bean.sport.OnLineRulesBean;
import com.bm.jszb.bean.sport.PlayVideoTimesBean;
import com.bm.jszb.bean.sport.VideoDetailBean;
import com.bm.jszb.bean.sport.VideoVoteAndGiftResultBean;
import com.bm.jszb.read.bean.PageBean;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 类描述:请求服务
 */
public interface ApiService {
    //----------------------------用户部分--------------------------------
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseBean<UserBean>> login(@Field("password") String password, @Field("mobile") String mobile, @Field("deviceToken") String deviceToken);

    /**
     * 注册账号
     */
    @POST("user/register")
    @FormUrlEncoded
    Call<BaseBean> registerAccount(@Field("password") String password, @Field("mobile") String mobile, @Field("type") Integer type);

    /**
     * 获取验证码
     */
    @GET("user/checkmobile")
    Call<BaseBean<String>> checkMobile(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("user/checkvalidcode")
    Call<BaseBean> checkCode(@Field("mobile") String mobile, @Field("validCode") String validCode);

    /**
     * 通过验证码重置密码
     */
    @FormUrlEncoded
    @POST("user/userpwd")
    Call<BaseBean> resetPassword(@Field("vaildcode") String validCode, @Field("password") String password, @Field("mobile") String mobile);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("user/thirdlogin")
    Call<BaseBean<UserBean>> login(@Field("mkey") String mkey, @Field("nickName") String nickName, @Field("sex") Integer sex, @Field("headImg") String headImg, @Field("ttype") Integer thirdType, @Field("deviceToken") String deviceToken);

    /**
     * 校验验证码-修改密码
     */
    @FormUrlEncoded
    @POST("center/checkvalidcodes")
    Call<BaseBean> checkValidCodes(@Field("validCode") String validCode, @Field("mobile") String mobile, @Field("type") Integer type, @Field("token") String token);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("center/logout")
    Call<BaseBean> logout(@Field("token") String token);

    /**
     * 通过原密码重置密码
     */
    @FormUrlEncoded
    @POST("center/updateuserpassword")
    Call<BaseBean> changePassword(@Field("password") String oldPassword, @Field("newpassword") String newPassword, @Field("token") String token);

    /**
     * 校验旧手机验证码
     */
    @FormUrlEncoded
    @POST("center/checkValidcode")
    Call<BaseBean> unBindOldMobile(@Field("mobile") String mobile, @Field("validCode") String validCode, @Field("token") String token);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("center/bindmobile")
    Call<BaseBean> bindMobile(@Field("mobile") String mobile, @Field("type") Integer type, @Field("token") String token);

    /**
     * 绑定新手机
     */
    @FormUrlEncoded
    @POST("center/setpassword")
    Call<BaseBean> bindNewMobile(@Field("mobile") String mobile, @Field("password") String password, @Field("validCode") String validCode, @Field("token") String token);


    /**
     * 绑定第三方
     */
    @FormUrlEncoded
    @POST("center/bindthird")
    Call<BaseBean> bindThird(@Field("mkey") String key, @Field("type") int type, @Field("token") String token);

    /**
     * 解绑第三方
     */
    @FormUrlEncoded
    @POST("center/unbundlingthird")
    Call<BaseBean> unbindThird(@Field("type") int type, @Field("token") String token);

    /**
     * 反馈
     */
    @FormUrlEncoded
    @POST("center/insertappeal")
    Call<BaseBean> insertAppeal(@Field("appealtext") String appealtext, @Field("token") String token, @Field("appealimg") String appealimg);

    /**
     * 获取版本更新信息
     */
    @FormUrlEncoded
    @POST("system/systemupdateapp")
    Call<BaseBean<UpdateAPPBean>> getUpdateInfo(@Field("code") Integer code, @Field("type") Integer type);


    /**
     * 邀请
     */
    @FormUrlEncoded
    @POST("user/invite")
    Call<BaseBean<ShareBean>> getInviteUrl(@Field("token") String token);

    /**
     * 查询认证状态
     */
    @GET("approval/approvalStatus")
    Call<BaseBean<List<AuthStatusBean>>> checkAuthStatus(@Query("token") String token);

    /**
     * 获取认证信息
     */
    @FormUrlEncoded
    @POST("approval/approvalInfo")
    Call<BaseBean<AuthBean>> getAuthInfo(@Field("roleType") String roleType, @Field("token") String token);

    /**
     * 提交认证信息
     */
    @FormUrlEncoded
    @POST("approval/saveApprovalInfo")
    Call<BaseBean> updateAuth(@FieldMap Map<String, String> map);


    //---------------------------------首页部分----------------------------------

    /**
     * 获取首页的基础数据
     */
    @GET("index/getIndexInfo")
    Call<BaseBean<HomeBean>> getHomeData();

    /**
     * 获取广告的链接
     */
    @GET("index/getadvertinfo")
    Call<BaseBean<AdvertisementBean>> getAdInfo();

    //----------------------------商圈模块-----------------------------------


    @FormUrlEncoded
    @POST("show/shareshowdynamic")
    Call<BaseBean<ShareBean>> getShareData(@Field("token") String token, @Field("showId") int showId);
    /**
     * 推荐
     */
    @FormUrlEncoded
    @POST("show/hotshowdynamicrecommend")
    Call<BaseBean<SearchAndRecommendBean>> getRecommendData(@Field("token") String token,
                                                            @Field("pagesize") int pageSize, @Field("pageindex") int pageIndex);

    /**
     * 获取商圈最新数据
     */
    @GET("show/getsquareshowlist")
    Call<BaseBean<List<ShowCircleBean>>> getSquareShowCircle(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 关注列表(我)
     */
    @GET("show/getfriendshowlist")
    Call<BaseBean<List<ShowCircleBean>>> getAttentionShowCircle(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 他人中心动态列表)
     */
    @GET("show/getothershowlist")
    Call<BaseBean<List<ShowCircleBean>>> getOtherShowCircle(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex, @Query("userId") int userId);

    /**
     * 我的动态列表
     */
    @GET("show/getmyshowlist")
    Call<BaseBean<List<ShowCircleBean>>> getMyShow(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 我的收藏
     */
    @GET("show/getmycollectionlist")
    Call<BaseBean<List<ShowCircleBean>>> getMyCollect(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 动态详情
     */
    @GET("show/gettrendshowlist")
    Call<BaseBean<ShowCircleBean>> getShowCircleDetails(@Query("token") String token, @Query("id") int id);

    /**
     * 发送评论
     */
    @FormUrlEncoded
    @POST("show/addshowcomment")
    Call<BaseBean> sendComment(@Field("token") String token, @Field("showId") int showId, @Field("content") String content, @Field("type") int type);

    /**
     * 发送回复
     */
    @FormUrlEncoded
    @POST("show/addreplayinfo")
    Call<BaseBean> sendReply(@Field("token") String token, @Field("showId") int showId, @Field("commentid") int commentid,
                             @Field("replyContent") String replyContent, @Field("replyType") int replyType, @Field("answeredId") int answeredId);

    /**
     * 关注/取关
     */
    @FormUrlEncoded
    @POST("center/adddeletemyfollowinfo")
    Call<BaseBean<Integer>> changeFollowState(@Field("token") String token, @Field("followId") Integer followId, @Field("type") Integer type);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("show/addthumbsup")
    Call<BaseBean> addthumbsup(@Field("token") String token, @Field("id") int id, @Field("thumbsupType") int thumbsupType);

    /**
     * 获取我的关注|粉丝列表
     */
    @GET("center/getfollowandfans")
    Call<BaseBean<List<MyAttentionAndFansBean>>> getAttentionOrFans(@Query("token") String token, @Query("type") int type, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 发送新动态
     */
    @FormUrlEncoded
    @POST("show/publishshowdynamic")
    Call<BaseBean> sendShowCircle(@Field("token") String token, @Field("content") String content, @Field("createTime") Date
            createTime, @Field("url") String url, @Field("contextType") Integer type, @Field("position") String position, @Field("isSquare") int isSquare, @Field("address") String address,
                                  @Field("city") String city, @Field("country") String country, @Field("district") String district, @Field("province") String province, @Field("street") String street
            , @Field("streetNumber") String streetNumber, @Field("mRadius") String mRadius, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("picWidth") Integer width
            , @Field("picHeight") Integer height);

    /**
     * 获取申诉类型列表
     */
    @GET("complaint/complaintType")
    Call<BaseBean<List<AppealBean>>> getAppealList(@Query("token") String token);

    /**
     * 申诉
     */
    @FormUrlEncoded
    @POST("show/addshowcomplaint")
    Call<BaseBean> appealShowCircle(@Field("token") String token, @Field("showId") int showId, @Field("complainantsId") int becomplaintId,
                                    @Field("content") String content, @Field("createTime") Date createTime, @Field("image") String pictureUrl, @Field("complaintType") int complaintTypeId);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("show/deletemyshowdynamic")
    Call<BaseBean> deleteMyShowCircle(@Field("token") String token, @Field("showId") int id);

    /**
     * 分享动态
     */
    @FormUrlEncoded
    @POST("show/publishshareshow")
    Call<BaseBean> shareShowCircle(@Field("token") String token, @Field("moduleType") int moduleType, @Field("shareId") String shareId, @Field("title") String title, @Field("context") String context
            , @Field("image") String image, @Field("position") String position, @Field("content") String content, @Field("isSquare") int isSquare, @Field("address") String address,
                                   @Field("city") String city, @Field("country") String country, @Field("district") String district, @Field("province") String province, @Field("street") String street
            , @Field("streetNumber") String streetNumber, @Field("mRadius") String mRadius, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 增加分享数量
     */
    @FormUrlEncoded
    @POST("show/addshowsharecount")
    Call<BaseBean> addShareCount(@Field("token") String token, @Field("id") int id);

    /**
     * 搜索动态
     */
    @GET("show/searchshowdynamic")
    Call<BaseBean<SearchAndRecommendBean>> getSearchData(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex, @Query("key") String key);

    /**
     * 搜索用户
     */
    @GET("show/getsearchfriendlist")
    Call<BaseBean<List<SearchAllUserBean>>> getSearchAfterUser(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex, @Query("key") String key);

    /**
     * 删除该评论
     */
    @FormUrlEncoded
    @POST("show/updatecomment")
    Call<BaseBean> deleteComment(@Field("token") String token, @Field("id") int id);

    /**
     * 删除回复
     */
    @FormUrlEncoded
    @POST("show/updatecommentreply")
    Call<BaseBean> deleteReply(@Field("token") String token, @Field("id") int id);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("show/addshowcollection")
    Call<BaseBean> addCollect(@Field("token") String token, @Field("showId") int showId, @Field("createTime") Date
            createTime);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("show/deleteallmyshow")
    Call<BaseBean> deleteCollection(@Field("token") String token, @Field("showId") String ids);

    //----------------------------------用户信息部分------------------------

    /**
     * 修改用户昵称
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserName(@Field("nickName") String nickName, @Field("token") String token);

    /**
     * 修改用户签名
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserSignName(@Field("signName") String signName, @Field("token") String token);


    /**
     * 修改用户性别
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserSex(@Field("sex") int sex, @Field("token") String token);

    /**
     * 修改用户头像
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserHeadImg(@Field("headImg") String headImg, @Field("token") String token);

    /**
     * 修改用户地址
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserArea(@Field("area") String area, @Field("token") String token);

    /**
     * 修改用户生日
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserBirthDay(@Field("birthday") String birthday, @Field("token") String token);

    /**
     * 修改用户信息
     */
    @POST("center/updateuserinfo")
    @FormUrlEncoded
    Call<BaseBean<UserBean>> updateUserInfo(@FieldMap Map<String, Object> map, @Field("token") String token);

    /**
     * 获取他人信息
     */
    @GET("message/getuserdetail")
    Call<BaseBean<OtherUserDetailsBean>> getOtherUserInfo(@Query("token") String token, @Query("userId") int userId);

    //------------------------------publish------------------------------

    /**
     * 获取个人信息
     */
    @GET("center/mycenter")
    Call<BaseBean<MineInfoBean>> getMineInfo(@Query("token") String token);

    /**
     * 获取app下载
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadAPK(@Url String url);

    /**
     * 获取关于我们
     */
    @GET("aboutShow/show")
    Call<BaseBean<AboutOurBean>> getAboutOurUrlPath();

    //------------------------------聊天---------------------------------------

    /**
     * 获取群成员
     */
    @GET("message/getgroupmembers")
    Call<BaseBean<List<GroupUserBean>>> getAllGroupUser(@Query("groupid") String groupId, @Query("token") String token);

    /**
     * 获取云存储token
     */
    @POST("qiniu/gettoken")
    Call<BaseBean<String>> getCloudStorageToken();

    /**
     * 单聊检查
     */
    @FormUrlEncoded
    @POST("message/singlechatlimitinfo")
    Call<BaseBean<ChatCheckLimitBean>> getChatLimit(@Field("token") String token, @Field("friendid") Integer friendid);

    /**
     * 判断用户是否为好友关系
     */
    @FormUrlEncoded
    @POST("friend/isfriendstatus")
    Call<BaseBean<CheckFriendBean>> isFirend(@Field("userId") String userId, @Field("token") String token);

    /**
     * 拉取群列表
     */
    @GET("message/getgrouplist")
    Call<BaseBean<List<OwnerGroupsBean>>> getOwnerGroups(@Query("token") String token);

    /**
     * 根据环信Id获取用户列表
     */
    @GET("message/geteasemobcommunicationlist")
    Call<BaseBean<List<EaseUser>>> getContactList(@Query("token") String token);

    /**
     * 暂未加入群聊的好友 为你推荐
     */
    @GET("message/getmysinglefanslist")
    Call<BaseBean<List<FriendRelationBean>>> getFansExceptFriends(@Query("token") String token, @Query("pageindex") Integer pageIndex, @Query("pagesize") Integer pageSize);

    /**
     * 推荐粉丝
     */
    @GET("message/recommendedfriends")
    Call<BaseBean<List<RecordFriendBean>>> getRecommendFriend(@Query("token") String token, @Query("pagesize") Integer pageSize, @Query("pageindex") Integer pageIndex);

    /**
     * 群聊：推荐群聊
     */
    @GET("message/gethotgroups")
    Call<BaseBean<List<GroupBean>>> getRecordGroup(@Query("token") String token, @Query("pagesize") Integer pageSize, @Query("pageindex") Integer pageIndex);

    /**
     * 好友查找：用户名或环信id
     */
    @GET("message/searchuserbykey")
    Call<BaseBean<List<RecordFriendBean>>> searchFriendsByKey(@Query("token") String token, @Query("key") String key, @Query("pagesize") Integer pageSize, @Query("pageindex") Integer pageIndex);

    /**
     * 群聊：群聊名或群聊id查找
     */
    @GET("message/searchgroupsbynameorid")
    Call<BaseBean<List<GroupBean>>> searchGroupBeansByKey(@Query("token") String token, @Query("key") String key, @Query("pagesize") Integer pageSize, @Query("pageindex") Integer pageIndex);

    /**
     * 第一次创建群聊
     */
    @FormUrlEncoded
    @POST("message/createGroupForandroid")
    Call<BaseBean<CreateGroupBean>> createGroup(@Field("ids") String ids, @Field("groupname") String groupName, @Field("token") String token, @Field("number") Integer number);

    /**
     * 从群中删除群成员
     */
    @FormUrlEncoded
    @POST("message/removeuserfromgroup")
    Call<BaseBean<String>> removeGroup(@Field("token") String token, @Field("type") Integer type, @Field("groupid") String groupid, @Field("ids") String ids);

    /**
     * 创建群聊批量添加好友
     */
    @FormUrlEncoded
    @POST("center/batchAddDeleteMyFollowInfo")
    Call<BaseBean> batchAddFriend(@Field("followIds") int[] ids, @Field("token") String token, @Field("type") Integer type);


    /**
     * 发送群红包
     */
    @FormUrlEncoded
    @POST("redpackets/sendgroupredpackets")
    Call<BaseBean<CreateRedPackageBean>> sendGroupRedPackage(@FieldMap Map<String, String> map);

    /**
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("message/addSingleUserToChatGroup")
    Call<BaseBean> addToGroup(@Field("groupid") String groupId, @Field("token") String token);

    /**
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("message/addBatchUsersToChatGroup")
    Call<BaseBean> groupManagerAddUsers(@Field("groupid") String groupId, @Field("ids") String ids, @Field("token") String token);

    /**
     * 发送单聊红包
     */
    @FormUrlEncoded
    @POST("redpackets/singleredpackets")
    Call<BaseBean<CreateRedPackageBean>> sendSingleRedPackage(@FieldMap Map<String, String> map);

    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("redpackets/receiveInfo")
    Call<BaseBean<RobRedPackageUserBean>> robRedPackage(@Field("token") String token, @Field("redBagId") String id, @Field("memberId") String memberId, @Field("digest") String digest);

    /**
     * 获取群详情
     */
    @GET("message/getgroupdetail")
    Call<BaseBean<GroupInfoBean>> getGroupInfo(@Query("token") String token, @Query("groupId") String id);

    /**
     * 设置群主
     */
    @FormUrlEncoded
    @POST("message/setgroupowner")
    Call<BaseBean> setGroupOwner(@Field("token") String token, @Field("groupid") String id, @Field("id") Integer userId);

    /**
     * 添加管理员
     */
    @FormUrlEncoded
    @POST("message/setgroupmanager")
    Call<BaseBean> setGroupManagers(@Field("token") String token, @Field("groupid") String id, @Field("ids") String ids);

    /**
     * 修改群聊名
     */
    @FormUrlEncoded
    @POST("message/updategroupname")
    Call<BaseBean> updateGroupName(@Field("token") String token, @Field("groupid") String id, @Field("groupname") String ids);

    /**
     * 修改群简介
     */
    @FormUrlEncoded
    @POST("message/setgroupintroduction")
    Call<BaseBean<String>> updateGroupIntro(@Field("token") String token, @Field("groupid") String id, @Field("text") String ids);

    /**
     * 修改群通告
     */
    @FormUrlEncoded
    @POST("message/setgroupnotice")
    Call<BaseBean<String>> updateGroupNotice(@Field("token") String token, @Field("groupid") String id, @Field("text") String ids);

    /**
     * 单聊开始置顶和消息免打扰
     */
    @FormUrlEncoded
    @POST("message/setmessagetopanddisturb")
    Call<BaseBean> updateSingleChatSetting(@Field("token") String token, @Field("userid") String id, @Field("istop") int istop,
                                           @Field("isdisturb") int isdisturb, @Field("chat") int isGroup);

    /**
     * 聊天投诉
     */
    @FormUrlEncoded
    @POST("message/chatcomplaint")
    Call<BaseBean> messageAppeal(@FieldMap Map<String, Object> map);

    //-----------------------------------比赛模块---------------------------------------

    /**
     * 获取日赛
     */
    @GET("match/getallonlinematchlist")
    Call<BaseBean<List<OnLineBean>>> getOnlieMatchData(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 获取线上比赛详情
     */
    @GET("match/getonlinematchdetailbyid")
    Call<BaseBean<OnLineDetailBean>> getOnlineDetail(@Query("token") String token, @Query("matchId") int id);

    /**
     * 获取比赛链接
     */
    @POST("match/sendMatch")
    Call<BaseBean<String>> getCompetitionUrl();


    /**
     * 线下比赛 获取全部线下比赛列表
     */
    @GET("match/getallofflinematchlist")
    Call<BaseBean<List<OffLineBean>>> getOffLineList(@Query("token") String token, @Query("pageindex") Integer pageIndex, @Query("pagesize") Integer pageSize);

    /**
     * 获取线下比赛详情
     */
    @GET("match/getofflinematchdetailbyid")
    Call<BaseBean<OffLineDetailBean>> getOffLineDetail(@Query("token") String token, @Query("matchId") Integer id);

    /**
     * 查看比赛项目以及用户的报名情况
     */
    @GET("match/getofflinematchenterinfo")
    Call<BaseBean> getAlreadyApplyInfo(@Query("token") String token, @Query("matchId") Integer id);

    /**
     * 查看比赛项目以及用户的报名情况
     */
    @GET("match/getofflinematchenterinfo")
    Call<BaseBean<OfflineCompetitionInfoBean>> getAlreadyApplyInfo02(@Query("token") String token, @Query("matchId") Integer id);

    /**
     * 线下比赛报名确认下单
     */
    @FormUrlEncoded
    @POST("match/enterofflinematch")
    Call<BaseBean<PayResultBean>> createOrderFirstConfirmCompetition(@FieldMap Map<String, Object> map);

    /**
     * 获取线下比赛自己的报名情况
     */
    @GET("match/getallofflinematchenterinfo")
    Call<BaseBean<List<CompetitionProjectBean>>> getCompetitionByOne(@Query("token") String token, @Query("matchId") Integer mathId);

    /**
     * 线下比赛获取第一次预订单
     */
    @FormUrlEncoded
    @POST("match/enterofflinematch")
    Call<BaseBean<CompetitionAdvanceOrderBean>> getCompetitionOrderByFirst(@FieldMap Map<String, Object> map);

    /**
     * 线下比赛支付成功
     */
    @FormUrlEncoded
    @POST("enterzpay/ifpay")
    Call<BaseBean<OffLineApplyResultBean>> getOffLinePayResult(@Field("tradeno") String tradeno, @Field("token") String token, @Field("out_trade_no") String out_trade_no, @Field("total_amount") String total_amount, @Field("ids") String ids);

    /**
     * 线下比赛支付成功
     */
    @FormUrlEncoded
    @POST("enterzpay/ifpay")
    Call<BaseBean<OffLineApplyResultBean>> getOffLinePayResultByVersion02(@Field("token") String token, @Field("ids") String ids, @Field("out_trade_no") String out_trade_no, @Field("tradeno") String tradeno);

    /**
     * 线下比赛微信支付成功
     */
    @FormUrlEncoded
    @POST("order/pay/query")
    Call<BaseBean<OffLineApplyResultBean>> getOffLinePayResultByWX(@Field("orderNo") String orderNo, @Field("token") String token, @Field("ids") String ids);

    /**
     * 线下
     * 微信支付成功回调
     */
    @FormUrlEncoded
    @POST("order/pay/query")
    Call<BaseBean<OffLineApplyResultBean>> getOffLinePayRsultWXByVersion02(@Field("token") String token, @Field("orderNo") String orderNo, @Field("ids") String ids);

    /**
     * 报名线下赛多个比赛项目获取第一次预订单
     */
    @FormUrlEncoded
    @POST("match/addofflinesimultaneousentry")
    Call<BaseBean<CompetitionAdvanceOrderBean>> getCompetitionOrderByOthers(@FieldMap Map<String, Object> map);

    /**
     * 报名线下赛支付
     */
    @FormUrlEncoded
    @POST("match/addofflinesimultaneousentry")
    Call<BaseBean<PayResultBean>> offLineCompetitionApply(@Field("token") String token, @Field("matchId") Integer matchId, @Field("payType") Integer payType, @Field("groupIds") String groupIds);

    /**
     * 线下比赛预订单支付
     */
    @FormUrlEncoded
    @POST("match/offlinematchpay")
    Call<BaseBean<PayResultBean>> payCompetitionByVersion02(@Field("token") String token, @Field("preOrderId") String preOrderId, @Field("payType") int payType);


    /**
     * 获取线上赛规则
     */
    @FormUrlEncoded
    @POST("match/onlinematchbombbox")
    Call<BaseBean<OnLineRulesBean>> getOnLineRules(@Field("token") String token, @Field("matchId") int matchId);

    /**
     * 分享比赛数据
     */
    @FormUrlEncoded
    @POST("match/shareMatch")
    Call<BaseBean<ShareBean>> getOnLineShareData(@Field("token") String token, @Field("onlinematchId") int matchId);

    /**
     * 分享个人排行
     */
    @FormUrlEncoded
    @POST("match/shareMyOnlineMatch")
    Call<BaseBean<ShareBean>> getOnLineShare(@Field("token") String token, @Field("rankId") Integer matchId);

    // ---------------------------------线上比赛--------------------------

    /**
     * 上传视频报名线上比赛
     */
    @FormUrlEncoded
    @POST("match/enteronlinematch")
    Call<BaseBean> signUpMatchWithVideo(@Field("token") String token, @Field("videoUrl") String videoUrl, @Field("matchId") int matchId, @Field("userName") String userName, @Field("address") String address, @Field("phone") String phone, @Field("account") String account);

    /**
     * 获取视频的详情
     */
    @GET("match/getonlinematchvideodetailbyid")
    Call<BaseBean<VideoDetailBean>> getVideoDetails(@Query("token") String token, @Query("matchId") int matchId, @Query("videoId") int videoId);

    /**
     * 获取比赛视频 用热度来排序
     */
    @GET("match/getvideolistbyhot")
    Call<BaseBean<List<OnLineVideoBean>>> getHotVideoList(@Query("token") String token, @Query("matchId") int matchId, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * 获取我的报名比赛列表
     */
    @GET("match/getmyonlinematchlist")
    Call<BaseBean<List<OnLineVideoBean>>> getMyOnLineMatch(@Query("token") String token, @Query("pagesize") long pageSize, @Query("pageindex") long pageIndex);

    /**
     * 获取我的线下赛的比赛项目
     */
    @GET("match/getmyofflinematchlist")
    Call<BaseBean<List<MyOfflineMatchBean>>> getMyOffLineMatch(@Query("token") String token, @Query("pagesize") int pageSize, @Query("pageindex") int pageIndex);

    /**
     * 查询比赛视频最新的视频列表
     */
    @GET("match/getvideolistbycreatetime")
    Call<BaseBean<List<OnLineVideoBean>>> getNewVideoList(@Query("token") String token, @Query("matchId") int matchId, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * 删除已报名比赛视频
     */
    @FormUrlEncoded
    @POST("match/deletemyonlinematch")
    Call<BaseBean> deleteMyOnlineMatch(@Field("token") String token, @Field("voideId") String matchId);

    /**
     * 搜索视频列表
     */
    @FormUrlEncoded
    @POST("match/searchonlinematchbynameorid")
    Call<BaseBean<List<OnLineVideoBean>>> searchOnLineMatchByKey(@Field("token") String token, @Field("matchId") int id, @Field("pagesize") int pageSize, @Field("pageindex") int pageIndex, @Field("key") String title);

    /**
     * 比赛视频 点赞
     */
    @FormUrlEncoded
    @POST("match/voteonlinematchvideo")
    Call<BaseBean<VideoVoteAndGiftResultBean>> sendVote(@Field("token") String token, @Field("matchId") int id, @Field("videoId") int videoId);

    /**
     * 不再显示比赛规则弹窗
     */
    @FormUrlEncoded
    @POST("match/addmatchbombbox")
    Call<BaseBean> notShowRuleDialog(@Field("token") String token, @Field("matchId") int id);

    /**
     * 获取礼物的列表
     */
    @GET("match/getgiftlist")
    Call<BaseBean<GiftBean>> getGiftData(@Query("token") String token, @Query("matchId") int id);

    /**
     * 打赏赠送礼物
     */
    @FormUrlEncoded
    @POST("match/givinggifts")
    Call<BaseBean<VideoVoteAndGiftResultBean>> sendGift(@Field("token") String token, @Field("videoId") int videoId, @Field("giftId") int giftId, @Field("number") int number, @Field("validateCode") String code);

    /**
     * 直播赛 裁判或者主播回复评论
     */
    @FormUrlEncoded
    @POST("match/addvideocomment")
    Call<BaseBean> sendOrReplyComment(@Field("token") String token, @Field("message") String message, @Field("voideId") int videoId, @Field("type") int type, @Field("videoCommentId") Integer videoCommentId, @Field("replayId") Integer replayId);

    /**
     * 删除比赛视频评论
     */
    @FormUrlEncoded
    @POST("match/deletevideocomment")
    Call<BaseBean> deleteVideoComment(@Field("token") String token, @Field("voideId") int videoId, @Field("type") int type, @Field("pid") int id);

    /**
     * 比赛视频申诉
     */
    @FormUrlEncoded
    @POST("match/onlinematchvideocomplaints")
    Call<BaseBean> appealMatchVideo(@Field("token") String token, @Field("matchId") int matchId, @Field("videoId") int videoId, @Field("contentType") int type, @Field("content") String content, @Field("number") int numbers, @Field("images") String images);

    /**
     * 用户申诉
     */
    @FormUrlEncoded
    @POST("user/usercomplainant")
    Call<BaseBean> appealOtherCenterInfo(@Field("token") String token, @Field("becomplaintId") int id, @Field("complaintTypeId") int type, @Field("content") String content, @Field("pictureUrl") String imgUrl);

    /**
     * 视频播放统计
     */
    @FormUrlEncoded
    @POST("match/watchfrequencystatistics")
    Call<BaseBean<PlayVideoTimesBean>> playVideoTimes(@Field("token") String token, @Field("matchId") int matchId, @Field("videoId") int videoId, @Field("count") int times);

    //----------------------------赛表模块-----------------------------------------

    /**
     * 红包限制
     */
    @FormUrlEncoded
    @POST("redpackets/limitredpackets")
    Call<BaseBean<RedPackageLimitBean>> getRedPackageLimit(@Field("token") String token);

    /**
     * 红包详情
     */
    @GET("redpackets/getredpacketsmessage")
    Call<BaseBean<RedPackageDetailBean>> getRedPackageDetailInfo(@Query("token") String token, @Query("id") String redPackageId);

    /**
     * 获取提现的基础信息
     */
    @GET("acc/getEnchashmentInfo")
    Call<BaseBean<WithDrawUserInfoBean>> getWithDrawInitData(@Query("token") String token, @Query("payType") Integer type);

    /**
     * 赛表模块 基础数据
     */
    @GET("account/getaccountinfo")
    Call<BaseBean<MoneyInfoBean>> obtainMoneyInfo(@Query("token") String token);

    /**
     * 充值赛事值显示
     */
    @FormUrlEncoded
    @POST("account/recharge/getrecharge")
    Call<BaseBean<RechargeShowBeanInfo>> getRechargeBeans(@Field("token") String token, @Field("type") Integer type);

    /**
     * 交易记录
     */
    @GET("account/getaccountrecord")
    Call<BaseBean<List<AccountRecordBean>>> getAccountRecord(@Query("type") Integer type, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize, @Query("token") String token);

    /**
     * 现金充值列表
     */
    @GET("account/message/getmyrechargeshowbean")
    Call<BaseBean<RechargeShowCashInfo>> getRechargeCashs(@Query("token") String token);

    /**
     * 充值赛事币
     */
    @FormUrlEncoded
    @POST("account/recharge/recharge")
    Call<BaseBean<PayResultBean>> rechargeShowBeanByMoney(@Field("token") String token, @Field("type") Integer type, @Field("accountscid") Integer accountscid);

    /**
     * 充值赛事值支付
     */
    @FormUrlEncoded
    @POST("account/recharge/ifpay")
    Call<BaseBean> paySuccess(@Field("tradeno") String tradeno, @Field("out_trade_no") String out_trade_no, @Field("total_amount") String total_amount, @Field("token") String token);

    /**
     * 微信支付成功回调
     */
    @FormUrlEncoded
    @POST("account/recharge/wifpay")
    Call<BaseBean> getRechargeBeanPayResultByWX(@Field("out_trade_no") String out_trade_no, @Field("token") String token);

    /**
     * 兑换充值赛事值
     */
    @FormUrlEncoded
    @POST("acc/insshowbeanwithformat")
    Call<BaseBean<Integer>> exchangeByServiceList(@Field("token") String token, @Field("aid") Integer aid);

    /**
     * 无额提现提交
     */
    @FormUrlEncoded
    @POST("acc/insshowbean")
    Call<BaseBean<Integer>> insshowbean(@Field("token") String token, @Field("showbean") Integer showbean, @Field("showCase") Integer showcase);

    /**
     * Sends whatever the caller puts in the map to alipay/transfer as form fields, one field per
     * entry. Values are turned into strings by Retrofit's default conversion. There is no separate
     * token parameter, so the token has to be one of the map's entries if the server needs it.
     * Retrofit rejects a null map, a null key or a null value with an IllegalArgumentException
     * when the request is built, so callers should leave out empty entries rather than pass null.
     * The raw BaseBean result carries no typed payload.
     */
    @FormUrlEncoded
    @POST("alipay/transfer")
    Call<BaseBean> withDraw(@FieldMap Map<String, Object> map);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("account/setpaypassword")
    Call<BaseBean> setPayPassword(@Field("payPass") String payPass, @Field("token") String token);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("account/updatepaypass")
    Call<BaseBean> updatePassword(@Field("payPass") String payPass, @Field("newpayPass") String newPayPass, @Field("token") String token);

    //----------------------------------------------------杂志社---------------------------------------

    /**
     * 发现页面轮播图
     */
    @POST("complaint/getfoundbanner")
    Call<BaseBean<List<BannerBean>>> getFindBanner();

    /**
     * 批量查询发现页面搜索提示
     */
    @GET("steroid/getmagazinerecommendation")
    Call<BaseBean<MagazineFindHintBean>> getFindRecordContent();

    /**
     * 批量查询查询热门标签
     */
    @GET("steroid/getAllTags")
    Call<BaseBean<List<MagazineHotTagBean>>> asyncGetMagazineHotTag(@Query("token") String token);

    /**
     * 发现首页LGC杂志列表
     */
    @GET("steroid/selectsteroidcontext")
    Call<BaseBean<List<PageBean>>> asyncLGCList(@Query("token") String token, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 发现搜索功能
     */
    @FormUrlEncoded
    @POST("steroid/selectAllArticleByTitle")
    Call<BaseBean<List<SteroidArticleBean>>> asyncGetLGCSearchList(@Field("token") String token, @Field("key") String key, @Field("pageSize") int pageSize, @Field("pageIndex") int pageNumber);

    /**
     * 杂志库
     */
    @GET("magazine/getJournalsList")
    Call<BaseBean<JournalBean>> getJournalList(@Query("token") String token, @Query("magazineId") int magazineId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 购买指定杂志
     */
    @FormUrlEncoded
    @POST("magazine/magazineSubscribe")
    Call<BaseBean<PayResultBean>> paySubscribeOrder(@Field("token") String token, @Field("id") int id, @Field("magazineId") int magazineId,
                                                    @Field("payType") int payType, @Field("amount") String amount, @Field("journalId") String journalId, @Field("type") int type, @Field("payForm") int payForm);

    /**
     * 订阅杂志支付宝回调
     */
    @FormUrlEncoded
    @POST("magazine/aliOrderQuery")
    Call<BaseBean> getSubscribeOrderPayResultByAliPay(@Field("token") String token, @Field("out_trade_no") String out_trade_no, @Field("tradeno") String tradeno);

    /**
     * 订阅杂志微信回调
     */
    @FormUrlEncoded
    @POST("magazine/weiChatOrderQuery")
    Call<BaseBean> getSubscribeOrderPayResultByWeChatPay(@Field("token") String token, @Field("out_trade_no") String out_trade_no);

    /**
     * 获取杂志类型
     */
    @GET("magazine/getCycleType")
    Call<BaseBean<SubscribeMagazineBean>> getBuyCurrentJournal(@Query("token") String token, @Query("journals") int journals);

    /**
     * 获取订阅杂志信息
     */
    @GET("magazine/getSubscribeType")
    Call<BaseBean<SubscribeMagazineBean>> getSubscribeMagazine(@Query("token") String token, @Query("magazineId") int magazineId);

    /**
     * 获取电子杂志列表
     */
    @GET("magazine/getMagazineList")
    Call<BaseBean<AsyncRecordMagazineBean>> asyncGetRecordMagazineBean(@Query("token") String token, @Query("pageIndex") int pageIndex, @Query("pagesize") int pageSize);

    /**
     * 激素杂志文章详情
     */
    @GET("steroid/getarticlebyid")
    Call<BaseBean<LGCEssayDetailBean>> asyncLGCEssayDetail(@Query("token") String token, @Query("id") int id);

    /**
     * 获取关联文章列表(推荐)
     */
    @GET("steroid/getrelevantarticlesrecommend")
    Call<BaseBean<List<SteroidArticleBean>>> getSteroidArticleList(@Query("token") String token, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 取消收藏文章
     */
    @FormUrlEncoded
    @POST("steroid/cancelArticle")
    Call<BaseBean> asyncRemoveLGCArticleCollection(@Field("token") String token, @Field("magazineId") int id);

    /**
     * 收藏文章
     */
    @FormUrlEncoded
    @POST("steroid/steroidarticlecollection")
    Call<BaseBean> asyncAddLGCArticleCollection(@Field("token") String token, @Field("id") int id);

    /**
     * 设置杂志通知
     */
    @FormUrlEncoded
    @POST("magazine/notifyMe")
    Call<BaseBean> asyncChangeMagazineNotificationState(@Field("token")String token, @Field("magazineId") int id, @Field("type")int type);

    /**
     * 获取分享数据
     */
    @GET("steroid/getsteroidshare")
    Call<BaseBean<ShareBean>> getSteroidShare(@Query("token") String token, @Query("id") int id);
}
