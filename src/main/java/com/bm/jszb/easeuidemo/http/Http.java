/*
 * Holds the client's server endpoint addresses as string constants, each built by appending a
 * relative path to the single base address in URL. There are no methods and no mutable state;
 * callers read a field and pass it to whatever HTTP code they use. Every field is a static final
 * String set from a constant expression, so the compiler inlines the values into the classes that
 * read them, and those classes must be recompiled when a value changes. Most entries are complete
 * addresses. MatchResult is a format template, and SystemFullText and EnterpriseDetail end in an
 * open query parameter to which the caller appends a value.
 */
package com.bm.jszb.easeuidemo.http;

/**
 * Only static constants live here, so nothing is gained by creating an instance; the implicit
 * public constructor still allows one.
 */
public class Http {
    /**
     * Every other field is URL followed directly by a path with no separator, so this base must
     * keep its trailing slash. With it, URL + "rest/member/login.do" yields the base, then
     * "rest/member/login.do". Without it, the last base segment and "rest" would merge into one
     * segment. Changing the host or context here moves every endpoint at once.
     */
    public static final String URL = "https://app.backend.example/gym/";
    /**
     * Member account endpoints share the "rest/member/" prefix; the request parameters each one
     * expects are not defined in this class.
     */
    public static final String RegisterUrl = URL + "rest/member/register.do";
    public static final String SetPwdUrl = URL + "rest/member/setPassWord.do";
    public static final String FindPwdUrl = URL + "rest/member/findPassWord.do";
    public static final String ChangeMobileUrl = URL + "rest/member/changeMobile.do";
    /**
     * LoginUrl and OtherLoginUrl, further down, are separate paths ("login.do" versus
     * "other/login.do"), so a change to one login route leaves the other untouched.
     */
    public static final String LoginUrl = URL + "rest/member/login.do";

    public static final String SendCodeUrl = URL + "rest/member/sendCode.do";
    public static final String UpDateUrl = URL + "rest/member/update.do";
    /**
     * Unlike most member actions, this path has an extra "update/" segment before the final name,
     * so it is not UpDateUrl plus a suffix.
     */
    public static final String CircleImg = URL + "rest/member/update/circleImg.do";
    public static final String CenterUrl = URL + "rest/member/center.do";
    public static final String OtherLoginUrl = URL + "rest/member/other/login.do";

    /**
     * AddPraise and Praise hold the same path, as do CancelPraise and PraiseCancel below. Each is
     * its own constant, so editing one pair member does not update the other.
     */
    public static final String AddPraise = URL + "rest/member/praise/add.do";
    public static final String CancelPraise = URL + "rest/member/praise/cancel.do";

    public static final String CircleListUrl = URL + "rest/gam/community/list.do";
    /**
     * UNRcount reads the community view count path; MessageUNRcount near the end points to the
     * message count path, so the two are not interchangeable.
     */
    public static final String UNRcount = URL + "rest/gam/community/view/count.do";
    public static final String AddCommunity = URL + "rest/gam/community/add.do";
    public static final String CommentList = URL + "rest/gam/community/comment/list.do";
    /**
     * AddCommunityComment and CommentAdd resolve to the same comment/add path; callers may use
     * either, and both must be edited together to move that endpoint.
     */
    public static final String AddCommunityComment = URL + "rest/gam/community/comment/add.do";
    public static final String RemoveComment = URL + "rest/gam/community/comment/remove.do";
    public static final String CommentAdd = URL + "rest/gam/community/comment/add.do";
    public static final String CommunityRemove = URL + "rest/gam/community/remove.do";
    public static final String CommunityPerson = URL + "rest/gam/community/person.do";
    public static final String GamShare = URL + "rest/gam/community/share.do";

    public static final String FriendListUrl = URL + "rest/gam/friend/list.do";
    public static final String FriendCenter = URL + "rest/gam/friend/center/list.do";
    public static final String FriendDetail = URL + "rest/gam/friend/detail.do";
    /**
     * FriendAdd and AddFriend are equal strings, and so are FriendSet and FriendSets. Each pair
     * has to change together to stay in step.
     */
    public static final String FriendAdd = URL + "rest/gam/friend/add.do";
    public static final String FriendSet = URL + "rest/gam/friend/set.do";
    public static final String AddFriend = URL + "rest/gam/friend/add.do";
    public static final String BlackAdd = URL + "rest/gam/friend/black/add.do";
    public static final String BlackList = URL + "rest/gam/friend/black/list.do";
    public static final String BlackRemove = URL + "rest/gam/friend/black/remove.do";
    public static final String Mutual = URL + "rest/gam/friend/mutual.do";
    public static final String FriendSets = URL + "rest/gam/friend/set.do";
    public static final String RemoveFriend = URL + "rest/gam/friend/remove.do";

    public static final String ChatGroup = URL + "rest/gam/chat/group/list.do";
    public static final String GroupUserList = URL + "rest/gam/chat/group/user/list.do";
    public static final String GroupUser = URL + "rest/gam/chat/group/user/update.do";

    public static final String MEMBER_SEARCH = URL + "rest/member/search.do";

    public static final String FansListUrl = URL + "rest/member/fans/list.do";
    public static final String LivewCommunity = URL + "rest/member/collection/live/list.do";
    public static final String VideoCommunity = URL + "rest/member/collection/video/list.do";
    public static final String QuestionCommunity = URL + "rest/member/collection/question/list.do";
    public static final String CollectionCommunity = URL + "rest/member/collection/community/list.do";
    public static final String Collection = URL + "rest/member/collection/enterprise/list.do";
    public static final String CancelCollection = URL + "rest/member/collection/cancel.do";
    public static final String CollectionDelete = URL + "rest/member/collection/delete.do";
    /**
     * MemberDetails and UserDetail share one member detail path. MemberDetail, in the live
     * section, is a different endpoint under the broadcasted live member path, despite differing
     * from MemberDetails by one letter.
     */
    public static final String MemberDetails = URL + "rest/member/detail.do";
    public static final String FollowListUrl = URL + "rest/member/follow/list.do";
    public static final String FollowAdd = URL + "rest/member/follow/add.do";
    public static final String FollowCancel = URL + "rest/member/follow/cancel.do";
    /**
     * The coupon list sits under "rest/enterprise/", not "rest/member/", even though it is grouped
     * with member entries here.
     */
    public static final String CouponList = URL + "rest/enterprise/coupon/detail/list.do";
    public static final String UserDetail = URL + "rest/member/detail.do";
    public static final String GiftAdd = URL + "rest/member/gift/add.do";
    /**
     * Gift adding uses the member path, while the gift list is read from an "admin" path.
     */
    public static final String GiftList = URL + "rest/admin/gift/list.do";

    public static final String VideoHot = URL + "rest/video/hot/list.do";
    public static final String VideoCategory = URL + "rest/video/category/list.do";
    public static final String VideoCarousel = URL + "rest/video/carousel/list.do";
    public static final String VideoPlay = URL + "rest/video/play/add.do";
    public static final String VideoDetail = URL + "rest/video/detail.do";
    /**
     * VideoPraise and VideoCancelPraise use the video praise paths. Praise and PraiseCancel a few
     * lines down point back to the member praise paths, not the video ones.
     */
    public static final String VideoPraise = URL + "rest/video/praise/add.do";
    public static final String VideoCancelPraise = URL + "rest/video/praise/cancel.do";
    public static final String VideoCommentList = URL + "rest/video/comment/list.do";
    public static final String AddVideoCommunity = URL + "rest/video/comment/add.do";
    public static final String Praise = URL + "rest/member/praise/add.do";
    public static final String PraiseCancel = URL + "rest/member/praise/cancel.do";
    public static final String RemoveVideoComment = URL + "rest/video/comment/remove.do";
    public static final String CommentReply = URL + "rest/video/comment/reply.do";
    public static final String AddVideo = URL + "rest/video/add.do";
    public static final String MusicLib = URL + "rest/admin/musicLibrary/list.do";
    /**
     * Video deletion goes through "rest/member/video/", not the "rest/video/" prefix used by the
     * neighbouring video entries.
     */
    public static final String VideoDelete = URL + "rest/member/video/delete.do";

    public static final String AuthDaka = URL + "rest/member/auth/bigShot.do";
    public static final String AuthDaren = URL + "rest/member/auth/doyen.do";
    public static final String AuthCoach = URL + "rest/member/auth/coach.do";
    public static final String AuthCompany = URL + "rest/member/auth/enterprise.do";
    public static final String AuthInfo = URL + "rest/member/auth/info.do";

    /**
     * Live broadcast endpoints share the "rest/broadcasted/live/" prefix. Several list variants
     * (follow, map, hot, new) are separate sub-paths of "list/" rather than parameters of
     * LiveList.
     */
    public static final String LiveSearch = URL + "rest/broadcasted/live/search.do";
    public static final String LiveList = URL + "rest/broadcasted/live/list.do";
    public static final String LiveFollow = URL + "rest/broadcasted/live/list/follow.do";
    public static final String LiveCarousel = URL + "rest/broadcasted/live/carousel/list.do";
    public static final String LiveMap = URL + "rest/broadcasted/live/list/map.do";
    public static final String LiveHot = URL + "rest/broadcasted/live/list/hot.do";
    public static final String LiveNew = URL + "rest/broadcasted/live/list/new.do";
    public static final String LiveCategory = URL + "rest/broadcasted/live/category/list.do";
    public static final String LiveAdd = URL + "rest/broadcasted/live/add.do";
    public static final String MainDetail = URL + "rest/broadcasted/live/main/detail.do";
    public static final String LiveMemberAdd = URL + "rest/broadcasted/live/member/add.do";
    public static final String LiveMemberManage = URL + "rest/broadcasted/live/member/manage.do";
    public static final String LiveFinish = URL + "rest/broadcasted/live/finish.do";
    public static final String LiveDelete = URL + "rest/broadcasted/live/delete.do";
    /**
     * LiveClose maps to the "close/all" path, which is distinct from LiveFinish and LiveDelete.
     */
    public static final String LiveClose = URL + "rest/broadcasted/live/close/all.do";
    public static final String OnLineMembers = URL + "rest/broadcasted/live/member/list.do";
    public static final String MemberLeave = URL + "rest/broadcasted/live/member/leave.do";
    /**
     * This is the live-room member detail, not the general member detail held by MemberDetails and
     * UserDetail.
     */
    public static final String MemberDetail = URL + "rest/broadcasted/live/member/detail.do";
    public static final String RankContribution = URL + "rest/broadcasted/live/rank/contribution.do";
    public static final String LiveBarrage = URL + "rest/broadcasted/live/barrage.do";

    /**
     * Account endpoints live under "rest/member/account/", while the amount rule read by
     * SettingAmountSee is under "rest/admin/rule/".
     */
    public static final String AccountInfo = URL + "rest/member/account/info.do";
    public static final String AccountCash = URL + "rest/member/account/cash/smallChange.do";
    public static final String AccountRule = URL + "rest/member/account/rule/seeBean.do";
    public static final String AccountTrade = URL + "rest/member/account/trade/list.do";
    public static final String AccountCashSeeCash = URL + "rest/member/account/cash/seeCash.do";
    public static final String SettingAmountSee = URL + "rest/admin/rule/setting/amount/see.do";

    /**
     * Order endpoints use their own "rest/order/" prefix; the recharge submit path has an extra
     * "submit/" segment.
     */
    public static final String orderSmallChange = URL + "rest/order/smallChange.do";
    public static final String WeChatPrepay = URL + "rest/order/weChatPrepay.do";
    public static final String OrderSubmit = URL + "rest/order/submit/recharge.do";

    /**
     * AccountSetPwdUrl and SetPassWord are the same account password path, which is different from
     * SetPwdUrl at the top (the member, not account, password).
     */
    public static final String AccountSetPwdUrl = URL + "rest/member/account/setPassWord.do";
    public static final String SetPassWord = URL + "rest/member/account/setPassWord.do";
    public static final String AccountFindPwdUrl = URL + "rest/member/account/findPassWord.do";


    public static final String FitnessAdd = URL + "rest/member/fitness/program/add.do";
    /**
     * Table is a long nested path that ends in "get/member.do"; it shares only the fitness program
     * prefix with FitnessAdd.
     */
    public static final String Table = URL + "rest/member/fitness/program/schedule/table/get/member.do";

    //问答模块
    public static final String QuestionAsk = URL + "rest/question/ask.do";
    /**
     * Question endpoints split between "rest/question/" for general actions and
     * "rest/member/question/" for a member's own ask, see and answer lists.
     */
    public static final String QuestionAnswer = URL + "rest/question/answer.do";
    public static final String QuestionIndex = URL + "rest/question/index/page.do";
    public static final String QuestionFollow = URL + "rest/question/follow.do";
    public static final String QuestionTread = URL + "rest/question/tread.do";
    public static final String QuestionPraise = URL + "rest/question/praise.do";
    public static final String QuestionDetail = URL + "rest/question/detail.do";
    public static final String QuestionSee = URL + "rest/question/see.do";
    public static final String QuestionAskList = URL + "rest/member/question/ask/list.do";
    public static final String QuestionSeeList = URL + "rest/member/question/see/list.do";
    public static final String AnswererPage = URL + "rest/question/answerer/page.do";
    public static final String AnswererRecommend = URL + "rest/question/answerer/recommend.do";
    public static final String QuestionSearch = URL + "rest/question/search.do";
    public static final String QuestionAnswerList = URL + "rest/member/question/answer/list.do";
    public static final String QuestionAnswerRefuse = URL + "rest/member/question/answer/refuse.do";
    public static final String QuestionAskSubmit = URL + "rest/question/ask/submit.do";

    //健身伙伴
    public static final String PartnerAdd = URL + "rest/gam/fitness/partner/add.do";
    /**
     * Partner settings are written through "setting/set.do", one level deeper than the add and
     * list partner paths.
     */
    public static final String PartnerSetting = URL + "rest/gam/fitness/partner/setting/set.do";
    public static final String PartnerList = URL + "rest/gam/fitness/partner/list.do";

    //举报
    public static final String AccusationCategoryList = URL + "rest/admin/accusation/category/list.do";
    /**
     * Both report endpoints are under "rest/admin/accusation/", although they are listed among
     * client actions.
     */
    public static final String AccusationAdd = URL + "rest/admin/accusation/add.do";

    //比赛
    public static final String MatchCarousel = URL + "rest/video/carousel/list/match.do";
    /**
     * Match lists are separated by type into "list/net" and "list/offLine" sub-paths, and the
     * enroll endpoints below mirror this as "add/net" and "add/offLine".
     */
    public static final String MatchNet = URL + "rest/video/match/list/net.do";
    public static final String MatchOffLine = URL + "rest/video/match/list/offLine.do";
    public static final String MatchDetail = URL + "rest/video/match/detail.do";
    public static final String MatchOffLineAdd = URL + "rest/video/match/enroll/add/offLine.do";
    public static final String MatchNetAdd = URL + "rest/video/match/enroll/add/net.do";
    /**
     * PraiseAdd is the match praise path, different from AddPraise, Praise and VideoPraise despite
     * the similar names.
     */
    public static final String PraiseAdd = URL + "rest/video/match/praise/add.do";
    public static final String SectionList = URL + "rest/video/rank/list/section.do";
    public static final String YearList = URL + "rest/video/rank/list/year.do";
    public static final String MonthList = URL + "rest/video/rank/list/month.do";
    public static final String RankList = URL + "rest/video/rank/list/notify.do";
    public static final String ProjectList = URL + "rest/video/match/project/list.do";
    public static final String MatchShare = URL + "rest/video/match/enroll/share/enrollsecond.do";
    /**
     * MatchResult is a format template, so it is passed through String.format with the id as the
     * first argument. For example, String.format(Http.MatchResult, 42) ends in "result.do?id=42".
     * Concatenating onto it directly would leave the literal placeholder in the address.
     */
    public static final String MatchResult = URL + "rest/video/match/result.do?id=%1$s";
    public static final String EnrollList = URL + "rest/video/match/enroll/list.do";
    public static final String EnrollDetail = URL + "rest/video/match/enroll/detail.do";
    public static final String RewardList = URL + "rest/video/match/enroll/reward/list.do";
    /**
     * MatchNoticeSee points under "rest/question/member/notice/", not the "rest/video/match/"
     * prefix that MatchNotice uses.
     */
    public static final String MatchNoticeSee = URL + "rest/question/member/notice/see.do";
    public static final String MatchNotice = URL + "rest/video/match/notice.do";

    //系统字典
    public static final String SystemDictionary = URL + "rest/systemDictionary/list.do";
    //服务协议
    public static final String SystemFullText = URL + "systemFullText.do?code=";

    public static final String MemberCollection = URL + "rest/member/collection/add.do";
    /**
     * MemberCollection adds a collection item, while the removal paths are CancelCollection and
     * CollectionDelete in the member section.
     */
    public static final String MessageUNRcount = URL + "rest/gam/message/count.do";

    //我开通的
    public static final String EnterpriseCheck = URL + "rest/enterprise/owner/check.do";
    //无忧全球(我点对的)
    public static final String EnterpriseForLove = URL + "rest/enterprise/forLove.do";
    //商户详情
    public static final String EnterpriseDetail = URL + "enterprise/detail.do?memberId=";
    //活动
    public static final String Enterprise = URL + "rest/enterprise/list.do";

    //每天
    //每日贡献
    public static final String DayGift = URL + "rest/broadcasted/live/rank/day/gift/give.do";
    //每日收到
    public static final String DayRecive = URL + "rest/broadcasted/live/rank/day/gift/recive.do";
    //每日粉丝
    public static final String DayFans = URL + "rest/broadcasted/live/rank/day/fans.do";
    //每日点赞
    public static final String DayPraise = URL + "rest/broadcasted/live/rank/day/praise.do";
    //每日关系
    public static final String DayFriendFans = URL + "rest/broadcasted/live/rank/day/friend/fans.do";

    //全部
    //总贡献
    public static final String TotalGiftGive = URL + "rest/broadcasted/live/rank/total/gift/give.do";
    //总收到
    public static final String TotalGiftRecive = URL + "rest/broadcasted/live/rank/total/gift/recive.do";
    //总粉丝
    public static final String TotalFans = URL + "rest/broadcasted/live/rank/total/fans.do";
    //总点赞
    public static final String TotalPraise = URL + "rest/broadcasted/live/rank/total/praise.do";
    //总关系
    public static final String TotalFriendFans = URL + "rest/broadcasted/live/rank/total/friend/fans.do";
    //问答通知
    public static final String QuestionNotice = URL + "rest/question/index/notice.do";

}
