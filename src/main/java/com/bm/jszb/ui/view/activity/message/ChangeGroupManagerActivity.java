/*
 * Lets the user pick group members from a searchable list and saves them either as group managers
 * or as the new group owner, depending on the TYPE extra. onBindView reads the group id, member
 * list and type from the starting intent, sets the adapter's choice limit and title, and connects
 * the search box to the adapter's filter. The title bar's right button then calls one of two save
 * paths. Each path checks the token, sends one request and, on success, returns a RESULT_OK intent
 * carrying RETURN_CONTENT before closing.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ChoiceGroupUserAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：设置群管理员和群主
 */
public class ChangeGroupManagerActivity extends BaseActivity {

    public static final String RETURN_CONTENT = "RETURN_CONTENT"; // 返回数据的键名
    public static final String TYPE = "TYPE"; // 类型的键名

    public static final int TYPE_CHANGE_MANAGER = 1; // 改变群管理员
    public static final int TYPE_CHANGE_OWNER = 2; // 改变群主

    @BindView(R.id.rv_group_user)
    RecyclerView mGroupUsersRV;
    @BindView(R.id.et_search)
    EditText mSeacherET;

    private ChoiceGroupUserAdapter mAdapter;

    /**
     * Read from the intent in onBindView. Any value other than TYPE_CHANGE_OWNER gets the manager
     * title and a limit of 5, but onRightViewClick only saves for 1 or 2.
     */
    private int type; // 操作类型

    private String groupId; // 群组id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_group_manager;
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
        Intent intent = getIntent();
        // These two extras use literal keys rather than the constants above, so callers must put
        // them under exactly these names.
        groupId = intent.getStringExtra("GROUP_ID");
        List<GroupUserBean> list = intent.getParcelableArrayListExtra("GROUP_USERS");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mGroupUsersRV.setLayoutManager(manager);
        mAdapter = new ChoiceGroupUserAdapter();
        mAdapter.setmData(list);
        // The same list instance is given as both the shown data and the copy, and the search
        // filter below is taken from this adapter.
        mAdapter.setCopyList(list);
        mGroupUsersRV.setAdapter(mAdapter);
        type = getIntent().getIntExtra(TYPE, TYPE_CHANGE_MANAGER);
        if (type == TYPE_CHANGE_OWNER) {
            mAdapter.setMaxChoiceCount(1);
            mTitleBarView.getmCenterTV().setText("变更群主");
        } else {
            mAdapter.setMaxChoiceCount(5);
            mTitleBarView.getmCenterTV().setText("设置副群主");
        }
        EditSearchByChangeObserver observer = new EditSearchByChangeObserver();
        observer.createObserver(mSeacherET, mAdapter.getmFilter());
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        // A type outside the two constants makes this click do nothing beyond the base handling.
        super.onRightViewClick(mRightView);
        // 保存
        if (type == TYPE_CHANGE_MANAGER) changeManager();
        else if (type == TYPE_CHANGE_OWNER) sendGroupOwner();
    }

    // 设置群管理员
    private void changeManager() {
        final List<GroupUserBean> list = mAdapter.getChoiceList();
        // An empty choice only shows a toast; the token check and request start only when at least
        // one member is chosen.
        if (list.size() == 0) ToastUtils.show("请选择成员");
        else new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // ids is final so the success callback can put the same joined string in the
                // result that was sent to the server.
                final String ids = CommonUtils.joinGroupUserIdsByComma(list);
                RestClient.api().
                        setGroupManagers(token, groupId, ids).
                        enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean object) {
                                Intent intent = new Intent();
                                intent.putExtra(RETURN_CONTENT, ids);
                                setResult(RESULT_OK, intent);
                                ToastUtils.show(object.getResult());
                                back();
                            }
                        }.setLoadingDialog(new ProcessDialog(ChangeGroupManagerActivity.this)));
            }
        };
    }

    // 发送群主
    private void sendGroupOwner() {
        final List<GroupUserBean> list = mAdapter.getChoiceList();
        if (list.size() == 0) ToastUtils.show("请选择新群主");
        else new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().
                        setGroupOwner(token, groupId, list.get(0).getId()).
                        enqueue(new NetCallBack<BaseBean>() {
                            @Override
                            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean object) {
                                Intent intent = new Intent();
                                // With the limit of 1 set in onBindView, the first chosen member
                                // is the new owner, and the caller gets that member's nickname
                                // rather than the id sent above.
                                intent.putExtra(RETURN_CONTENT, list.get(0).getNickName());
                                setResult(RESULT_OK, intent);
                                ToastUtils.show(object.getResult());
                                back();
                            }
                        }.setLoadingDialog(new ProcessDialog(ChangeGroupManagerActivity.this)));
            }
        };
    }
}
