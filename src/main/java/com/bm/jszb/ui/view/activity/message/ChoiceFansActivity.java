/*
 * Shows a paged, pull-to-refresh list of fans fetched from the server, lets the user pick some,
 * and returns the picks to the caller. onBindView optionally seeds the adapter with already chosen
 * fans and with entries to disable, then starts an automatic refresh. Refresh and load-more both
 * route into loadData, which checks the token, requests one page and either replaces or appends
 * the adapter's data depending on the page number. The right title button sends back the adapter's
 * current choice list under NEW_CHOICE_FANS and closes.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ChoiceFansAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.FriendRelationBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：选择粉丝
 */
public class ChoiceFansActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    public static final String NEW_CHOICE_FANS = "NEW_CHOICE_FANS"; // 返回所选粉丝的键名
    public static final String ALREADY_CHOICE_FANS = "ALREADY_CHOICE_FANS"; // 已经选择的粉丝
    public static final String ENABLE_FALSE_DATA = "ENABLE_FALSE_DATA"; // 设置无效数据

    @BindView(R.id.lv_fans)
    PullToRefreshListView mFansLV;

    private ChoiceFansAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_fans;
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
        mAdapter = new ChoiceFansAdapter();
        mFansLV.setAdapter(mAdapter);
        Intent intent = getIntent();
        // Both extras are optional and are applied before autoRefresh is started, so the
        // preselection and disabled entries are set on the adapter ahead of any page.
        if (intent.hasExtra(ALREADY_CHOICE_FANS)) {
            List<FriendRelationBean> list = intent.getParcelableArrayListExtra(ALREADY_CHOICE_FANS);
            mAdapter.initInitialChoice(list);
        }
        if (intent.hasExtra(ENABLE_FALSE_DATA)) {
            List<EaseUser> enableFalseList = intent.getParcelableArrayListExtra(ENABLE_FALSE_DATA);
            mAdapter.setEnableFalseList(enableFalseList);
        }
        mFansLV.setOnRefreshListener(this);
        // Starts a refresh from code instead of calling loadData directly, so the first load goes
        // through the same listener path as a manual pull.
        mFansLV.getmRefreshView().autoRefresh();
    }

    // 数据加载
    private void loadData(final int pageNumber, final int pageSize) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().
                        getFansExceptFriends(token, pageNumber, pageSize).
                        enqueue(new NetCallBack<BaseBean<List<FriendRelationBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<FriendRelationBean>>> call, Response<BaseBean<List<FriendRelationBean>>> response, BaseBean<List<FriendRelationBean>> object) {
                                // Page 1 means a refresh, so the list is replaced and the refresh
                                // indicator stopped. Any other page, say 3, is appended and the
                                // load-more indicator stopped.
                                if (pageNumber == 1) {
                                    mAdapter.setData(object.getData());
                                    mFansLV.getmRefreshView().finishRefresh();
                                } else {
                                    mAdapter.addData(object.getData());
                                    mFansLV.getmRefreshView().finishLoadmore();
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                // An empty result and a failure each end the list's loading state
                                // through their own widget call, after the base callback's
                                // handling.
                                mFansLV.finishByListEmpty();
                            }

                            @Override
                            public void onFailure(Call<BaseBean<List<FriendRelationBean>>> call, Throwable t) {
                                super.onFailure(call, t);
                                mFansLV.finishByError();
                            }
                        });
            }
        };
    }


    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        ArrayList<FriendRelationBean> list = mAdapter.getChoiceList();
        // If the adapter returns null no result is set, so the caller gets the default cancelled
        // result, yet the page still closes.
        if (list != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(NEW_CHOICE_FANS, list);
            setResult(RESULT_OK, intent);
        }
        back();
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        // Refresh and load-more differ only in the page number the widget passes; loadData uses it
        // to choose replace or append.
        loadData(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageNumber, pageSize);
    }
}
