/*
 * Shows a chat group's public details and lets the current user enter or join the group. onCreate
 * reads the group id and owner id from the intent and requests the group detail. On success, the
 * response is kept in detailBean, and initPageData fills in the icon, title, id, notice, join
 * policy and the role-2 and role-1 members. The join button needs detailBean: if the current user
 * is the recorded owner it opens the group chat directly; otherwise joinGroup posts a join request
 * and, for an open group, announces the join and opens the chat.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.GroupDetailBean;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;

public class GroupSimpleDetailActivity extends BaseActivity {
    @BindView(R.id.iv_groupicon)
    ImageView iv_groupicon;
    @BindView(R.id.tv_qunid)
    TextView tv_qunid;
    @BindView(R.id.tv_qungonggao)
    TextView tv_qungonggao;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.iv_qunzhu)
    ImageView iv_qunzhu;
    @BindView(R.id.iv_fuqunzhu)
    ImageView iv_fuqunzhu;
    @BindView(R.id.tv_qunzhu)
    TextView tv_qunzhu;
    @BindView(R.id.tv_fuqunzhu)
    TextView tv_fuqunzhu;
    @BindView(R.id.btn_add_to_group)
    Button btn_add_group;
    /**
     * Holds the title after truncation; it is also sent as a message attribute when the user
     * joins.
     */
    String groupName="";
    private EMGroup group;
    private ProgressBar progressBar;
    private String groupid;
    String gid="";
    String ownerId="";
    /**
     * Stays null until the detail request succeeds, and onClick refuses to act while it is null.
     */
    GroupDetailBean detailBean;
    @Override
    protected int getContentLayoutId() {
        return R.layout.em_activity_group_simle_details;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("热聊群");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid=getIntent().getStringExtra("gid");
        ownerId=getIntent().getStringExtra("ownerId");
        // Any exception thrown while starting the request is swallowed, which leaves detailBean
        // null.
        try {
            getGroupDetailInfo(gid);
        } catch (Exception e) {
        }

    }
    @OnClick(R.id.btn_add_to_group)
    public void onClick(Button btn){

        // Catches a detail request that failed or is still pending, as well as an empty group id.
        if(detailBean==null||gid.equals("")){
            ToastUtils.show("请检查您的网络后重试");
            return;
        }

        // Compares the group-user record's ownerUserId with the logged-in chat user, checking each
        // nullable step before equals.
        if(detailBean!=null&&detailBean.getData().getGamChatGroupUser()!=null&&detailBean.getData().getGamChatGroupUser().getOwnerUserId()!=null&&detailBean.getData().getGamChatGroupUser().getOwnerUserId().equals(EMClient.getInstance().getCurrentUser())){
            Intent intent = new Intent(this, ChatActivity.class);
            // it is group chat
            intent.putExtra("chatType", 2);
            // The chat screen receives the group id under the userId key.
            intent.putExtra("userId", gid);
            startActivity(intent);
            finish();
            return;
        }
        joinGroup();
    }
    private void joinGroup() {
        if(loadingDialog!=null){
            loadingDialog.show();
        }
        String url= "https://api.example/gym/rest/gam/chat/group/user/add.do";
        HashMap<String ,String > params=new HashMap<String, String>();
        // The join request sends the current chat user as ownerUserId, together with the group id.
        params.put("ownerUserId",EMClient.getInstance().getCurrentUser());
        params.put("groupId",gid);
        PostCall.post(url, params, new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                ToastUtils.show("操作成功");
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // The join policy is read back from the label set in initPageData. Only the
                // open-group text triggers the announcement and opens the chat; a group that needs
                // approval just closes the screen.
                if(tv_join.getText().toString().trim().equals("允许任何人加入")){
                    String sendmsg= SharedPreferencesUser.getInstance().getUserBean().getData().getNickName()+"加入群聊";
                    EMMessage msg= EMMessage.createTxtSendMessage(sendmsg,GroupSimpleDetailActivity.this.gid);
                    msg.setChatType(EMMessage.ChatType.GroupChat);
                    // Tagged as a group-adjust message, with the truncated group name attached as
                    // an extra attribute.
                    msg.setAttribute("msg_texttype", "msg_texttype_groupadjust");
                    msg.setStatus(EMMessage.Status.SUCCESS);
                    msg.setAttribute("msg_group_nickname",groupName);
                    EMClient.getInstance().chatManager().sendMessage(msg);
                    EMClient.getInstance().chatManager().saveMessage(msg);
                    Intent intent = new Intent(GroupSimpleDetailActivity.this, ChatActivity.class);
                    // it is group chat
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", gid);
                    startActivity(intent);
                }
                // Runs in both branches, after startActivity when the chat was opened.
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastUtils.show("操作失败请检查您的网络");
            }
        },TestBean.class);
    }


    /**
     * The parameter gid shadows the field and carries the same value, passed from onCreate.
     */
    private void getGroupDetailInfo(String gid) {
        showLoadingDialog(GroupSimpleDetailActivity.this);
        String url="https://api.example/gym/rest/gam/chat/group/detail.do";
        HashMap<String ,String> params=new HashMap<>();
        params.put("id",gid);
        params.put("ownerUserId",ownerId);
        PostCall.post(url, params, new PostCall.PostResponse<GroupDetailBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, GroupDetailBean bean) {
                // dismissLoading runs in each branch; when data arrived, it runs after
                // initPageData.
                if(bean!=null){
                    detailBean=bean;
                    GroupDetailBean.DataBean.GamChatGroupBean groupbean=bean.getData().getGamChatGroup();
                    bean.getData().getGamChatGroupUser();
                    initPageData(groupbean);
                    dismissLoading();
                }
                else{
                    dismissLoading();
                    ToastUtils.show("返回数据异常请重试");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dismissLoading();
            }
        },GroupDetailBean.class);
    }

    private void initPageData(GroupDetailBean.DataBean.GamChatGroupBean groupbean) {
        EaseUserUtils.setUserAvatarMy(this,groupbean.getGroupHeadImgUrlPath(),iv_groupicon,R.drawable.ic_deauflt_group);
        groupName=groupbean.getName();
        // Names longer than ten characters are cut to ten plus three dots, so a 12-character name
        // shows its first 10 characters followed by "...".
        if(groupName.length()>10){
            groupName=groupName.substring(0,10)+"...";
        }
        setActionbarTitle(groupName);
        tv_qunid.setText(groupbean.getId());
        tv_qungonggao.setText(groupbean.getDescription());
        // A joinWay of "1" gets the approval-required label, and any other value gets the open
        // label that joinGroup later checks.
        if(groupbean.getJoinWay().equals("1")){
            tv_join.setText("只有批准才能加入");
        }
        else{
            tv_join.setText("允许任何人加入");
        }
        if (groupbean.getMembers()!=null){
            // Every member with role 2 or role 1 overwrites the same image and text pair, so if
            // the list has several such members, the last one is shown.
            for (GroupDetailBean.DataBean.GamChatGroupBean.MembersBean member:groupbean.getMembers()){
                if(member.getRole().equals("2")){
                    iv_qunzhu.setVisibility(View.VISIBLE);
                    tv_qunzhu.setVisibility(View.VISIBLE);
                    tv_qunzhu.setText(member.getNickName());
                    EaseUserUtils.setUserAvatarMy(this,member.getHeadImgUrlPath(),iv_qunzhu,R.drawable.ic_default_user);
                }
                if(member.getRole().equals("1")){
                    iv_fuqunzhu.setVisibility(View.VISIBLE);
                    tv_fuqunzhu.setVisibility(View.VISIBLE);
                    tv_fuqunzhu.setText(member.getNickName());
                    EaseUserUtils.setUserAvatarMy(this,member.getHeadImgUrlPath(),iv_fuqunzhu,R.drawable.ic_default_user);
                }
            }
        }
    }
    @Override
    public void back(View view) {
        finish();
    }
}
