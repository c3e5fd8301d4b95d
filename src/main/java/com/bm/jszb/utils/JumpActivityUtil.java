/*
 * Provides static helpers that open the app's screens. Each builds an Intent, fills extras under
 * the string keys the target activity reads, and starts it from the given Context, Activity or
 * Fragment. Opening a user center goes through JumpToUserCenter, which sends users without a token
 * to login instead. The two JumpToShareBranchActivity overloads route shared content to a detail
 * screen: one by a ShareToAPPBean type, the other by an integer share model from show-circle
 * posts. JumpToSaoResult does the same for a scanned code's JSON. No method keeps state.
 */
package com.bm.jszb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.App;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.bean.showcircle.ShowCircleShareBean;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.WebViewActivity;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.ApplyCompetitionTotalInfoActivity;
import com.bm.jszb.ui.view.activity.competition.OffLineActivity;
import com.bm.jszb.ui.view.activity.competition.OfflineCompetitionApplyActivity;
import com.bm.jszb.ui.view.activity.competition.OnLineActivity;
import com.bm.jszb.ui.view.activity.competition.SettingApplyInfoActivity;
import com.bm.jszb.ui.view.activity.competition.VideoDetailActivity;
import com.bm.jszb.ui.view.activity.magazine.LGCH5LoadActivity;
import com.bm.jszb.ui.view.activity.magazine.ReadLGBBannerActivity;
import com.bm.jszb.ui.view.activity.message.GroupDetailActivity;
import com.bm.jszb.ui.view.activity.message.GroupUserPickActivity;
import com.bm.jszb.ui.view.activity.message.MessageAppealActivity;
import com.bm.jszb.ui.view.activity.message.SearchGroupActivity;
import com.bm.jszb.ui.view.activity.mine.OtherCenterInfoActivity;
import com.bm.jszb.ui.view.activity.share.ShareToChatActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleDetailsActivity;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @package name:com.bm.jszb.utils
 * @class describe: 界面跳转
 */

public final class JumpActivityUtil {

    /**
     * 跳转到搜索界面
     *
     * @param old 跳转的Fragment
     */
    public static void JumpToSearchHotActivity(BaseFragment old) {
        Intent intent = new Intent(old.getActivity(), SearchGroupActivity.class);
        // Always passes from = 1 from this entry point, and the Fragment must be attached, since
        // getActivity supplies the Intent's context.
        intent.putExtra("from", 1);
        old.startActivity(intent);
    }

    /**
     * 跳转到群详情页
     */
    public static void JumpToGroupDetailActivity(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        // GROUP_ID is the key under which every helper here hands GroupDetailActivity its group
        // id.
        intent.putExtra("GROUP_ID", groupId);
        context.startActivity(intent);
    }

    /**
     * 群聊
     *
     * @param activity    from
     * @param groupId     群Id
     * @param isFinishtag 是否关闭Activity
     */
    public static void JumpToChatActivityByGroup(BaseActivity activity, String groupId, boolean isFinishtag) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // Group chats use chatType 2 and single chats 1. Both put the conversation id under
        // "userId", so ChatActivity reads group and user ids from the same key.
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupId);
        activity.startActivity(intent);
        // Finishing after startActivity removes the caller from the back stack, so Back from the
        // chat skips it.
        if (isFinishtag) {
            activity.finish();
        }
    }

    /**
     * 单聊
     */
    public static void JumpToChatActivityByChat(Activity activity, String id, boolean isFinishtag) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("userId", id);
        activity.startActivity(intent);
        if (isFinishtag) {
            activity.finish();
        }
    }

    /**
     * 跳转到用户详情页
     *
     * @param user_id 用户ID
     * @param token   token
     */
    public static void JumpToUserCenter(Context context, String user_id, String token, IBaseConnectP2V p2V) {
        // With an empty token only p2V.toLoginActivity runs and no screen opens; p2V is touched
        // only in that case.
        if (TextUtils.isEmpty(token)) {// 跳转到用戶詳情給以登录拦截
            p2V.toLoginActivity();
        } else {
            Intent intent = new Intent(context, OtherCenterInfoActivity.class);
            intent.putExtra("USER_ID", user_id);
            context.startActivity(intent);
        }
    }

    /**
     * Converts the numeric id to its decimal string and defers to the String overload.
     */
    public static void JumpToUserCenter(Context context, int user_id, String token, IBaseConnectP2V p2V) {
        JumpToUserCenter(context, String.valueOf(user_id), token, p2V);
    }

    /**
     * 消息申诉调转
     *
     * @param context Activity
     * @param id      消息ID
     * @param type    消息类型
     */
    public static void JumpToMessageAppeal(Context context, String id, int type) {
        // putExtra returns the same Intent, so both extras are chained in one expression.
        context.startActivity(new Intent(context, MessageAppealActivity.class)
                .putExtra("ID", id)
                .putExtra("TYPE", type));
    }

    /**
     * 报名设置界面
     *
     * @param context    context
     * @param selectList 已选项目
     * @param totalList  全部项目
     */
    public static void JumpToAppealActivity(Context context,
                                            ArrayList<ChoiceCompetitionBean> selectList,
                                            ArrayList<CompetitionProjectBean> totalList,
                                            boolean Tag, int COMPETITION_ID) {
        // Both lists travel as Parcelable array lists, and IS_GET_INFO carries the Tag flag.
        Intent intent = new Intent(context, SettingApplyInfoActivity.class);
        intent.putParcelableArrayListExtra("CHOICE_COMPETITION", selectList);
        intent.putParcelableArrayListExtra("TOTAL_COMPETITION", totalList);
        intent.putExtra("COMPETITION_ID", COMPETITION_ID);
        intent.putExtra("IS_GET_INFO", Tag);

        context.startActivity(intent);
    }

    /**
     * 展示所有报名信息
     *
     * @param context context
     * @param Tag     true 可编辑
     */
    public static void JumpToApplyAllInfo(Context context, boolean Tag, ApplyInputInfoBean infoBean, int COMPETITION_ID) {
        Intent intent = new Intent(context, ApplyCompetitionTotalInfoActivity.class);
        intent.putExtra("IS_NEED_NET", Tag);
        intent.putExtra("INFO_BEAN", infoBean);
        intent.putExtra("COMPETITION_ID", COMPETITION_ID);

        context.startActivity(intent);
    }

    /**
     * 跳转到webView
     *
     * @param webViewBean bean
     */
    public static void JumpToWebViewActivity(Context context, WebViewBean webViewBean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_BEAN", webViewBean);
        // The Intent is built first but started only when the bean allows it; otherwise the call
        // does nothing.
        if (!webViewBean.isEnableToWebView()) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 用于二维码扫描结束后回调界面
     *
     * @param context 上下文
     * @param intent  intent
     */
    public static void JumpToSaoResult(Context context, Intent intent, IBaseConnectP2V v2P) {
        // The Intent must carry extras, since getExtras is read before the try. The "result" text
        // is parsed as a JSON object; non-JSON text or a non-object value throws inside the try
        // and is only printed. Both keys are checked, so {"groupId":"g1","show_id":"u1"} opens the
        // group detail and then the user center.
        String string = (String) intent.getExtras().get("result");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject obj = (JSONObject) JSONObject.parse(string);
                String gid = (String) obj.get("groupId");
                if (!TextUtils.isEmpty(gid)) {
                    context.startActivity(new Intent(context, GroupDetailActivity.class).putExtra("GROUP_ID", gid));
                }
                String userId = (String) obj.get("show_id");
                if (!TextUtils.isEmpty(userId)) {
                    JumpToUserCenter(context, userId, App.getInstance().getToken(), v2P);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到系统设置
     *
     * @param context activity
     */
    public static void JumpToSystemSetting(Activity context) {
        // Opens the system app-details page for this package, with the data URI built as
        // package:<this app's package name>, and passes 11 as the request code.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(localIntent, 11);
    }

    /**
     * 跳转到创建群
     *
     * @param context context
     */
    public static void JumpToCreateGroupActivity(Context context) {
        // Configures the picker for group creation with a title, the fans choice shown and type 1,
        // handed over as SETTING_BEAN.
        GroupIntentBean bean = new GroupIntentBean();
        bean.setTitleName("发起群聊");
        bean.setShowChoiceFans(true);
        bean.setType(1);
        context.startActivity(new Intent(context, GroupUserPickActivity.class).putExtra("SETTING_BEAN", bean));
    }

    /**
     * 跳转到核对竞赛信息
     *
     * @param context   context
     * @param id        竞赛ID
     * @param isConfirm 是否报名
     */
    public static void JumpToCompetitionApplyActivity(Context context, int id, boolean isConfirm) {
        Intent intent = new Intent(context, OfflineCompetitionApplyActivity.class);
        intent.putExtra("COMPETITION_ID", id);
        intent.putExtra("IS_APPLY", isConfirm);
        context.startActivity(intent);
    }

    /**
     * 跳转界面 分享到晒圈
     */
    public static void JumpToShowCircleShareActivity(Context context, String headImg, String title, String desc, String id, int type) {
        // context must be an Activity, since it is cast for startActivityForResult with request
        // code 101; any other Context throws ClassCastException.
        Intent intent = new Intent(context, ShareIssueActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("head_image", headImg);
        intent.putExtra("desc", desc);
        intent.putExtra("model_type", type);
        intent.putExtra("share_id", id);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    /**
     * 分享到APP用户
     *
     * @param shareToAPPBean 传递的分享bean对象
     * @param requestCode    可利用该值获取当前分享给用户的状态
     */
    public static void JumpToShareActivity(Context context, ShareToAPPBean shareToAPPBean, int requestCode) {
        Intent intent = new Intent(context, ShareToChatActivity.class);
        intent.putExtra("SHARE_BEAN", shareToAPPBean);
        // Only an Activity can receive a result under requestCode; other Contexts start the screen
        // plainly and get no result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * 根据ShareToAppBean 跳转分享的内容
     */
    public static void JumpToShareBranchActivity(Context context, ShareToAPPBean shareToAppBean, IBaseConnectP2V brandCenterP) {
        // Each type opens its screen with the id under that screen's own key (id, match_id, ID or
        // GROUP_ID). Circle, online, offline, video, page and article pass intId, while user
        // center and group pass getId.
        switch (shareToAppBean.getType()) {
            case TYPE_CIRCLE:
                Intent intent_circle = new Intent(context, ShowCircleDetailsActivity.class);
                intent_circle.putExtra("id", shareToAppBean.intId());
                context.startActivity(intent_circle);
                break;
            case TYPE_ONLINE:
                Intent intent_line = new Intent(context, OnLineActivity.class);
                intent_line.putExtra("match_id", shareToAppBean.intId());
                context.startActivity(intent_line);
                break;
            case TYPE_OFFLINE:
                Intent intent_offline = new Intent(context, OffLineActivity.class);
                intent_offline.putExtra("ID", shareToAppBean.intId());
                context.startActivity(intent_offline);
                break;
            case TYPE_ONLINE_VIDEO:
                Intent intent_video = new Intent(context, VideoDetailActivity.class);
                // Writes video_id into the bean's own Bundle and copies every entry of that
                // Bundle, so extras the caller put there reach VideoDetailActivity too, and the
                // bean's Bundle stays modified.
                shareToAppBean.getBundle().putInt("video_id", shareToAppBean.intId());
                intent_video.putExtras(shareToAppBean.getBundle());
                context.startActivity(intent_video);
                break;
            case TYPE_OTHER_CENTER:
                JumpToUserCenter(context, shareToAppBean.getId(), App.getInstance().getToken(), brandCenterP);
                break;
            case TYPE_GROUP:
                Intent intent_group = new Intent(context, GroupDetailActivity.class);
                intent_group.putExtra("GROUP_ID", shareToAppBean.getId());
                context.startActivity(intent_group);
                break;
            case TYPE_LGC_PAGE:
                Intent intent_lgc = new Intent(context, ReadLGBBannerActivity.class);
                // start_read is added only when otherInfo is JSON holding a numeric
                // msg_magazine_number. For example, {"msg_magazine_number":"3"} opens the reader
                // at 3; otherwise only id is passed.
                if (!TextUtils.isEmpty(shareToAppBean.getOtherInfo())) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareToAppBean.getOtherInfo());
                    if (jsonObject.containsKey("msg_magazine_number")) {
                        String index = jsonObject.getString("msg_magazine_number");
                        if (StringUtils.isNumber(index)) {
                            intent_lgc.putExtra("start_read", Integer.parseInt(index));
                        }
                    }
                }
                intent_lgc.putExtra("id", shareToAppBean.intId());
                context.startActivity(intent_lgc);
                break;
            case TYPE_LGC_ARTICLE:
                Intent intent_article = new Intent(context, LGCH5LoadActivity.class);
                intent_article.putExtra("ID", shareToAppBean.intId());
                context.startActivity(intent_article);
                break;
            default:
                // Unknown types show a toast asking to update the app and open nothing.
                ToastUtils.show("当前版本暂不支持该功能，请前往应用市场下载最新版本");
                return;
        }
    }

    /**
     * 打开  和比晒圈分享出去的内容
     */
    public static void JumpToShareBranchActivity(Context context, int shareModel, ShowCircleShareBean shareBean, String shareId, String shareImg, String shareTitle,IBaseConnectP2V baseConnectP2V) {

        // Models 1 to 8 map to the same screens as the ShareToAPPBean overload. sid is converted
        // to an int in every model but 6, so a non-numeric sid throws NumberFormatException, and
        // other model values open nothing.
        switch (shareModel) {
            case 1:
                Intent intent_circle = new Intent(context, ShowCircleDetailsActivity.class);
                intent_circle.putExtra("id", Integer.parseInt(shareBean.sid));
                context.startActivity(intent_circle);
                break;
            case 2:
                Intent intent_line = new Intent(context, OnLineActivity.class);
                intent_line.putExtra("match_id", Integer.parseInt(shareBean.sid));
                context.startActivity(intent_line);
                break;
            case 3:
                Intent intent_offline = new Intent(context, OffLineActivity.class);
                intent_offline.putExtra("ID", Integer.parseInt(shareBean.sid));
                context.startActivity(intent_offline);
                break;
            case 4:
                Intent intent_video = new Intent(context, VideoDetailActivity.class);
                intent_video.putExtra("video_id", Integer.parseInt(shareBean.sid));
                // The video screen also gets the post's headImg and nickName as share image and
                // title.
                intent_video.putExtra("share_img", shareBean.headImg);
                intent_video.putExtra("share_title", shareBean.nickName);
                context.startActivity(intent_video);
                break;
            case 5:
                JumpToUserCenter(context, Integer.parseInt(shareBean.sid), App.getInstance().getToken(), baseConnectP2V);
                break;
            case 6:
                Intent intent_group = new Intent(context, GroupDetailActivity.class);
                intent_group.putExtra("GROUP_ID", shareBean.sid);
                context.startActivity(intent_group);
                break;
            case 7:
                // 从内容中提取页码
                String content = shareBean.content;
                // Deleting every non-digit joins all digits in content into one number: "issue 12"
                // gives 12, but "a1b2" also gives 12. Content without digits makes Integer.valueOf
                // fail on an empty string.
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(content);
                ReadLGBBannerActivity.startActivityByIndex(Integer.valueOf(shareBean.sid), context, Integer.valueOf(m.replaceAll("").trim()));
                break;
            case 8:
                Intent intent_article = new Intent(context, LGCH5LoadActivity.class);
                intent_article.putExtra("ID", Integer.parseInt(shareBean.sid));
                context.startActivity(intent_article);
                break;
        }
    }
}
