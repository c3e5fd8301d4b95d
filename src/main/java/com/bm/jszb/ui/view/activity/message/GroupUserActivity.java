/*
 * Shows a group's members in a five-column grid and handles the adapter's add and remove callbacks
 * by opening the member picker or the delete screen. onBindView reads the member flag, the owner
 * flag, the group ID and the member list from the Intent, sets up the adapter from them, and then
 * hands it the list. groupId is kept in a field because both callbacks pass it on. Both child
 * screens are started for a result, and any RESULT_OK is passed straight back to this screen's
 * caller before it closes.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.GroupUserAdapter;
import com.bm.jszb.bean.GroupIntentBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.listeners.OnGroupUsersExtendFunctionClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.ListUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员
 */
public class GroupUserActivity extends BaseActivity implements OnGroupUsersExtendFunctionClickListener {
    @BindView(R.id.rv_group_user)
    RecyclerView mGroupUserRV;
    /**
     * Request codes for the two child screens; onActivityResult never compares them and reacts to
     * any OK result.
     */
    public static final int REQUEST_ADD_GROUP_USERS = 0x65;
    public static final int REQUEST_DELETE_USER = 0x64;
    public static final String IS_GROUP_USER = "IS_GROUP_USER";
    public static final String IS_GROUP_OWNER = "IS_GROUP_OWNER";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_USERS = "GROUP_USERS";
    private String groupId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_user;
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
        boolean isGroupUser = getIntent().getBooleanExtra(IS_GROUP_USER, false);
        boolean isGroupManager = getIntent().getBooleanExtra(IS_GROUP_OWNER, false);
        groupId = getIntent().getStringExtra(GROUP_ID);

        GroupUserAdapter mAdapter = new GroupUserAdapter(this, this);
        // Both flags start false and are only switched on below, so missing extras leave both
        // features off.
        mAdapter.setManager(false);
        mAdapter.setOpenHolding(false);
        List<GroupUserBean> list = getIntent().getParcelableArrayListExtra(GROUP_USERS);
        // maxShow is the member count, e.g. 12 for twelve members, and 0 when the list extra is
        // missing.
        mAdapter.setMaxShow(list == null ? 0 : list.size());
        if (isGroupUser){
            mAdapter.setOpenHolding(true);//如果是成员, 将開放按钮显示出来
        }

        if (isGroupManager){
            mAdapter.setManager(true);
        }

        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mGroupUserRV.setLayoutManager(manager);
        mGroupUserRV.setNestedScrollingEnabled(false);
        mGroupUserRV.setAdapter(mAdapter);
        // The list goes in last, after the flags and the layout manager are set; it is null when
        // the extra is absent.
        mAdapter.setmData(list);
    }

    @Override
    public void onAddUsersClick(ArrayList<GroupUserBean> list) {
        Intent intent = new Intent(GroupUserActivity.this, GroupUserPickActivity.class);
        GroupIntentBean intentBean = new GroupIntentBean();
        intentBean.setTitleName("添加成员");
        intentBean.setShowChoiceFans(true);
        intentBean.setType(GroupUserPickActivity.FUNCTION_ADD_USER_TO_GROUP);
        intentBean.setGroupId(groupId);
        intent.putExtra(GroupUserPickActivity.SETTING_BEAN, intentBean);
        if (!ListUtil.isEmpty(list)) {
            ArrayList<EaseUser> userList = new ArrayList<>(list.size());
            for (GroupUserBean bean : list) {
                // Each member becomes an EaseUser holding only its numeric ID as text.
                EaseUser user = new EaseUser(String.valueOf(bean.getId()));
                userList.add(user);
                // The extra is put again on every pass with the same list object, so the final
                // value is the whole list; a null or empty member list adds no extra at all.
                intent.putParcelableArrayListExtra(GroupUserPickActivity.ENABLE_USERS, userList);
            }
        }
        startActivityForResult(intent, REQUEST_ADD_GROUP_USERS);
    }

    @Override
    public void onRemoveUsersClick(ArrayList<GroupUserBean> list) {
        // The delete screen receives the full current member list along with the group ID.
        Intent intent = new Intent(this, DeleteGroupUserActivity.class);
        intent.putParcelableArrayListExtra(DeleteGroupUserActivity.GROUP_USER, list);
        intent.putExtra(DeleteGroupUserActivity.GROUP_ID, groupId);
        startActivityForResult(intent, REQUEST_DELETE_USER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from either child is forwarded with its data Intent and this screen closes;
        // any other result leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            back();
        }
    }
}
