/*
 * Loads every member of the group named by the GROUP_ID extra and lets the user tap one to return
 * that member's nickname. onBindView attaches the adapter and click listener, then calls loadData
 * once, with no paging or refresh. The click handler reads the tapped GroupUserBean and finishes
 * with RESULT_OK only when its nickname is non-empty.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ChoiceGroupUserByInsertAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：选择群用户
 */
public class ChoiceGroupUserActivity extends BaseActivity {

    /**
     * Despite the key text, the value stored under it is the member's nickname.
     */
    public static final String RETURN_NICK_NAME = "username"; // 返回昵称的键名
    public static final String GROUP_ID = "GROUP_ID"; // 群id的键名

    @BindView(R.id.lv_group_user)
    ListView mGroupUser;

    private ChoiceGroupUserByInsertAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_group_user;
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
        mAdapter = new ChoiceGroupUserByInsertAdapter();
        mGroupUser.setAdapter(mAdapter);
        mGroupUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String nickName = ((GroupUserBean) mAdapter.getItem(position)).getNickName();
                // Tapping a member with an empty or null nickname does nothing and leaves the page
                // open.
                if (!TextUtils.isEmpty(nickName)) {
                    Intent intent = new Intent();
                    intent.putExtra(ChoiceGroupUserActivity.RETURN_NICK_NAME, nickName);
                    ChoiceGroupUserActivity.this.setResult(RESULT_OK, intent);
                    ChoiceGroupUserActivity.this.back();
                }
            }
        });
        loadData(getIntent().getStringExtra(GROUP_ID));
    }

    // 数据加载
    private void loadData(final String groupId) {
        // The request is sent only from onCheckSuccess, with the token it supplies, and a
        // ProcessDialog is attached as its loading dialog. The group id may be null if the extra
        // was absent.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().
                        getAllGroupUser(groupId, token).
                        enqueue(new NetCallBack<BaseBean<List<GroupUserBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<GroupUserBean>>> call, Response<BaseBean<List<GroupUserBean>>> response, BaseBean<List<GroupUserBean>> object) {
                                // The whole member list replaces the adapter's data in one step.
                                mAdapter.setData(object.getData());
                            }
                        }.setLoadingDialog(new ProcessDialog(ChoiceGroupUserActivity.this)));
            }
        };
    }

}
