/*
 * Lists the groups the signed-in user owns and handles a tap in one of two ways, chosen by the
 * SOURCE intent extra. onBindView sets up the RecyclerView, divider and adapter, then initGroups
 * checks the token and asks the server for the user's groups. On success the list fills the
 * adapter and is also cached in the local database. A tap either opens that group's chat, or, for
 * SOURCE_SHARE_TO_CHAT, returns the chosen group to the caller as the activity result under
 * CHOICE_GROUP.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.GroupsChatAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OwnerGroupsBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.util.GroupDBCacheUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.NormalItemDecoration;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GroupsChatActivity extends BaseActivity {

    public static final String SOURCE = "SOURCE";
    public static final String CHOICE_GROUP = "CHOICE_GROUP";

    public static final String SOURCE_CONTACT = "CONTACT";
    public static final String SOURCE_SHARE_TO_CHAT = "SHARE_CHAT";

    @BindView(R.id.rc_view)
    RecyclerView mGroupsChatRV;
    private GroupsChatAdapter mAdapter;

    /**
     * Set once in onBindView and read on every tap by onItemClick to pick the tap behavior.
     */
    private String source;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groups_chat;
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
        source =  getIntent().getStringExtra(SOURCE);
        // An absent or empty extra falls back to SOURCE_CONTACT, so source is never null when
        // onItemClick switches on it; a switch on a null String would throw.
        if(TextUtils.isEmpty(source)){
            source = SOURCE_CONTACT;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new GroupsChatAdapter();
        mGroupsChatRV.setLayoutManager(manager);
        mGroupsChatRV.addItemDecoration(new NormalItemDecoration(this, 1)
        .setDrawable(ContextCompat.getDrawable(this, R.drawable.layer_list_main_marge_divider)));
        mGroupsChatRV.setAdapter(mAdapter);
        mAdapter.setOnRecycleItemClickListener(new BaseRecycleAdapter.OnRecycleItemClickListener<OwnerGroupsBean>() {
            @Override
            public void onRecycleItemClick(BaseRecycleAdapter adapter, int position, OwnerGroupsBean bean) {
                onItemClick(adapter,position,bean);
            }
        });
        // Runs after the adapter is created and attached, because the success callback writes
        // straight into mAdapter.
        initGroups();
    }

    private void initGroups(){
        new CheckTokenUtil(this){
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getOwnerGroups(token).enqueue(new NetCallBack<BaseBean<List<OwnerGroupsBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OwnerGroupsBean>>> call, Response<BaseBean<List<OwnerGroupsBean>>> response, BaseBean<List<OwnerGroupsBean>> bean) {
                        // The same list is shown and then saved to the database cache, so the
                        // cache is refreshed only when the request succeeds.
                        mAdapter.setmData(bean.getData());
                        GroupDBCacheUtil.saveOwnerGroupInfoToDB(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(GroupsChatActivity.this)));
            }
        };
    }

    private void onItemClick(BaseRecycleAdapter adapter, int position, OwnerGroupsBean
            bean){
        // Any source other than the two known values takes the default branch, which opens the
        // group chat just like SOURCE_CONTACT.
        switch (source){
            case SOURCE_CONTACT:
                JumpActivityUtil.JumpToChatActivityByGroup(this,bean.getGroupId(),true);
                break;
            case SOURCE_SHARE_TO_CHAT:
                returnClickData(bean);
                break;
            default:
                JumpActivityUtil.JumpToChatActivityByGroup(this,bean.getGroupId(),true);
                break;
        }
    }

    private void returnClickData(OwnerGroupsBean bean){
        Intent intent = new Intent();
        // The caller reads the tapped OwnerGroupsBean back from the result intent under
        // CHOICE_GROUP.
        intent.putExtra(CHOICE_GROUP, bean);
        // RESULT_OK and the data are set before back() so the result is already in place when the
        // screen closes.
        setResult(RESULT_OK, intent);
        back();
    }

}
