/*
 * Shows and edits one chat group's settings for the current user. init wires the join-way radio
 * group and the member strip. Each onResume calls getGroupDetailInfo, whose reply setUserData,
 * setGroupData and setLiveBean spread into the views, the role flags and the userbean, groupBean
 * and liveBean fields. Toggles in onClick send the opposite of the stored value through
 * modifyGroupSetting, and on success doSuccess updates the stored bean, the icon and the GroupUtil
 * caches. isInit stays true while details load, so programmatic radio checks are not sent back to
 * the server. Exit and background-picture results come back through onActivityResult.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.ClearMsg;
import com.bm.jszb.easeuidemo.bean.ConversationEvent;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.dialog.SureDialog;
import com.bm.jszb.easeuidemo.http.OkHttpClientManager;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.easeuidemo.widget.myhorizontalscrollview.MyHorizontalScrollView;
import com.bm.jszb.easeuidemo.widget.myhorizontalscrollview.adapter.HorizontalScrollViewAdapter;
import com.bm.jszb.utils.HttpUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.mine.UserInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.utils.GroupUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupSettingActivity extends BaseActivity {

    /**
     * Request code for ExitGroupDialog. Only a RESULT_OK reply under this code leads to
     * logOutGroup.
     */
    private static final int REQUEST_CODE_EXIT = 1;
    @BindView(R.id.rb_needCheck)
    TextView rb_needCheck;
    @BindView(R.id.rb_free)
    TextView rb_free;
    @BindView(R.id.tv_fuqunzhu)
    TextView fuqunzhu;
    @BindView(R.id.qungonggao)
    TextView qungonggao;
    @BindView(R.id.qunzhibo)
    TextView qunzhibo;
    @BindView(R.id.qunliaomingcheng)
    TextView qunliaomingcheng;
    @BindView(R.id.qunerweima)
    LinearLayout qunerweima;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.background)
    TextView background;
    @BindView(R.id.clear_msg)
    TextView clearMsg;
    @BindView(R.id.qunzhuzhuanrang)
    TextView qunzhuzhuanrang;
    @BindView(R.id.jubao)
    TextView jubao;//暂未使用
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Filled from the "gid" intent extra in init, and stays null if that extra is absent. It is
     * the group id in every request and the key for the GroupUtil caches and the nickname
     * preference.
     */
    String gid = "";
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.iv_isTop)
    ImageView iv_isTop;
    @BindView(R.id.iv_showGroupNick)
    ImageView iv_showGroupNick;
    @BindView(R.id.rg_joinWay)
    RadioGroup rg_joinWay;
    @BindView(R.id.ll_ownerLable)
    LinearLayout ll_ownerLayble;
    @BindView(R.id.groupUserNum)
    TextView groupUserNum;
    @BindView(R.id.horizontalScrollView)
    MyHorizontalScrollView myScroll;
    @BindView(R.id.iv_isSave)
    ImageView iv_isSave;
    @BindView(R.id.rl_qunzhibo_detail)
    RelativeLayout rl_qunzhibo_detail;
    @BindView(R.id.tv_msg_1)
    TextView tv_msg_1;
    @BindView(R.id.tv_msg_2)
    TextView tv_msg_2;
    @BindView(R.id.tv_msg_3)
    TextView tv_msg_3;
    @BindView(R.id.tv_msg_4)
    TextView tv_msg_4;
    @BindView(R.id.tv_baoming)
    TextView tv_baoming;
    /**
     * Live info from the latest detail reply. JoinGroupLive marks it enrolled after a successful
     * sign-up.
     */
    private GroupDetailBean.DataBean.GamChatGroupLiveBean liveBean;
    /**
     * Starts true so radio changes made while filling the screen send no request. Each detail load
     * sets it true again, and only a fully successful reply sets it false.
     */
    boolean isInit = true;
    /**
     * The current user's per-group settings from the latest reply, null before the first one. The
     * toggles read it, and doSuccess writes the confirmed value back into it.
     */
    private GroupDetailBean.DataBean.GamChatGroupUserBean userbean;
    /**
     * Created in init and filled by setGroupData. The member-strip click handler uses its size to
     * tell member tiles from the two extra tiles.
     */
    HorizontalScrollViewAdapter adapter;
    /**
     * Set by setUserData from the role: "2" makes isOwner true and "1" makes isFuqunzhu true. Any
     * other role leaves both false.
     */
    boolean isOwner = false;
    boolean isFuqunzhu = false;
    private GroupDetailBean.DataBean.GamChatGroupBean groupBean;
    /**
     * A RESULT_OK reply under this code makes onActivityResult return result 161 with the live
     * extras and close the screen.
     */
    public static final int reqCodeLive = 1010;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected void init() {
        super.init();
        // The literal is the screen title shown in the action bar.
        setActionbarTitle("群聊设置");
        gid = getIntent().getStringExtra("gid");

        // Loaded before any detail reply arrives, because setUserData and setImageViewBg draw
        // every switch icon from these two drawables.
        bg_close = getResources().getDrawable(R.drawable.ease_close_icon);
        bg_open = getResources().getDrawable(R.drawable.switchbutton);

        // Fires both for user taps and for the check() calls in setGroupData. The isInit test
        // below is what separates the two.
        rg_joinWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_needCheck:
                        // Only a user change while no load is running updates the icons and sends
                        // a request.
                        if (!isInit) {
                            Drawable drawable = getResources().getDrawable(R.drawable.radio_checked);
                            Drawable drawableNot = getResources().getDrawable(R.drawable.radio);
                            // setCompoundDrawables draws at the drawable's own bounds, unlike the
                            // intrinsic-bounds variant. Without setBounds the icons would have
                            // zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            drawableNot.setBounds(0, 0, drawableNot.getMinimumWidth(), drawableNot.getMinimumHeight());
                            rb_needCheck.setCompoundDrawables(drawable, null, null, null);
                            rb_free.setCompoundDrawables(drawableNot, null, null, null);
                            HashMap<String, String> modifyJson = new HashMap<>();
                            // Join way "1" pairs with rb_needCheck and "0" with rb_free, the same
                            // mapping setGroupData uses when reading the reply.
                            modifyJson.put("joinWay", "1");
                            // Uses the group-level endpoint with key 5. doSuccess does nothing for
                            // key 5, so the icons set above are the only visible change.
                            modifyGroupSetting(true, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson, 5, "1", null);
                        }
                        break;
                    case R.id.rb_free:
                        if (!isInit) {
                            Drawable drawable1 = getResources().getDrawable(R.drawable.radio_checked);
                            Drawable drawable2 = getResources().getDrawable(R.drawable.radio);
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            rb_needCheck.setCompoundDrawables(drawable2, null, null, null);
                            rb_free.setCompoundDrawables(drawable1, null, null, null);
                            HashMap<String, String> modifyJson = new HashMap<>();
                            modifyJson.put("joinWay", "0");
                            modifyGroupSetting(true, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson, 5, "1", null);
                        }
                        break;
                }
            }
        });

        // Must exist before setGroupData runs, since that method calls setOwener and setData on
        // it.
        adapter = new HorizontalScrollViewAdapter(this);
        myScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        /** 监听第一个显示的imageview */
        myScroll.setCurrentImageChangeListener(new MyHorizontalScrollView.CurrentImageChangeListener() {

            @Override
            public void onCurrentImgChanged(int position, View viewIndicator) {
            }
        });
        /** 监听图片点击事件 */
        myScroll.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The strip shows one tile per member and then two extra tiles. For example, with
                // 5 members, position 5 opens SelectPersonActivity with type "1", position 6 with
                // type "2", and 0 to 4 are members.
                int beanSize = adapter.getDataSize();
                if (position == beanSize) {
                    Intent intent = new Intent(GroupSettingActivity.this, SelectPersonActivity.class);
                    intent.putExtra("type", "1").putExtra("gid", gid);
                    if (adapter != null && adapter.getData() != null) {
                        // The list is cast to Serializable because putExtra needs that type to
                        // carry it in the intent.
                        intent.putExtra("data", (Serializable) adapter.getData());
                    }
                    startActivity(intent);
                } else if (position == beanSize + 1) {
                    Intent intent = new Intent(GroupSettingActivity.this, SelectPersonActivity.class);
                    intent.putExtra("type", "2").putExtra("gid", gid);
                    if (adapter != null && adapter.getData() != null) {
                        intent.putExtra("data", (Serializable) adapter.getData());
                    }
                    startActivity(intent);
                } else {
                    // Tapping a member opens UserInfoActivity only when that member's ownerUserId
                    // equals the stored user id. Other members' tiles do nothing.
                    GroupDetailBean.DataBean.GamChatGroupBean.MembersBean bean = adapter.getData().get(position);
                    if (bean.getOwnerUserId().equals(SharedPreferencesUser.getInstance().getUserId()))
                        startActivity(new Intent(GroupSettingActivity.this, UserInfoActivity.class));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.iv_back, R.id.tv_fuqunzhu, R.id.qungonggao, R.id.qunzhibo, R.id.qunliaomingcheng,
            R.id.qunerweima, R.id.iv_notice, R.id.iv_isTop, R.id.iv_isSave, R.id.myname, R.id.iv_showGroupNick,
            R.id.background, R.id.clear_msg, R.id.qunzhuzhuanrang, R.id.jubao, R.id.tv_xieyi, R.id.more})
    public void onClick(View view) {
        // The check runs before the switch, so without a network even the back button shows a
        // toast and does nothing.
        if (!HttpUtil.isNetworkConnected(this)) {
            ToastUtils.show("网络异常,请检查您的网络");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Back does not leave the screen directly. It asks ExitGroupDialog for a result,
                // and the exit itself happens in onActivityResult.
                startActivityForResult(new Intent(this, ExitGroupDialog.class), REQUEST_CODE_EXIT);
                break;
            case R.id.tv_fuqunzhu:
                Intent intent = new Intent(this, SetGroupOwnerActivity.class);
                // Sends type "2", the group id and the current member list, so the next screen can
                // pick from the members already loaded.
                intent.putExtra("type", "2").putExtra("gid", gid);
                if (adapter != null && adapter.getData() != null) {
                    intent.putExtra("data", (Serializable) adapter.getData());
                }
                startActivity(intent);
                break;
            case R.id.qungonggao:
                Intent intentGongao = new Intent(this, GroupDesActivity.class);
                // Owners and fuqunzhu both get the "owner" extra. The notice text is attached only
                // once a reply has filled groupBean.
                if (isOwner || isFuqunzhu)
                    intentGongao.putExtra("owner", true);
                if (groupBean != null && groupBean.getNotice() != null)
                    intentGongao.putExtra("des", groupBean.getNotice());
                intentGongao.putExtra("gid", gid);
                startActivity(intentGongao);
                break;
            case R.id.qunzhibo:
                if (isOwner) {
                }
                break;
            case R.id.qunliaomingcheng:
                // Only the owner may open the group-name editor, with "type" true. Everyone else
                // gets a toast.
                if (isOwner) {
                    startActivity(new Intent(this, ChangeGroupNameActivity.class)
                            .putExtra(ChangeGroupNameActivity.EXTRA_NAME, qunliaomingcheng.getText().toString())
                            .putExtra(ChangeGroupNameActivity.EXTRA_GROUP_ID, gid).putExtra("type", true));
                } else {
                    ToastUtils.show("只有群主才能修改群名称");
                }
                break;
            case R.id.qunerweima:
                if (groupBean != null && groupBean.getName() != null) {

                } else {
                    ToastUtils.show("数据有误");
                }
                break;
            case R.id.iv_notice:
                // Sends the opposite of the stored value: "0" sends "1", while "1", null or any
                // other value sends "0". If userbean is still null, the map stays empty and only
                // the group and user ids are posted, with key 1 and type "0".
                HashMap<String, String> modifyJson = new HashMap<>();
                String type = "0";
                if (userbean != null) {
                    if (userbean.getIsNoDisturb() != null && userbean.getIsNoDisturb().equals("0")) {
                        type = "1";
                        modifyJson.put("isNoDisturb", type);
                    } else {
                        type = "0";
                        modifyJson.put("isNoDisturb", type);
                    }
                }
                modifyGroupSetting(false, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson, 1, type, null);
                break;
            case R.id.iv_isTop:
                // Same toggle rule as above for isTop, using key 2.
                HashMap<String, String> modifyJson2 = new HashMap<>();
                String type2 = "0";
                if (userbean != null) {
                    if (userbean.getIsTop() != null && userbean.getIsTop().equals("0")) {
                        type2 = "1";
                        modifyJson2.put("isTop", type2);
                    } else {
                        type2 = "0";
                        modifyJson2.put("isTop", type2);
                    }
                }
                modifyGroupSetting(false, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson2, 2, type2, null);
                break;
            case R.id.iv_isSave:
                // Same toggle rule for isSave, using key 3.
                HashMap<String, String> modifyJson3 = new HashMap<>();
                String type3 = "0";
                if (userbean != null) {
                    if (userbean.getIsSave() != null && userbean.getIsSave().equals("0")) {
                        type3 = "1";
                        modifyJson3.put("isSave", type3);
                    } else {
                        type3 = "0";
                        modifyJson3.put("isSave", type3);
                    }
                }
                modifyGroupSetting(false, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson3, 3, type3, null);
                break;
            case R.id.myname:
                // Opens the same editor as the group name with "type" false, for the user's own
                // nickname in this group. Unlike the group name, it has no role check.
                startActivity(new Intent(this, ChangeGroupNameActivity.class)
                        .putExtra(ChangeGroupNameActivity.EXTRA_NAME, myname.getText().toString())
                        .putExtra(ChangeGroupNameActivity.EXTRA_GROUP_ID, gid).putExtra("type", false));
                break;
            case R.id.iv_showGroupNick:// 是否显示该群中的我的昵称
                HashMap<String, String> modifyJson4 = new HashMap<>();
                String type4 = "0";
                if (userbean != null) {
                    // The test is the reverse of the toggles above: "1" sends "0", and anything
                    // else, null included, sends "1".
                    if ("1".equals(userbean.getIsShowName())) {
                        type4 = "0";
                        modifyJson4.put("isShowName", type4);
                    } else {
                        type4 = "1";
                        modifyJson4.put("isShowName", type4);
                    }
                }
                // Key 4 makes doSuccess update the stored flag, the nickname preference and the
                // icon, and post a ClearMsg that carries the new value.
                modifyGroupSetting(false, gid, SharedPreferencesUser.getInstance().getUserId(), modifyJson4, 4, type4, null);
                break;
            case R.id.background:
                Intent intentPic = new Intent(this, SelectPictureActivity.class);
                intentPic.putExtra("intent_max_num", 1);
                // 10086 is the request code that onActivityResult treats as a background-picture
                // pick. The picker is limited to one image.
                startActivityForResult(intentPic, 10086);
                break;
            case R.id.clear_msg:
                final SureDialog sureDialog = new SureDialog(this);
                sureDialog.setMessage("确定清空群聊天内容吗");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Clears only the local copy of the conversation, and skips that step when
                        // there is none.
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(gid, EMConversation.EMConversationType.GroupChat);
                        if (conversation != null)
                            conversation.clearAllMessages();
                        // Listeners on the RxBus receive ClearMsg so open chat views can drop
                        // their messages.
                        RxBus.getDefault().post(new ClearMsg());
                        // Writes a local informative text message, already marked SUCCESS, with
                        // saveMessage. It is stored locally and not sent.
                        EMMessage message = EMMessage.createTxtSendMessage("[聊天内容已清空]", gid);
                        message.setAttribute("msg_texttype", "msg_texttype_informative");
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setStatus(EMMessage.Status.SUCCESS);
                        EMClient.getInstance().chatManager().saveMessage(message);
                        ToastUtils.show("消息已经删除");
                        sureDialog.dismiss();
                    }
                });
                sureDialog.show();
                break;
            case R.id.qunzhuzhuanrang:
                ToastUtils.show("未接入原UI，功能较少，使用新UI");
                break;
        }
    }

    /*
    * 退出群组
    * */
    private void logOutGroup() {
        // Posts the exit request. Only on success does it send the local broadcast, delete the
        // conversation together with its messages, delete the invite records for the group, and
        // close this screen and any open ChatActivity.
        showLoadingDialog(this);
        String url = "https://api.example/gym/rest/gam/chat/group/user/exit.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", gid);
        params.put("ownerUserIds", SharedPreferencesUser.getInstance().getUserId());
        PostCall.post(url, params, new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                LocalBroadcastManager.getInstance(GroupSettingActivity.this).sendBroadcast(new Intent("action_user_getout_group"));
                EMClient.getInstance().chatManager().deleteConversation(gid, true);
                // 删除相关的邀请信息
                InviteMessgeDao dao = new InviteMessgeDao(GroupSettingActivity.this);
                dao.deleteMessage(gid);
                dismissLoading();
                ToastUtils.show("退出成功");
                finish();
                if (ChatActivity.activityInstance != null)
                    ChatActivity.activityInstance.finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                // The failure path moves to the UI thread before dismissing the dialog and showing
                // its two messages.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.show("退出失败请重试");
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, TestBean.class);
    }

    /*
    *
    * 获取群详细信息
    * 区分加载
    * 用户资料/群资料/群成员信息
    * post请求
    * */
    private void getGroupDetailInfo() {
        // Set before the request so that the radio checks made while the reply is applied stay
        // silent. If the request fails or a setter throws, isInit stays true and later radio taps
        // send nothing until a load succeeds.
        isInit = true;
        showLoadingDialog(this);
        String url = "https://api.example/gym/rest/gam/chat/group/detail.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", gid);
        params.put("ownerUserId", SharedPreferencesUser.getInstance().getUserId());
        PostCall.post(url, params, new PostCall.PostResponse<GroupDetailBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, GroupDetailBean bean) {
                if (bean != null) {
                    try {
                        // Order matters: setUserData sets isOwner, which setGroupData passes to
                        // the adapter and setLiveBean reads.
                        GroupDetailBean.DataBean.GamChatGroupBean groupbean = bean.getData().getGamChatGroup();
                        GroupDetailBean.DataBean.GamChatGroupUserBean userbean = bean.getData().getGamChatGroupUser();
                        GroupDetailBean.DataBean.GamChatGroupLiveBean livebean = bean.getData().getGamChatGroupLive();
                        setUserData(userbean);
                        setGroupData(groupbean);
                        setLiveBean(livebean);
                        isInit = false;
                        dismissLoading();
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtils.show("返回数据异常请重试");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dismissLoading();
            }
        }, GroupDetailBean.class);
    }


    /**
     * Both branches hide the live panel. For non-owners the live texts and the enroll click
     * behaviour are still filled in.
     */
    private void setLiveBean(GroupDetailBean.DataBean.GamChatGroupLiveBean livebean) {
        liveBean = livebean;
        if (isOwner) {
            rl_qunzhibo_detail.setVisibility(View.GONE);
        } else {
            rl_qunzhibo_detail.setVisibility(View.GONE);

            // A live entry counts as present only when it has an id. Otherwise the placeholder
            // texts and a toast-only click are used.
            if (livebean != null && livebean.getId() != null) {
                qunzhibo.setText(livebean.getTitle());
                tv_msg_1.setText("开播时间: " + livebean.getLiveDate());
                tv_msg_2.setText("最低直播人数: " + livebean.getLiveLimit());
                tv_msg_3.setText("已报名人数: " + livebean.getEnrollNum());
                tv_msg_4.setText("￥ " + livebean.getLivePrice());
                final String isEnroll = livebean.getIsEnroll();
                // isEnroll "1" shows the enrolled label, and the click handler below then sends
                // nothing.
                if (isEnroll.equals("1")) {
                    tv_baoming.setText("已报名");
                }
                tv_baoming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isEnroll.equals("1"))
                            JoinGroupLive(livebean.getId());
                    }
                });
            } else {
                tv_msg_1.setText("暂无近期直播公告");
                tv_msg_2.setText("群主可以发布群内直播,敬请关注");
                tv_msg_3.setText("");
                tv_msg_4.setText("");
                tv_baoming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("暂时无群直播，请联系群主开通直播后再报名！");
                    }
                });
            }
        }
    }

    /**
     * Unlike the other requests, this one sends the chat client's current user as ownerUserId
     * instead of the stored user id. The dialog is created lazily and shared with
     * modifyGroupSetting.
     */
    private void JoinGroupLive(String liveId) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = "https://api.example/gym/rest/gam/chat/group/live/enroll/add.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", gid);
        params.put("groupLiveId", liveId);
        params.put("ownerUserId", EMClient.getInstance().getCurrentUser());
        PostCall.post(url, params, new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On success the stored bean and the label are updated in place, without reloading
                // the group details.
                if (liveBean != null)
                    liveBean.setIsEnroll("1");
                if (tv_baoming != null)
                    tv_baoming.setText("已报名");
                ToastUtils.show("报名成功");
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }, TestBean.class);
    }

    /**
     * Off icon for every switch-style ImageView. bg_open, below, is the on icon. Both are loaded
     * in init.
     */
    Drawable bg_close;//关闭
    Drawable bg_open;//打开

    private void setUserData(GroupDetailBean.DataBean.GamChatGroupUserBean userbean) {
        this.userbean = userbean;
        // Role and isSave get no default here, unlike the three flags below.
        String usertype = userbean.getRole();
        String backimg = userbean.getBackImgUrlPath();
        String isSave = userbean.getIsSave();
        // Defaults for missing flags: isShowName "0", isNoDisturb "1", isTop "0". So a reply
        // without isNoDisturb shows the notice switch as on.
        String isShowName = userbean.getIsShowName() == null ? "0" : userbean.getIsShowName();
        String isDisturb = userbean.getIsNoDisturb() == null ? "1" : userbean.getIsNoDisturb();
        String isTop = userbean.getIsTop() == null ? "0" : userbean.getIsTop();
        String nickName = userbean.getNickName() == null ? SharedPreferencesUser.getInstance().getUserBean().getData().getNickName() : userbean.getNickName();

        // Besides the icon, this writes the per-group nickname preference, so the stored
        // preference follows the server on every load.
        if (isShowName.equals("1")) {
            iv_showGroupNick.setImageDrawable(bg_open);
            setGroupNickShowTye(gid, true);
        } else {
            iv_showGroupNick.setImageDrawable(bg_close);
            setGroupNickShowTye(gid, false);
        }

        if (isDisturb.equals("1")) {
            iv_notice.setImageDrawable(bg_open);
        } else {
            iv_notice.setImageDrawable(bg_close);
        }
        if (isTop.equals("1")) {
            iv_isTop.setImageDrawable(bg_open);
        } else {
            iv_isTop.setImageDrawable(bg_close);
        }
        myname.setText(nickName);
        // Only the owner ("2") sees ll_ownerLable. The role flags set here also decide owner
        // options in the adapter and the notice editor.
        if (usertype.equals("2")) {
            ll_ownerLayble.setVisibility(View.VISIBLE);
            isOwner = true;
            isFuqunzhu = false;
        } else if (usertype.equals("1")) {
            ll_ownerLayble.setVisibility(View.GONE);
            isOwner = false;
            isFuqunzhu = true;
        } else {
            isOwner = false;
            isFuqunzhu = false;
            ll_ownerLayble.setVisibility(View.GONE);
        }

        if (isSave.equals("1")) {
            iv_isSave.setImageDrawable(bg_open);
        } else {
            iv_isSave.setImageDrawable(bg_close);
        }

        // These cache the background, top and disturb values under gid, for code outside this
        // screen that reads GroupUtil.
        GroupUtil.setGroupBack(gid, backimg);
        GroupUtil.setGroupTop(gid, isTop);
        GroupUtil.setGroupDisturbChache(gid, isDisturb);
        Log.d("test", "群详细更新置顶id=" + gid + ",,,top=" + isTop);

    }

    private void setGroupData(GroupDetailBean.DataBean.GamChatGroupBean groupbean) {

        groupBean = groupbean;
        // The notice label keeps its layout text when the notice is null, while the name falls
        // back to a fixed placeholder.
        String describ = groupbean.getNotice();
        String groupName = groupbean.getName();
        String groupImagUrl = groupbean.getGroupHeadImgUrlPath();
        if (describ != null)
            qungonggao.setText("群公告:   " + describ);
        qunliaomingcheng.setText(groupName == null ? "群聊名称" : groupName);
        // A missing join way counts as "0", free joining.
        String joinWay = groupbean.getJoinWay() == null ? "0" : groupbean.getJoinWay();
        if ("0".equals(joinWay)) {
            // check() fires the radio listener, which stays silent because isInit is still true
            // during a load.
            rg_joinWay.check(R.id.rb_free);
            Drawable drawable1 = getResources().getDrawable(R.drawable.radio_checked);
            Drawable drawable2 = getResources().getDrawable(R.drawable.radio);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            rb_needCheck.setCompoundDrawables(drawable2, null, null, null);
            rb_free.setCompoundDrawables(drawable1, null, null, null);
        } else {
            Drawable drawable1 = getResources().getDrawable(R.drawable.radio_checked);
            Drawable drawable2 = getResources().getDrawable(R.drawable.radio);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            rb_needCheck.setCompoundDrawables(drawable1, null, null, null);
            rb_free.setCompoundDrawables(drawable2, null, null, null);
            rg_joinWay.check(R.id.rb_needCheck);
        }
        List<GroupDetailBean.DataBean.GamChatGroupBean.MembersBean> members = groupbean.getMembers();
        // The count is the size of the member list in the reply. A null list would throw here.
        groupUserNum.setText("全部群组成员（共" + members.size() + "人）");
        groupUserNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Owner status is set before the data so the adapter can decide how to draw its tiles when
        // the strip is built.
        adapter.setOwener(isOwner);
        adapter.setData(members);
        myScroll.initDatas(adapter);

        if (groupImagUrl != null) {
            // These caches are keyed by the id in the reply, not by gid.
            GroupUtil.setGroupUrlCache(groupbean.getId(), groupImagUrl);
        }
        if (groupName != null) {
            GroupUtil.setGroupName(groupbean.getId(), groupName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so edits made in the name, notice or member
        // screens show up without extra wiring.
        getGroupDetailInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("test", "req=" + requestCode + ",,res=" + resultCode);
        // The background pick is handled whatever the result code, as long as data is present. A
        // cancel with no data does nothing.
        if (requestCode == 10086 && data != null) {
            Log.d("test", "背景10086");
            if (data != null) {
                ArrayList<String> imageList = data.getStringArrayListExtra("intent_selected_picture");
                if (imageList != null && imageList.size() > 0) {
                    backFileName = imageList.get(0);
                    // Key 6 with the picked file uploads it as "backImg" to the per-user endpoint.
                    // On success doSuccess shows a toast and reloads the details.
                    modifyGroupSetting(false, gid, SharedPreferencesUser.getInstance().getUserId(), new HashMap<String, String>(), 6, "", new File(imageList.get(0)));
                }
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EXIT:
                    logOutGroup();
                    break;
                case reqCodeLive:
                    // Passes livetype 1 and the three live extras, with null values replaced by
                    // "", back to the caller under result code 161, then closes.
                    Intent intent1 = new Intent();
                    intent1.putExtra("livetype", 1);
                    if (data != null) {
                        String liveId = data.getStringExtra("liveid");
                        String liveUrl = data.getStringExtra("liveUrl");
                        String endDate = data.getStringExtra("endDate");
                        intent1.putExtra("liveid", liveId == null ? "" : liveId);
                        intent1.putExtra("liveUrl", liveUrl == null ? "" : liveUrl);
                        intent1.putExtra("endDate", endDate == null ? "" : endDate);
                    }
                    setResult(161, intent1);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        dismissLoading();
        // Posts ConversationEvent on the way out so conversation lists can refresh after changes
        // made here.
        RxBus.getDefault().post(new ConversationEvent());
        super.onDestroy();
    }

    /**
     * Path of the last background image picked in onActivityResult.
     */
    String backFileName = "";

    /*
    *
    * 修改信息
    * 包含文件上传
    * */
    private void modifyGroupSetting(boolean isGroup, String groupId, String userId, HashMap<String, String> jsonModify, final int key, final String sendModify, File file) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url;
        if (isGroup) {
            url = "https://api.example/gym/rest/gam/chat/group/update.do";
        } else {
            url = "https://api.example/gym/rest/gam/chat/group/user/update.do";
        }
        // The caller's map is reused, so the id entries below are added to it.
        HashMap<String, String> params = jsonModify;
        if (isGroup) {
            params.put("id", groupId);
        } else {
            params.put("groupId", groupId);
            params.put("ownerUserId", userId);
        }
        String files = "";
        File[] fileA;
        // Every call posts a file. Without a picture an empty placeholder file is sent with an
        // empty field name, and with a picture the field is "backImg".
        if (file == null) {
            fileA = new File[]{getEmptyFile()};
        } else {
            files = "backImg";
            fileA = new File[]{file};
        }
        PostCall.postFiles(url, params, new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                doSuccess(key, sendModify);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // A failure shows a toast, and the stored values and icons keep their earlier
                // state.
                ToastUtils.show("操作失败请检查您的网络");
            }
        }, TestBean.class, files, fileA, new OkHttpClientManager.ProgressListener() {
            @Override
            public void transferred(String key, long totalBytes, long totalLength) {
            }
        });
    }

    private void doSuccess(int key, String sendModify) {
        // Synchronized on the activity, so two success callbacks running at once cannot interleave
        // their updates to userbean.
        synchronized (this) {
            switch (key) {
                case 1://消息免打扰
                    if (userbean != null) {
                        // Any sendModify other than "1" is stored as "0". The disturb value is
                        // then cached in GroupUtil and drawn.
                        if (sendModify.equals("1")) {
                            userbean.setIsNoDisturb("1");
                        } else {
                            userbean.setIsNoDisturb("0");
                        }
                        Log.d("test", "diturb=" + userbean.getIsNoDisturb() + ",,,gid=" + gid);
                        GroupUtil.setGroupDisturbChache(gid, userbean.getIsNoDisturb());
                        setImageViewBg(iv_notice, userbean.getIsNoDisturb());
                    }
                    break;
                case 2://置顶
                    if (userbean != null) {
                        if (sendModify.equals("1")) {
                            userbean.setIsTop("1");
                        } else {
                            userbean.setIsTop("0");
                        }
                        GroupUtil.setGroupTop(gid, userbean.getIsTop());
                        setImageViewBg(iv_isTop, userbean.getIsTop());
                    }
                    break;
                case 3://保存到通讯录
                    if (userbean != null) {
                        if (sendModify.equals("1")) {
                            userbean.setIsSave("1");
                        } else {
                            userbean.setIsSave("0");
                        }
                        setImageViewBg(iv_isSave, userbean.getIsSave());
                    }
                    break;
                case 4://是否显示群内昵称
                    if (userbean != null) {
                        if (sendModify.equals("1")) {
                            userbean.setIsShowName("1");
                        } else {
                            userbean.setIsShowName("0");
                        }
                        // The preference, the icon and a ClearMsg carrying isShowNick all follow
                        // the confirmed value, so open chat views can show or hide nicknames.
                        if (userbean.getIsShowName().equals("1")) {
                            setGroupNickShowTye(gid, true);
                        } else {
                            setGroupNickShowTye(gid, false);
                        }
                        setImageViewBg(iv_showGroupNick, userbean.getIsShowName());
                        ClearMsg msg = new ClearMsg();
                        msg.isShowNick = userbean.getIsShowName();
                        RxBus.getDefault().post(msg);
                    }
                    break;
                case 5://入群方式（无需验证或需要群主或群管理验证），不使用
                    break;
                case 6://群背景
                    // Key 6 reloads the full details instead of patching local state, so the new
                    // background path comes from the server.
                    ToastUtils.show("设置成功");
                    getGroupDetailInfo();
                    break;
            }
        }
    }

    /**
     * Exactly "1" shows the on icon, and any other string shows the off icon. A null view is
     * ignored.
     */
    private void setImageViewBg(ImageView imageView, String type) {
        if (imageView != null) {
            if (type.equals("1")) {
                imageView.setImageDrawable(bg_open);
            } else {
                imageView.setImageDrawable(bg_close);
            }
        }
    }

    /*
    * 对于无图片上传的请求
    * 获取一个空文件进行上传
    * */
    private File getEmptyFile() {
        // Always the same file, empty.txt inside a jszb folder on external storage. The folder and
        // the file are created when missing.
        final String HEAD_PATH = Environment.getExternalStorageDirectory() + "/jszb/";
        File dirFile1 = new File(HEAD_PATH);
        if (!dirFile1.exists()) {
            dirFile1.mkdirs();
        }
        String fileName = HEAD_PATH + "empty.txt";
        File file = new File(fileName);
        if (file.exists()) {
            return new File(fileName);
        } else {
            File fileNew = new File(fileName);
            try {
                fileNew.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A File for the path is returned even if createNewFile failed. The failure is only
            // printed.
            return new File(fileName);
        }
    }

    /*
    * 获取是否显示群内昵称
    *
    * */
    public boolean getGroupNickShowType(String gid) {
        // Preferences are kept in a file named after the chat client's current user, with one
        // boolean per group id. A group never written defaults to true, meaning nicknames are
        // shown.
        SharedPreferences sp = getSharedPreferences(EMClient.getInstance().getCurrentUser(), MODE_PRIVATE);
        boolean showType = sp.getBoolean(gid, true);
        return showType;
    }

    /*
    *
    * 修改群内消息昵称
    * 隐藏或显示
    *
    * */
    public void setGroupNickShowTye(String gid, boolean type) {
        SharedPreferences sp = getSharedPreferences(EMClient.getInstance().getCurrentUser(), MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putBoolean(gid, type);
        // commit writes synchronously, so a later getGroupNickShowType call sees the new value.
        et.commit();
    }

}
