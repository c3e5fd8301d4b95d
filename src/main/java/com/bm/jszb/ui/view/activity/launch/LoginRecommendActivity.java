/*
 * Shows recommended users after login and lets the user follow them all or skip. onBindView
 * fetches one page of PAGE_SIZE users into the adapter. The follow-all button reads the adapter's
 * current list, gathers every id and sends one batch request, closing the screen on success. The
 * title-bar skip closes the screen without any request.
 */
package com.bm.jszb.ui.view.activity.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.RecordFriendAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首次登录后的推荐关注：逐个关注或一键关注推荐的用户，也可跳过
 */
public class LoginRecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only page 1 is ever requested, so follow-all covers just what that page returned.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 批量关注接口的type：关注
     */
    private static final int TYPE_FOLLOW = 1;

    private RecordFriendAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_recommend;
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
        mAdapter = new RecordFriendAdapter(this);
        ((ListView) findViewById(R.id.lv_recommend)).setAdapter(mAdapter);
        findViewById(R.id.btn_follow_all).setOnClickListener(this);
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // Arguments are the page size (20) and the page number (1).
                RestClient.api().getRecommendFriend(token, PAGE_SIZE, 1).enqueue(new NetCallBack<BaseBean<List<RecordFriendBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<RecordFriendBean>>> call, Response<BaseBean<List<RecordFriendBean>>> response, BaseBean<List<RecordFriendBean>> bean) {
                        mAdapter.setData(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(LoginRecommendActivity.this)));
            }
        };
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // 跳过
        back();
    }

    @Override
    public void onClick(View v) {
        // btn_follow_all is the only view given this listener, so there is no switch on the view
        // id.
        final List<RecordFriendBean> list = mAdapter.getmData();
        // With a null or empty list there is nothing to follow, so the screen just closes.
        if (ListUtil.isEmpty(list)) {
            back();
            return;
        }
        // The ids are gathered before the token check and held final for the callback. Example:
        // users with ids 7, 12 and 30 give {7, 12, 30}.
        final int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getId();
        }
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().batchAddFriend(ids, token, TYPE_FOLLOW).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        ToastUtils.show(bean.getResult());
                        // Closes only on success; after a failed request the user stays on the
                        // list.
                        back();
                    }
                }.setLoadingDialog(new ProcessDialog(LoginRecommendActivity.this)));
            }
        };
    }
}
