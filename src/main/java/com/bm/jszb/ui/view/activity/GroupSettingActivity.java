/*
 * Shows and edits the settings of one chat group whose id arrives in the GROUP_ID extra.
 * onBindView asks GroupSettingAP to load the group, and getGroupInfoSuccess stores the returned
 * GroupInfoBean, works out whether the current user is a manager or the owner, and fills the
 * views. onClick opens child screens with startActivityForResult using the request codes below.
 * onActivityResult either patches the cached bean and views directly or sends a membership message
 * and reloads through initGroupInfo. Many paths read mGroupInfoBean, which stays null until the
 * first load succeeds.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.GroupUserAdapter;
import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.bean.UpdateGroupInfoBean;
import com.bm.jszb.easeuidemo.db.UserDao;
import com.bm.jszb.ui.connectp2v.IGroupSettingACB;
import com.bm.jszb.ui.presenter.GroupSettingAP;
import com.bm.jszb.ui.view.activity.message.DeleteGroupUserActivity;
import com.bm.jszb.ui.view.activity.message.GroupDetailActivity;
import com.bm.jszb.ui.view.activity.message.GroupInfoActivity;
import com.bm.jszb.ui.view.activity.message.GroupManagerActivity;
import com.bm.jszb.ui.view.activity.message.GroupUserActivity;
import com.bm.jszb.ui.view.activity.message.GroupUserPickActivity;
import com.bm.jszb.ui.view.activity.message.UpdateGroupNameActivity;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.PartyItemView;
import com.hyphenate.easeui.domain.EaseUser;
import com.socks.library.KLog;

import java.util.ArrayList;

/**
 * 群设置
 */

public class GroupSettingActivity extends BaseActivity<IGroupSettingACB, GroupSettingAP> implements IGroupSettingACB {
    /**
     * The same key is used to read this screen's group id and to pass that id on to every child
     * screen.
     */
    public static final String GROUP_ID = "GROUP_ID";
    @BindView(R.id.iv_more_users)
    View mAllUser;

    /**
     * Each child screen has its own request code so onActivityResult can route its result. The
     * type values 100 and 101 passed to toUpdateGroupInfoActivity are a separate set: 100 means
     * notice and 101 means intro.
     */
    public static final int REQUEST_DELETE_USER = 100;
    public static final int REQUEST_UPDATE_NOTICE = 101;
    public static final int REQUEST_UPDATE_INTRO = 102;
    public static final int REQUEST_UPDATE_GROUP_NAME = 103;
    public static final int REQUEST_ADD_GROUP_USERS = 104;
    public static final int REQUEST_GROUP_MANAGER = 105;
    public static final int REQUEST_GROUP_ALL_USER = 106;
    public static final int REQUEST_TO_GROUP_INFO = 107;

    @BindView(R.id.prt_group_name)
    PartyItemView mGroupNamePRT;
    @BindView(R.id.prt_group_manager)
    PartyItemView mGroupManagerPRT;
    @BindView(R.id.rv_group_user)
    RecyclerView mGroupUserRV;
    @BindView(R.id.tv_group_notice)
    TextView mGroupNoticeTV;

    @BindView(R.id.tv_group_intro)
    TextView mGroupIntroTV;
    @BindView(R.id.ctv_chat_top)
    CheckedTextView mTopSetting;
    @BindView(R.id.ctv_no_disturb)
    CheckedTextView mDisturbSetting;
    /**
     * Static handle to the live screen, set in onBindView and cleared in onDestroy.
     */
    public static GroupSettingActivity mInstance;

    private GroupUserAdapter mGroupUserAdapter;
    private String groupId;
    /**
     * Cached result of the last load. Click handlers and onActivityResult read it, and the notice,
     * intro and name edits update it in place.
     */
    private GroupInfoBean mGroupInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting02;
    }

    @Override
    public GroupSettingAP getPresenter() {
        return new GroupSettingAP();
    }

    @Override
    public IGroupSettingACB getIBaseConnect() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so a newer screen's reference is not
        // wiped when an older one is destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mInstance = this;
        // Hidden until getGroupInfoSuccess knows the member count.
        mAllUser.setVisibility(View.GONE);
        groupId = getIntent().getStringExtra(GROUP_ID);
        // A missing id is only logged; the load below still runs with the empty or null value.
        if (TextUtils.isEmpty(groupId)) {
            KLog.e("===ERROR:请传入群id");
        }
        mPresenter.initGroupInfo(groupId);

        // Five columns. Nested scrolling is off so the grid does not run its own nested scroll
        // inside a scrolling parent.
        GridLayoutManager gm = new GridLayoutManager(this, 5);
        mGroupUserRV.setLayoutManager(gm);
        mGroupUserRV.setNestedScrollingEnabled(false);
        // The adapter is built here but only attached to the RecyclerView once group data arrives.
        mGroupUserAdapter = new GroupUserAdapter(this, this);

    }

    @OnClick({R.id.prt_intro, R.id.prt_group_notice, R.id.iv_more_users, R.id.prt_group_name,
            R.id.prt_group_info, R.id.prt_group_manager, R.id.ctv_chat_top, R.id.ctv_no_disturb,
            R.id.prt_clear, R.id.prt_complain, R.id.prt_leave_group})
    public void onClick(View v) throws NullPointerException {
        // One handler serves every bound view, chosen by view id.
        switch (v.getId()) {
            case R.id.prt_intro://群介绍
                // Type 101 selects the intro in toUpdateGroupInfoActivity and 100 selects the
                // notice. Request codes 102 and 101 route their results.
                toUpdateGroupInfoActivity(101, REQUEST_UPDATE_INTRO);
                break;
            case R.id.prt_group_notice://群公告
                toUpdateGroupInfoActivity(100, REQUEST_UPDATE_NOTICE);
                break;
            case R.id.iv_more_users://群全体成员
                Intent manger = new Intent(this, GroupUserActivity.class);
                manger.putExtra(GROUP_ID, groupId);
                manger.putExtra("IS_GROUP_USER", true);
                // The owner flag is taken from the manager row's visibility, which
                // getGroupInfoSuccess sets only for the owner.
                manger.putExtra("IS_GROUP_OWNER", mGroupManagerPRT.getVisibility()== View.VISIBLE);
                manger.putParcelableArrayListExtra("GROUP_USERS", mGroupUserAdapter.getTotalUsers());
                startActivityForResult(new Intent(manger), REQUEST_GROUP_ALL_USER);
                break;
            case R.id.prt_group_name://群名称设置
                // Taps before the group has loaded are ignored, because the current name comes
                // from the cached bean.
                if (mGroupInfoBean != null) {
                    Intent changeName = new Intent(this, UpdateGroupNameActivity.class);
                    changeName.putExtra(GROUP_ID, groupId);
                    changeName.putExtra("GROUP_NAME", mGroupInfoBean.getGroupName());
                    startActivityForResult(changeName, REQUEST_UPDATE_GROUP_NAME);
                }
                break;
            case R.id.prt_group_info://群信息
                Intent groupInfo = new Intent(this, GroupDetailActivity.class).putExtra(GROUP_ID, groupId);
                startActivityForResult(groupInfo, REQUEST_TO_GROUP_INFO);
                break;
            case R.id.prt_group_manager://群管理
                Intent manager = new Intent(this, GroupManagerActivity.class).putExtra("GROUP_USERS", mGroupUserAdapter.getTotalUsers())
                        .putExtra(GROUP_ID, groupId);
                startActivityForResult(manager, REQUEST_GROUP_MANAGER);
                break;
            case R.id.ctv_chat_top://置顶聊天
                topToggle();
                break;
            case R.id.ctv_no_disturb://消息免打扰
                disturbToggle();

                break;
            case R.id.prt_clear://清空聊天记录
                // mGroupInfoBean is passed as is, so it may still be null if the load has not
                // finished.
                mPresenter.clearMessageRecord(groupId, mGroupInfoBean);
                break;
            case R.id.prt_complain://投诉
                JumpActivityUtil.JumpToMessageAppeal(this, groupId, 2);
                break;
            case R.id.prt_leave_group://离开此群
                // The leave request sends the group's userid list, so it needs the loaded bean;
                // before that the tap does nothing.
                if (mGroupInfoBean != null) {
                    mPresenter.exitGroup(groupId,mGroupInfoBean.getUserid());
                }
                break;

        }
    }

    private void topToggle() {
        // The presenter receives the checkbox view itself along with the group id.
        mPresenter.topToggle(groupId, mTopSetting);
    }

    private void disturbToggle() {
        mPresenter.disturbToggle(groupId, mDisturbSetting);
    }

    /**
     * 添加用户到数据库
     */
    private void saveUser(EaseUser easeUser) {
        UserDao dao = new UserDao(this);
        dao.saveContact(easeUser);

    }


    @Override
    public void getGroupInfoSuccess(GroupInfoBean bean) {
        // The current user's id matched against each id of the comma-separated userid list. This
        // sets the adapter's manager mode here and gates notice and intro editing in
        // toUpdateGroupInfoActivity.
        boolean isManager = ("," + bean.getUserid() + ",").contains("," + SharedPreferencesUtils.getUserInfo().getId() + ",");

        mGroupUserAdapter.setOpenHolding(true);
        mGroupUserAdapter.setManager(isManager);

        // The bean is cached before the views are filled, and later edits patch this same object.
        this.mGroupInfoBean = bean;

        // Attaching only now keeps the grid empty until data exists; each reload attaches the same
        // adapter again.
        mGroupUserRV.setAdapter(mGroupUserAdapter);

        // 当前用户排在首位即为群主
        boolean isManagerPrt = (bean.getUserid() + ",").startsWith(SharedPreferencesUtils.getUserInfo().getId() + ",");

        // 设置群聊管理
        if (isManagerPrt) {
            // Owner means the current id is the first entry. With userid "7,12,30", id 7 gives
            // "7,12,30," starting with "7,", so the row is shown. Id 12 is a manager but the row
            // stays hidden. The trailing comma stops id 70 from matching "7,".
            mGroupManagerPRT.setVisibility(View.VISIBLE);
        } else {
            mGroupManagerPRT.setVisibility(View.GONE);
        }

        // 设置更多人员可见
        if (bean.getMemberSize() > 43) {
            // The more-users icon shows only above 43 members; exactly 43 keeps it hidden.
            mAllUser.setVisibility(View.VISIBLE);
        } else {
            mAllUser.setVisibility(View.GONE);
        }

        //显示群整体信息
        mGroupUserAdapter.setmData(bean.getGroupMember());
        mGroupNoticeTV.setText(bean.getGroupNotice());
        mGroupIntroTV.setText(bean.getGroupIntro());
        mGroupNamePRT.setRightContent(bean.getGroupName());
        // Only the value 1 counts as on for both toggles; any other value leaves them unchecked.
        boolean isChecked = bean.getIsGroupTop() == 1;
        mTopSetting.setChecked(isChecked);
        mDisturbSetting.setChecked(bean.getIsDisturb() == 1);

    }

    @Override
    public void onDeleteGroupUserSuccess(ArrayList<GroupUserBean> deleteUsers) {

    }

    @Override
    public void onAddUsersClick(ArrayList<GroupUserBean> list) {
        // The picker is set up through a GroupIntentBean passed as SETTING_BEAN, and its result
        // comes back under REQUEST_ADD_GROUP_USERS.
        Intent picks = new Intent(this, GroupUserPickActivity.class);
        GroupIntentBean builder = new GroupIntentBean();
        builder.setTitleName("添加成员");
        builder.setShowChoiceFans(true);        //设置成能选择粉丝
        builder.setType(4);
        builder.setGroupId(groupId);
        picks.putExtra("SETTING_BEAN", builder);

        //传入已有成员列表

        if (!ListUtil.isEmpty(list)) {
            ArrayList<EaseUser> enableList = new ArrayList<>(list.size());
            for (GroupUserBean bean : list) {
                // Each existing member becomes an EaseUser keyed by its numeric id as a string. If
                // list is null or empty, no ENABLE_USERS extra is added.
                EaseUser user = new EaseUser(String.valueOf(bean.getId()));
                enableList.add(user);
                picks.putParcelableArrayListExtra("ENABLE_USERS", enableList);
            }
        }

        startActivityForResult(picks, REQUEST_ADD_GROUP_USERS);
    }

    @Override
    public void onRemoveUsersClick(ArrayList<GroupUserBean> list) {
        // The member list and group id go to the delete screen, whose removed names come back
        // under REQUEST_DELETE_USER.
        Intent deleteIntent = new Intent(this, DeleteGroupUserActivity.class);
        deleteIntent.putParcelableArrayListExtra(DeleteGroupUserActivity.GROUP_USER, list);
        deleteIntent.putExtra(DeleteGroupUserActivity.GROUP_ID, groupId);
        startActivityForResult(deleteIntent, REQUEST_DELETE_USER);
    }


    /**
     * type picks the content to edit and requestCode routes the result. Nothing opens before the
     * group has loaded or for a user whose id is not in the userid list; for example, id 5 with
     * list "7,12" builds ",7,12," and does not contain ",5,".
     */
    private void toUpdateGroupInfoActivity(int type, int requestCode) {
        if (mGroupInfoBean != null) {
            boolean isManager = ("," + mGroupInfoBean.getUserid() + ",").contains("," + SharedPreferencesUtils.getUserInfo().getId() + ",");
            if (isManager) {
                String pageContent;
                String lastTime;
                switch (type) {
                    case 100: //群公告
                        pageContent = mGroupInfoBean.getGroupNotice();
                        lastTime = mGroupInfoBean.getNoticeLastTime();
                        break;
                    case 101: //群介绍
                        pageContent = mGroupInfoBean.getGroupIntro();
                        lastTime = mGroupInfoBean.getIntroLastTime();
                        break;
                    default:
                        // Any type other than 100 or 101 returns without opening a screen.
                        return; //不满足条件，直接结束方法
                }

                // The edit screen gets the current text and its last-edit time, plus the group id,
                // name and image.
                UpdateGroupInfoBean createBaseBean = UpdateGroupInfoBean.Factory.createBaseBean(type, mGroupInfoBean.getGroupId(),
                        pageContent, mGroupInfoBean.getGroupName(), lastTime, mGroupInfoBean.getGroupImg());
                startActivityForResult(new Intent(this, GroupInfoActivity.class).putExtra("UPDATE_GROUP_BEAN",
                        createBaseBean), requestCode);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the cached bean and the views stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPDATE_NOTICE:
                    String notice = data.getStringExtra("RETURN_CONTENT");
                    // The bean is non-null here, since the notice screen opens only after a load.
                    // The bean and the text view are patched locally with no reload.
                    mGroupInfoBean.setGroupNotice(notice);
                    String noticeTime = data.getStringExtra("RETURN_TIME");
                    mGroupInfoBean.setNoticeLastTime(noticeTime);
                    mGroupNoticeTV.setText(notice);
                    break;
                case REQUEST_UPDATE_INTRO:
                    String intro = data.getStringExtra("RETURN_CONTENT");
                    String introTime = data.getStringExtra("RETURN_TIME");
                    mGroupInfoBean.setIntroLastTime(introTime);
                    mGroupInfoBean.setGroupIntro(intro);
                    mGroupIntroTV.setText(intro);
                    break;
                case REQUEST_UPDATE_GROUP_NAME:
                    String groupName = data.getStringExtra("NEW_GROUP_NAME");
                    // The name is updated in the cached bean and on the row, so later name edits
                    // start from the new value.
                    mGroupInfoBean.setGroupName(groupName);
                    mGroupNamePRT.setRightContent(groupName);

                    break;
                case REQUEST_DELETE_USER: {
                    // The removed names are sent as a group message using the group's image and
                    // name, then the group is reloaded so the member grid reflects the deletion.
                    String userName = data.getStringExtra(DeleteGroupUserActivity.RETURN_USERS);
                    mPresenter.sendRemoveGroupUserMessage(groupId, mGroupInfoBean.getGroupImg(), userName, mGroupInfoBean.getGroupName());
                    mPresenter.initGroupInfo(groupId);
                    break;
                }
                case REQUEST_ADD_GROUP_USERS: {

                    // The add screen returns its message text under RETURN_CONTENT, which is sent
                    // to the group before the reload.
                    String message = data.getStringExtra("RETURN_CONTENT");
                    mPresenter.sendAddGroupUserMessage(groupId, mGroupInfoBean.getGroupImg(), message, mGroupInfoBean.getGroupName());
                    mPresenter.initGroupInfo(groupId);
                    break;
                }
                case REQUEST_GROUP_MANAGER:
                    // Changes made on the manager screen are not passed back, so a full reload
                    // picks them up.
                    mPresenter.initGroupInfo(groupId);

                    break;
                // Both screens may report removed members. A removal message is sent only when
                // that extra is present and the bean has loaded, while the reload always runs.
                case REQUEST_TO_GROUP_INFO:
                case REQUEST_GROUP_ALL_USER:
                    if (data.hasExtra(DeleteGroupUserActivity.RETURN_USERS) && mGroupInfoBean != null) {
                        String userName1 = data.getStringExtra(DeleteGroupUserActivity.RETURN_USERS);
                        mPresenter.sendRemoveGroupUserMessage(groupId, mGroupInfoBean.getGroupImg(), userName1, mGroupInfoBean.getGroupName());


                    }
                    mPresenter.initGroupInfo(groupId);
                    break;

            }
        }
    }

}
