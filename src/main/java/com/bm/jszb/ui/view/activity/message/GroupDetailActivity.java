/*
 * Shows one group's details, fetched from the server by the id in the GROUP_ID extra. From here
 * the user can join the group, chat in it, browse its members or open its QR code, and a bottom
 * menu offers share, complain and leave. initGroupInfo asks CheckTokenUtil for a token and
 * requests the group info; onLoadGroupInfoSuccess then stores the reply in bean, sets the
 * membership and manager flags and fills the views. Those flags decide what the main button and
 * the menu offer. Joining, leaving and returning from the member list all run the same fetch
 * again, and opening the chat screen closes this one.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.GroupUserAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.dialog.BaseBottomItemDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.easeuidemo.db.InviteMessgeDao;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.GroupSettingActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.PartyItemView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 群详情
 */

public class GroupDetailActivity extends BaseActivity {

    /**
     * Intent extra key holding the group id; onBindView reads it once, and every request and
     * screen opened from here uses that value.
     */
    public static final String GROUP_ID = "GROUP_ID";
    @BindView(R.id.iv_group_pic)
    ImageView mGroupPic;
    @BindView(R.id.tv_group_id)
    TextView mGroupIdTV;
    @BindView(R.id.tv_group_name)
    TextView mGroupNameTV;
    @BindView(R.id.tv_group_notice)
    TextView mGroupNoticeTV;
    @BindView(R.id.prt_group_notice)
    PartyItemView mGroupNotice;
    @BindView(R.id.tv_group_intro)
    TextView mGroupIntroTV;
    @BindView(R.id.prt_intro)
    PartyItemView mGroupIntro;
    @BindView(R.id.btn_next)
    Button mNextBtn;
    @BindView(R.id.rv_group_user)
    RecyclerView mGroupUserRV;
    /**
     * Created empty in onBindView and attached to the list only when the first group info arrives.
     */
    private GroupUserAdapter mGroupUserAdapter;

    private String groupId;
    private boolean isJoinGroup = false;
    private boolean isGroupManager = false;

    /**
     * Built on the first right-view click and reused afterwards.
     */
    private RightItemFunction mRightDialog;
    private ThirdPartyShareDialog mShareDialog;

    /**
     * Last group info from the server; it is null until the first reply, so the QR-code and share
     * actions check it first.
     */
    private GroupInfoBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra(GROUP_ID);
        mGroupUserAdapter = new GroupUserAdapter(null, this);
        // Five columns per row, so 12 members fill three rows; nested scrolling is disabled so the
        // grid does not take part in a parent's nested scrolling.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mGroupUserRV.setLayoutManager(manager);
        mGroupUserAdapter.setMaxShow(Integer.MAX_VALUE);
        mGroupUserAdapter.setOpenHolding(false);
        mGroupUserAdapter.setManager(false);
        mGroupUserRV.setNestedScrollingEnabled(false);
        // The first fetch runs only after the views are configured, because onLoadGroupInfoSuccess
        // writes to them.
        initGroupInfo();
    }

    private void initGroupInfo() {
        // The request is sent only from onCheckSuccess, using the token it provides, and shows a
        // ProcessDialog while it runs. On success only the data part of the reply goes on to
        // onLoadGroupInfoSuccess.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient
                        .api()
                        .getGroupInfo(token, groupId)
                        .enqueue(new NetCallBack<BaseBean<GroupInfoBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<GroupInfoBean>> call, Response<BaseBean<GroupInfoBean>> response, BaseBean<GroupInfoBean> bean) {
                                onLoadGroupInfoSuccess(bean.getData());
                            }
                        }.setLoadingDialog(new ProcessDialog(GroupDetailActivity.this)));

            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share dialog, once built, is passed this resume event.
        if (mShareDialog != null) {
            mShareDialog.onResume();
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // The menu is built once; its items depend on isJoinGroup, as read in
        // RightItemFunction.initData.
        if (mRightDialog == null) {
            mRightDialog = new RightItemFunction(this);
        }
        mRightDialog.show();
    }

    @OnClick({R.id.btn_next, R.id.iv_user_enter, R.id.prt_group_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Members go straight to the chat; others first join through addGroup, whose
                // success also opens the chat.
                if (isJoinGroup) {
                    toChatActivity();
                } else {
                    addGroup(groupId);
                }
                break;
            case R.id.iv_user_enter:
                // The member screen gets the full member list and both flags; a RESULT_OK from it
                // reloads the group in onActivityResult.
                ArrayList<GroupUserBean> list = mGroupUserAdapter.getTotalUsers();
                Intent userIntent = new Intent(this, GroupUserActivity.class);
                userIntent.putParcelableArrayListExtra("GROUP_USERS", list);
                userIntent.putExtra("IS_GROUP_USER", isJoinGroup);
                userIntent.putExtra("IS_GROUP_OWNER", isGroupManager);
                userIntent.putExtra("GROUP_ID", groupId);
                startActivityForResult(userIntent, REQUEST_TO_ALL_USER);
                break;
            case R.id.prt_group_code:
                // Ignored until the group info has loaded, since the QR screen needs the id, name
                // and image from bean.
                if (bean != null) {
                    Intent intent = new Intent(this, GroupQRCodeActivity.class);
                    intent.putExtra("GROUP_ID", bean.getGroupId());
                    intent.putExtra("GROUP_NAME", bean.getGroupName());
                    intent.putExtra("GROUP_PIC", bean.getGroupImg());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void onLoadGroupInfoSuccess(GroupInfoBean bean) {
        this.bean = bean;
        //设置群成员
        mGroupUserRV.setAdapter(mGroupUserAdapter);
        // Both flags come only from the latest server reply and stay false until it arrives. The
        // user counts as manager when their id is one of the comma-separated ids of getUserid()
        // (the owner first, then the managers).
        isGroupManager = ("," + bean.getUserid() + ",").contains("," + SharedPreferencesUtils.getUserInfo().getId() + ",");
        // The reply's member list replaces the adapter's data each time, so a reload after joining
        // or leaving shows the current members.
        mGroupUserAdapter.setmData(bean.getGroupMember());
        // A server value of 0 marks the user as a member; any other value, including 1, means not
        // joined.
        isJoinGroup = bean.getIsJoinGroup() == 0;
        // The notice views are shown only for members; this method never hides them again.
        if (isJoinGroup) {
            mGroupNotice.setVisibility(View.VISIBLE);
            mGroupNoticeTV.setVisibility(View.VISIBLE);
        }
        mNextBtn.setVisibility(View.VISIBLE);
        // The button reads 聊天 (chat) for members and 加入群 (join group) otherwise, matching what
        // onClick does with it.
        String s = isJoinGroup ? "聊天" : "加入群";
        mNextBtn.setText(s);
        mGroupIntroTV.setText(bean.getGroupIntro());
        mGroupNoticeTV.setText(bean.getGroupNotice());
        GlideUtils.loadCircle(this,mGroupPic,bean.getGroupImg());
        mGroupNameTV.setText(bean.getGroupName());
        // %S upper-cases the argument, so a group id of ab12 shows as 群ID:AB12.
        mGroupIdTV.setText(String.format(Locale.CHINESE,"群ID:%S",bean.getGroupId()));
        GroupDBCacheUtil.saveGroupInfo(bean);
    }

    private void toChatActivity() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", groupId);
        // The group info is saved again before the chat opens. This screen then finishes, so going
        // back from the chat does not return here.
        GroupDBCacheUtil.saveGroupInfo(bean);
        startActivity(intent);
        finish();
    }

    /**
     * Bottom menu whose items carry the flags 1 share, 2 complain and 3 leave, and only members
     * are offered leave. onItemClick dispatches on the flag and then always dismisses the menu.
     */
    private class RightItemFunction extends BaseBottomItemDialog {

        public RightItemFunction(Context context) {
            super(context);
        }

        @Override
        public List<ItemBean> initData() {
            List<ItemBean> list = new ArrayList<>();
            list.add(new ItemBean("分享", 1));
            list.add(new ItemBean("投诉", 2));
            if (isJoinGroup) {
                list.add(new ItemBean("退群", 3));
            }
            return list;
        }

        @Override
        public void onItemClick(TextView mView, ItemBean bean, int position) {
            switch (bean.getFlag()) {
                case 1:
                    onShareItemClick();
                    break;
                case 2:
                    onComplainItemClick();
                    break;
                case 3:
                    onLogoutGroupItemClick();
                    break;
            }
            dismiss();
        }
    }

    private void onShareItemClick() {
        // Sharing needs loaded group info that carries share data; otherwise the tap does nothing.
        if (bean != null && bean.getGroupShare() != null) {
            if (mShareDialog == null) {
                // The dialog is built once. Its callbacks read GroupDetailActivity.this.bean
                // because their ShareBean parameter is also named bean, and the field gives the
                // latest loaded group rather than the one present when the dialog was built.
                mShareDialog = new ThirdPartyShareDialog.Builder(this)
                        .onSuccess(new OnShareSuccessListener() {
                            @Override
                            public void onShareSuccess() {

                            }

                            @Override
                            public void onShareShowCircleClick(ShareBean bean) {
                                JumpActivityUtil.JumpToShowCircleShareActivity(mContext, GroupDetailActivity.this.bean.getGroupImg(),GroupDetailActivity.this.bean.getGroupName(),"",GroupDetailActivity.this.bean.getGroupId(), 6);
                            }

                            @Override
                            public void onShareChatClick(ShareBean bean) {
                                //群型分享
                                ShareToAPPBean shareToAPPBean = new ShareToAPPBean.Builder()
                                        .content("要不要一起搞事情？快来加入本群！")
                                        .title(GroupDetailActivity.this.bean.getGroupName())
                                        .imgUrl(GroupDetailActivity.this.bean.getGroupImg())
                                        .type(ShareToAPPBean.ShareType.TYPE_GROUP)
                                        .conversationStr("[分享]")
                                        .id(GroupDetailActivity.this.bean.getGroupId())
                                        .builder();

                                // The in-app share screen is started with REQUEST_TO_SHARE; its
                                // result reaches onActivityResult, where only the UMShareAPI
                                // forward applies to it.
                                JumpActivityUtil.JumpToShareActivity(GroupDetailActivity.this, shareToAPPBean, REQUEST_TO_SHARE);
                            }
                        })
                        .builder();
            }
            mShareDialog.showAtShareBean(bean.getGroupShare());
        }
    }

    /**
     * Request codes for startActivityForResult; only REQUEST_TO_ALL_USER has its own handling in
     * onActivityResult.
     */
    public static final int REQUEST_TO_ALL_USER = 100;
    public static final int REQUEST_TO_SHARE = 101;

    private void onComplainItemClick() {
        // Complaints need a group id; with no GROUP_ID extra the menu item does nothing.
        if (!TextUtils.isEmpty(groupId)) {
            JumpActivityUtil.JumpToMessageAppeal(this, groupId, 2);
        }

    }

    private void onLogoutGroupItemClick() {
        new CheckTokenUtil((BaseActivity) mContext) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                String id = SharedPreferencesUtils.getUserInfo().getId() + "";
                RestClient
                        .api()
                        .removeGroup(token, 1, groupId, id)
                        .enqueue(new NetCallBack<BaseBean<String>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> bean) {
// exit group
                                EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                                // After the server confirms, the group's stored invite messages
                                // are deleted too and a toast confirms. Any open chat or group
                                // settings screen is then closed through its static instance
                                // field.
                                InviteMessgeDao dao = new InviteMessgeDao(GroupDetailActivity.this.mContext);
                                dao.deleteMessage(groupId);
                                ToastUtils.show("退出成功");
                                if (ChatActivity.activityInstance != null) {
                                    ChatActivity.activityInstance.finish();
                                }
                                if (GroupSettingActivity.mInstance != null) {
                                    GroupSettingActivity.mInstance.finish();
                                }
                                // Reloading picks up the new membership state, which sets the
                                // button text and what the button does.
                                initGroupInfo();
                            }
                        }.setLoadingDialog(new ProcessDialog(GroupDetailActivity.this.mContext)));

            }
        };

    }

    /**
     * groupId here shadows the field, and onClick passes the field's value. On success the user
     * goes straight to the chat, which also finishes this screen.
     */
    private void addGroup(final String groupId) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient
                        .api()
                        .addToGroup(groupId, token)
                        .enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                                toChatActivity();
                            }
                        }.setLoadingDialog(new ProcessDialog(GroupDetailActivity.this.mContext)));

            }
        };

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever its request code, so the share
        // SDK gets the results of its own screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After the member screen returns OK the group is fetched again, and its result intent
            // is passed on unchanged to this screen's caller.
            if (requestCode == REQUEST_TO_ALL_USER) {
                initGroupInfo();
                setResult(RESULT_OK,data);
            }
        }

    }

    /**
     * If login fails this screen closes; after a successful login the group info is fetched again.
     */
    @Override
    protected void onLoginFail() {
        super.onLoginFail();
        back();
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        initGroupInfo();
    }
}
