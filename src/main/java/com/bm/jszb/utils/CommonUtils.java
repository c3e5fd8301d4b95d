package com.bm.jszb.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.bean.RefreshMsgFragmentPushCountBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.configs.NetConfig;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.ui.ConversationListFragment;
import com.bm.jszb.listeners.NetEnvironmentCheckListener;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.showbaselibrary.utils.BaseCommonUtils;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.RxBus;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for validation, display mapping, toasts and joining ids on top of
 * BaseCommonUtils.
 */
public class CommonUtils extends BaseCommonUtils {

    /**
     * 重置 AbsListView 高度
     *
     * @return
     */
    public static int resetAbsListViewMeasureHeight() {
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the remaining 30
        // bits; shifting right by 2 gives the largest legal size. AT_MOST with that size lets a
        // list or grid measure the full height of its content.
        return View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
    }

    /**
     * 设置请求环境
     *
     * @param flag
     */
    public static void setNetEnvironmentMode(int flag) {
        // Only the static host flag changes; later requests use the new value.
        NetConfig.HOST = flag;
    }

    /**
     * 检查手机号
     *
     * @param mobile
     * @return
     */
    public static boolean checkMobile(String mobile, boolean isToast) {
        // Whole-string match: 11 digits, starting with 1, then one of 3, 4, 5, 7 or 8. A null
        // mobile throws NullPointerException.
        String rule = "[1][34578]\\d{9}";
        boolean flag = checkRegular(mobile, rule);
        // The toast is shown only when the check fails and isToast is true.
        if (!flag && isToast)
            ToastUtils.show("手机号格式不正确");
        return flag;
    }

    /**
     * 检查手机号
     *
     * @param mobile
     * @return
     */
    public static boolean checkMobile(String mobile) {
        return checkMobile(mobile, true);
    }

    public static boolean checkLoginPassword(String pwd) {
        boolean flag = true;
        int length = pwd.length();
        // Valid lengths are 6 to 12 characters inclusive. Only the length is checked, and a null
        // pwd throws NullPointerException.
        if (length > 12 || length < 6)
            flag = false;

        return flag;
    }

    /**
     * 根据正则表达式检查
     *
     * @param s
     * @param rule
     * @return
     */
    public static boolean checkRegular(String s, String rule) {

        // The rule is compiled on every call, and matches() requires the whole string to match,
        // not a substring.
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 获取EditText内容
     *
     * @param editText
     * @return
     */
    public static String getEditTextContent(EditText editText) {
        // Leading and trailing whitespace is dropped.
        return editText.getText().toString().trim();
    }

    /**
     * 获取性别
     *
     * @param gender
     * @return
     */
    public static String getGenderByFlag(int gender) {
        String s = "男";
        switch (gender) {
            case GENDER_MAN:
                s = "男";
                break;
            case GENDER_WOMAN:
                s = "女";
                break;
            // Unknown flags fall back to "男".
            default:
                break;

        }
        return s;
    }

    public static final int GENDER_MAN = 1;
    public static final int GENDER_WOMAN = 2;

    public static int getGenderByString(String content) {
        int gender = GENDER_MAN;
        // A null content throws NullPointerException, and any text other than "女" maps to
        // GENDER_MAN.
        switch (content) {
            case "男":
            default:
                gender = GENDER_MAN;
                break;
            case "女":
                gender = GENDER_WOMAN;
                break;
        }
        return gender;
    }

    /**
     * 展示居中弹窗
     *
     * @param context
     * @param msg
     */
    public static void showSuccessCenterToast(Context context, String msg) {
        showCenterToast(context, R.mipmap.ic_smile, msg);
    }

    /**
     * 展示居中弹窗
     *
     * @param context
     * @param msg
     */
    public static void showFailedCenterToast(Context context, String msg) {
        showCenterToast(context, R.mipmap.ic_cry, msg);
    }

    /**
     * 创建居中Toast
     *
     * @param context
     * @param msg
     */
    public static void showCenterToast(Context context, int resource, String msg) {

        {

            Toast toast = new Toast(context);
            // With a null root, the layout params on the layout's root element are ignored.
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_center_img_text, null);
            ImageView ivPic = (ImageView) toastView.findViewById(R.id.iv_pic);
            TextView tvMsg = (TextView) toastView.findViewById(R.id.tv_content);
            // The minimum width is four fifths of the screen width; for example, 1080 gives 864.
            ivPic.setMinimumWidth(DensityUtils.getWidth() * 4 / 5);
            tvMsg.setText(msg);

            ivPic.setImageResource(resource);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }


    /**
     * 根据authState获取图标
     *
     * @param authState
     * @return
     */
    public static int getIconResourceByAuthState(int authState) {
        // 0 is returned for states without an icon, so callers should treat 0 as no icon.
        int icon = 0;
        switch (authState) {
            case 3:
                icon = R.mipmap.ic_shot;
                break;
            case 4:
                icon = R.mipmap.ic_doyen;
                break;
            case 5:
                icon = R.mipmap.ic_coach;
                break;
            case 6:
                icon = R.mipmap.ic_company;
                break;
            default:
                break;

        }
        return icon;
    }


    /**
     * 根据authState获取图标
     *
     * @param authState
     * @return
     */
    public static int getHomeRecommendIconResourceByAuthState(int authState) {
        // Same state-to-icon mapping as getIconResourceByAuthState, but with the home variants;
        // other states give 0.
        int icon = 0;
        switch (authState) {
            case 3:
                icon = R.mipmap.ic_home_shot;
                break;
            case 4:
                icon = R.mipmap.ic_home_doyen;
                break;
            case 5:
                icon = R.mipmap.ic_home_coach;
                break;
            case 6:
                icon = R.mipmap.ic_home_company;
                break;
            default:
                break;

        }
        return icon;
    }


    /**
     * 创建居中Toast
     *
     * @param context
     * @param msg
     */
    public static void showCenterToast(Context context, int resource, String msg, int textColor) {

        {

            Toast toast = new Toast(context);
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_center_img_text, null);
            ImageView ivPic = (ImageView) toastView.findViewById(R.id.iv_pic);
            TextView tvMsg = (TextView) toastView.findViewById(R.id.tv_content);
            ivPic.setMinimumWidth(DensityUtils.getWidth() * 4 / 5);
            tvMsg.setText(msg);

            // textColor is a resolved color int, not a resource id; a resource can be resolved
            // with getResColor first.
            tvMsg.setTextColor(textColor);

            ivPic.setImageResource(resource);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * 展示toast
     *
     * @param context
     * @param type
     */
    public static void showShareToast(Context context, boolean type) {
        String msg = type ? "分享成功" : "分享失败";
        int image = type ? R.mipmap.icon_share_success : R.mipmap.icon_share_fail;
        Toast toast = new Toast(context);
        // Uses the black layout and sets no minimum width, unlike showCenterToast.
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_center_img_text_black, null);
        ImageView ivPic = (ImageView) toastView.findViewById(R.id.iv_pic);
        TextView tvMsg = (TextView) toastView.findViewById(R.id.tv_content);

        tvMsg.setText(msg);
        toast.setView(toastView);
        ivPic.setImageResource(image);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int getAuthType(SHARE_MEDIA platform) {
        // Any other platform, including null, gives 0.
        int authType = 0;
        if (platform == SHARE_MEDIA.QQ) {
            authType = 1;
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            authType = 2;
        } else if (platform == SHARE_MEDIA.SINA) {
            authType = 3;
        }
        return authType;
    }

    public static String join(List<Integer> list, String seperator) {
        // A null or empty list gives an empty string.
        if (list == null || list.size() == 0)
            return "";

        int i = 0;
        int arraySize = list.size();
        int bufSize = 0;
        int codeSize = "".length();
        // A null or empty separator counts as length 0 in the capacity estimate.
        if (seperator != null && !seperator.equals("")) {
            codeSize = seperator.length();
        }

        if (arraySize != 0) {
            // The capacity is only an estimate based on the first element times the list size; the
            // builder grows as needed.
            bufSize = (list.get(0) == null ? 16 : (String.valueOf(list.get(0)).length() + codeSize)) * arraySize;
        }
        StringBuilder buf = new StringBuilder(bufSize);

        for (int s = 0; i < arraySize; ++s) {
            if (i > 0) {
                buf.append(seperator);
            }

            // A null element leaves an empty slot between separators. For example, [1, null, 3]
            // with "," gives "1,,3".
            if (list.get(i) != null) {
                buf.append(list.get(i));
            }

            ++i;
        }

        return buf.toString();
    }

    /**
     * 将陪练的列表的Id用逗号拼接
     *
     * @param list
     * @return
     */
    public static String joinGroupUserIdsByComma(List<GroupUserBean> list) {
        if (list == null || list.size() == 0)
            return "";

        int i = 0;
        int arraySize = list.size();
        int bufSize = 0;
        String seperator = ",";
        int codeSize = ",".length();

        if (arraySize != 0) {
            // The estimate here uses the length of the bean's string form, not of its id, and is
            // only a capacity hint.
            bufSize = (list.get(0) == null ? 16 : (String.valueOf(list.get(0)).length() + codeSize)) * arraySize;
        }
        StringBuilder buf = new StringBuilder(bufSize);

        for (int s = 0; i < arraySize; ++s) {
            if (i > 0) {
                buf.append(seperator);
            }

            if (list.get(i) != null) {
                buf.append(list.get(i).getId());
            }

            ++i;
        }

        return buf.toString();
    }


    /**
     * 将陪练的列表的名字用顿号拼接,显示
     *
     * @param list
     * @return
     */
    public static String joinGroupUserNamesByComma(List<GroupUserBean> list) {
        if (list == null || list.size() == 0)
            return "";

        int i = 0;
        int arraySize = list.size();
        int bufSize = 0;
        // Joins names with the enumeration comma. For example, A, B and C give "A、B、C".
        String seperator = "、";
        int codeSize = "、".length();

        if (arraySize != 0) {
            bufSize = (list.get(0) == null ? 16 : (String.valueOf(list.get(0)).length() + codeSize)) * arraySize;
        }
        StringBuilder buf = new StringBuilder(bufSize);

        for (int s = 0; i < arraySize; ++s) {
            if (i > 0) {
                buf.append(seperator);
            }

            if (list.get(i) != null) {
                buf.append(list.get(i).getNickName());
            }

            ++i;
        }

        return buf.toString();
    }

    /**
     * 将联系人列表的Id用逗号拼接
     *
     * @param list
     * @return
     */
    public static String joinContactEaseUser(List<EaseUser> list) {
        if (list == null || list.size() == 0)
            return "";

        int i = 0;
        int arraySize = list.size();
        int bufSize = 0;
        String seperator = ",";
        int codeSize = ",".length();

        if (arraySize != 0) {
            bufSize = (list.get(0) == null ? 16 : (String.valueOf(list.get(0)).length() + codeSize)) * arraySize;
        }
        StringBuilder buf = new StringBuilder(bufSize);

        for (int s = 0; i < arraySize; ++s) {
            if (i > 0) {
                buf.append(seperator);
            }

            if (list.get(i) != null) {
                buf.append(list.get(i).getId());
            }

            ++i;
        }

        return buf.toString();
    }

    /**
     * 将联系人赛事ID用逗号拼接
     *
     * @param list
     * @return
     */
    public static String joinContactCompetitionId(List<ChoiceCompetitionBean> list) {
        if (list == null || list.size() == 0)
            return "";

        int i = 0;
        int arraySize = list.size();
        int bufSize = 0;
        String seperator = ",";
        int codeSize = ",".length();

        if (arraySize != 0) {
            bufSize = (list.get(0) == null ? 16 : (String.valueOf(list.get(0)).length() + codeSize)) * arraySize;
        }
        StringBuilder buf = new StringBuilder(bufSize);

        for (int s = 0; i < arraySize; ++s) {
            if (i > 0) {
                buf.append(seperator);
            }

            if (list.get(i) != null) {
                // Every non-null entry must have a non-null group bean, or this throws
                // NullPointerException.
                buf.append(list.get(i).getGroupBean().getMatchgroupid());
            }

            ++i;
        }

        return buf.toString();
    }

    /**
     * 转换手机号
     *
     * @param mobile
     * @return
     */
    public static String changeMobileForCenterStar(String mobile) {
        // Keeps the first 3 and last 4 characters. For example, "13812345678" gives "138****5678".
        // Input shorter than 7 characters throws StringIndexOutOfBoundsException.
        return mobile.substring(0, 3).concat("****").concat(mobile.substring(mobile.length() - 4));
    }

    /**
     * 重设2:1的View
     *
     * @param imageView
     */
    public static void resetRatioWith2Height(View imageView) {
        int width = DensityUtils.getWidth();
        // Height is half the screen width; for example, width 1080 gives height 540. The view's
        // own width is not changed.
        int height = width >> 1;
        // The view must already have layout params, or the next line throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);

    }

    /**
     * 检查网络环境
     *
     * @param context
     * @param netEnvironmentCheckListener 外部回调
     * @param hasDialog                   是否展示dialog
     */
    public static void checkNetEnvironment(final Context context, final NetEnvironmentCheckListener netEnvironmentCheckListener, boolean hasDialog) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reading the active network requires the ACCESS_NETWORK_STATE permission.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        //网络判断
        if (networkInfo == null) {
            if (netEnvironmentCheckListener != null)
                netEnvironmentCheckListener.onNoNetwork();

        } else if (networkInfo.isAvailable()) {
            //wifi情况
            boolean flag = true;

            // The network is queried again and may be null by now, which is why it is checked
            // before getType.
            NetworkInfo networkInfo1 = connectivityManager.getActiveNetworkInfo();
            if (networkInfo1 != null && networkInfo1.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = false;
                if (netEnvironmentCheckListener != null)
                    netEnvironmentCheckListener.onWifi();
            }

            //如果是wifi环境已经回调,运营商环境可以选择是否弹窗
            if (flag) {

                if (hasDialog) {
                    //弹窗提示
                    if (netEnvironmentCheckListener != null)
                        netEnvironmentCheckListener.onOperator();
                    new ToastAlertDialog
                            .Builder()
                            .title("当前非wifi环境，是否继续")
                            .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    //网络环境选择
                                    if (netEnvironmentCheckListener != null)
                                        netEnvironmentCheckListener.onOperatorChoice();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            })
                            .builder(context)
                            .show();
                } else {
                    if (netEnvironmentCheckListener != null)
                        netEnvironmentCheckListener.onOperator();
                }
            }


        } else {
            if (netEnvironmentCheckListener != null)
                netEnvironmentCheckListener.onNoNetwork();
        }
    }

    /**
     * 过滤大于或等于1万的数字，显示格式如 1.5w
     *
     * @param total
     * @return
     */
    public static String filterNumberForLarge(int total) {
        String totalBuy = "";
        // Negative totals also take this branch and are printed unchanged.
        if (total < 10000) {
            totalBuy = String.valueOf(total);
        } else if (total >= 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(total, 4);
            // ROUND_DOWN truncates the value to one decimal. For example, 15999 gives 1.5999 and
            // is shown as "1.5w".
            BigDecimal bigDecimalIntegerPart = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
            totalBuy = bigDecimalIntegerPart + "w";
        }

        return totalBuy;
    }

    public static TextView getFollowState(Context context, TextView tvFollow, int followState) {

        // Restored first, so a view hidden by an earlier state 0 shows again. States other than 0
        // to 4 leave the view visible and otherwise unchanged.
        tvFollow.setVisibility(View.VISIBLE);

        switch (followState) {
            case 1:
                //已关注
                tvFollow.setBackgroundResource(R.mipmap.already_attention_bg);
                tvFollow.setTextColor(context.getResources().getColor(R.color.text_blue_light));

                // The span covers exactly the four placeholder characters of "icon", so the
                // placeholder and the span end (4) must change together.
                ImageSpan imgSpan = new ImageSpan(context, R.mipmap.already_attention, ImageSpan.ALIGN_BASELINE);
                SpannableString spanString = new SpannableString("icon");
                spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFollow.setText(spanString);
                // append keeps the image span and adds the label after it.
                tvFollow.append(" 已关注");

                break;
            case 2:
            case 4:
                //关注
                tvFollow.setBackgroundResource(R.mipmap.add_attention_bg);
                tvFollow.setTextColor(context.getResources().getColor(R.color.text_blue_normal));

                ImageSpan imgSpan2 = new ImageSpan(context, R.mipmap.add_attention, ImageSpan.ALIGN_BASELINE);
                SpannableString spanString2 = new SpannableString("icon");
                spanString2.setSpan(imgSpan2, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFollow.setText(spanString2);
                tvFollow.append(" 关注");

                break;
            case 3: {
                //互相关注
                tvFollow.setText("互相关注");
                tvFollow.setBackgroundResource(R.mipmap.mutual_attention_gb);
                tvFollow.setTextColor(context.getResources().getColor(R.color.follow_orange));
                tvFollow.setCompoundDrawables(null, null, null, null);
            }
            break;
            case 0:
                tvFollow.setVisibility(View.GONE);
            default:
                break;
        }

        return tvFollow;
    }

    public static TextView getFollowStateWithIcon(Context context, TextView tvFollow, int followState) {

        // Unlike getFollowState, visibility is never reset here, so a view once hidden by state 0
        // stays hidden for later states.
        switch (followState) {
            case 1:
                //已关注
                tvFollow.setText("已关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_follow_1), null, null);
                tvFollow.setTextColor(context.getResources().getColor(R.color.main_gray));
                break;
            case 2:
            case 4:
                //关注
                tvFollow.setText("加关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_follow_2), null, null);
                tvFollow.setTextColor(context.getResources().getColor(R.color.follow_orange));
                break;
            case 3: {
                //互相关注
                tvFollow.setText("互相关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_follow_3), null, null);
                tvFollow.setTextColor(context.getResources().getColor(R.color.follow_blue));
            }
            break;
            case 0:
                tvFollow.setVisibility(View.GONE);
            default:
                break;
        }

        return tvFollow;
    }


    public static String getCardTypeByFlag(int cardType) {
        String cardTag = "其他";

        switch (cardType) {
            case 1:
                cardTag = "身份证";
                break;
            case 2:
                cardTag = "港澳通行证";
                break;
            case 3:
                cardTag = "台胞证";
                break;
            case 4:
                cardTag = "护照";
                break;
            // Unknown types, including 5, map to "其他".
            default:
                cardTag = "其他";
                break;
        }
        return cardTag;
    }

    /**
     * 证件转换
     *
     * @param cardTag
     * @return
     */
    public static int getCardTypeByString(String cardTag) {
        // Unknown strings map to 5 ("其他"), matching getCardTypeByFlag in reverse; a null tag
        // throws NullPointerException.
        int cardType = 5;

        switch (cardTag) {
            case "身份证":
                cardType = 1;
                break;
            case "港澳通行证":
                cardType = 2;
                break;
            case "台胞证":
                cardType = 3;
                break;
            case "护照":
                cardType = 4;
                break;
            case "其他":
                cardType = 5;
            default:
                break;
        }
        return cardType;
    }


    /**
     * 分享面板分享
     *
     * @param type
     * @return
     */
    public static ShareToAPPBean.ShareType getShareTypeByFlag(int type) {
        // Flags 1 to 8 map to share types; all other flags give TYPE_UNKNOWN.
        ShareToAPPBean.ShareType shareType = ShareToAPPBean.ShareType.TYPE_UNKNOWN;

        switch (type) {
            case 1:
                shareType = ShareToAPPBean.ShareType.TYPE_CIRCLE;
                break;
            case 2:
                shareType = ShareToAPPBean.ShareType.TYPE_ONLINE;
                break;
            case 3:
                shareType = ShareToAPPBean.ShareType.TYPE_OFFLINE;
                break;
            case 4:
                shareType = ShareToAPPBean.ShareType.TYPE_ONLINE_VIDEO;
                break;
            case 5:
                shareType = ShareToAPPBean.ShareType.TYPE_OTHER_CENTER;
                break;
            case 6:
                shareType = ShareToAPPBean.ShareType.TYPE_GROUP;
                break;
            case 7:
                shareType = ShareToAPPBean.ShareType.TYPE_LGC_PAGE;
                break;
            case 8:
                shareType = ShareToAPPBean.ShareType.TYPE_LGC_ARTICLE;
                break;
            default:
                shareType = ShareToAPPBean.ShareType.TYPE_UNKNOWN;
                break;
        }

        return shareType;
    }

    /**
     * 检测申请权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @return
     */
    public boolean checkRequestPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean flag;
        // An empty result array, as delivered when the request is interrupted, counts as not
        // granted. The method returns true only when there is at least one result and every result
        // is granted. Unlike the other helpers, this method is an instance method.
        if (grantResults.length >= 1) {
            int m = 0;
            int[] results = grantResults;
            int length = grantResults.length;

            for (int n = 0; n < length; ++n) {
                int result = results[n];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ++m;
                }
            }

            if (m != 0) {
                flag = false;
            } else {
                flag = true;
            }
        } else {
            flag = false;
        }

        return flag;

    }


    /**
     * 清空对话消息数据
     */
    public static void clearUnReadMsg() {
        // The activity may not exist, for example after logout. The fragment counter is still
        // reset and a count of 0 is still posted, in this order.
        MainActivity activity = MainActivity.getInstance();
        if (activity != null)
            activity.clearMsgCountByLogout();
        ConversationListFragment.resetUnReadPushMsg();
        RxBus.getDefault().post(new RefreshMsgFragmentPushCountBean(0));
    }

    /**
     * 更新对话消息数据
     */
    public static void updateUnReadMsg() {
        // Does nothing when there is no MainActivity instance.
        MainActivity activity = MainActivity.getInstance();
        if (activity != null)
            activity.initUnReadMsgCount();
    }

    /**
     * 根据uuid计算摘要
     *
     * @param uuid
     * @return
     */
    public static String getDigest(String uuid) throws IndexOutOfBoundsException {
        StringBuffer str = new StringBuffer();
        // Chars added together are promoted to int, so each term sums character codes rather than
        // concatenating text. The uuid needs at least 32 characters, or charAt throws
        // StringIndexOutOfBoundsException, a subclass of the declared IndexOutOfBoundsException.
        // Every remainder is a single non-negative digit, so the result always has exactly four
        // characters. Changing any index or divisor changes every digest produced.
        str.append((uuid.charAt(7) + uuid.charAt(15) + uuid.charAt(19) + uuid.charAt(27)) % 7);
        str.append((uuid.charAt(3) + uuid.charAt(11) + uuid.charAt(19)) % 8);
        str.append((uuid.charAt(8) + uuid.charAt(16) + uuid.charAt(31)) % 5);
        str.append((uuid.charAt(0) + uuid.charAt(4) + uuid.charAt(8) + uuid.charAt(18) + uuid.charAt(30)) % 9);
        return str.toString();
    }

    public static int getResColor(Context context, int color) {
        // ContextCompat resolves the color resource on every API level.
        return ContextCompat.getColor(context, color);
    }


    /**
     * 获取杂志名字
     *
     * @param orderInfoId
     * @return
     */
    public static String getMagazineComboName(int orderInfoId) {
        // Only order ids 4, 5 and 7 have names; any other id gives an empty string.
        String name = "";

        switch (orderInfoId) {
            case 4:
                //月度
                name = "月度订阅";
                break;
            case 5:
                //季度
                name = "季度订阅";
                break;
            case 7:
                //年度
                name = "年度订阅";
                break;
            default:
                break;

        }
        return name;
    }
    
    public static String getTypeContentByFlag(int type) {
        // Types 1 to 7 have labels; any other type gives an empty string.
        String text = "";
        switch (type) {
            case 1:
                text = "日刊";
                break;
            case 2:
                text = "周刊";
                break;
            case 3:
                text = "半月刊";
                break;
            case 4:
                text = "月刊";
                break;
            case 5:
                text = "季刊";
                break;
            case 6:
                text = "半年刊";
                break;
            case 7:
                text = "年刊";
                break;
            default:
                break;
        }
        return text;
    }
}
