/*
 * Shows the user's offline matches in a vertical list inside MineMatchActivity and pages them from
 * the server. onBindView sets up the list and starts an automatic refresh. The pull-to-refresh
 * widget then calls onRefresh or onLoadMore, and both fetch a page through CheckTokenUtil and
 * RestClient. Page 1 replaces the data and later pages append to it. The fragment also registers
 * itself through setUpView for the widget's view callbacks: the refresh click restarts loading,
 * and the extra-function click opens CompetitionActivity.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.MyOffLineMatchAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.sport.MyOfflineMatchBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.CompetitionActivity;
import com.bm.jszb.ui.view.activity.mine.MineMatchActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyOfflineMatchFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    /**
     * Starts the same automatic refresh that onBindView starts.
     */
    @Override
    public void onRefreshViewClick(View bindView) {
        mPullToRefreshView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {
        // Opens CompetitionActivity with the int extra SHOW_INDEX set to 1.
        Intent intent = new Intent(getContext(), CompetitionActivity.class);
        intent.putExtra("SHOW_INDEX", 1);
        startActivity(intent);
    }


    @BindView(R.id.rv_match)
    PullToRefreshRecycleView mPullToRefreshView;
    private MyOffLineMatchAdapter offLineMatchAdapter;
    LinearLayout llBottomDelete;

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
        // The host must be MineMatchActivity, or this cast throws ClassCastException.
        llBottomDelete = ((MineMatchActivity) getActivity()).getLlBottomDelete();
        offLineMatchAdapter = new MyOffLineMatchAdapter();
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mPullToRefreshView.getRefreshView().setLayoutManager(manager1);
        mPullToRefreshView.getRefreshView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mPullToRefreshView.setAdapter(offLineMatchAdapter);
        // The refresh listener is registered before the automatic refresh is started.
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.getmRefreshView().autoRefresh();
        // Registers this fragment for the refresh-view and extra-function clicks handled above.
        mPullToRefreshView.setUpView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_offline_match;
    }

    /**
     * Page 1 replaces the adapter data, finishes the refresh and also calls loadByNet on the pull
     * view; any other page appends and finishes load-more. Unlike the offline loader in
     * MineMatchFragment, this one adds no listEmpty handling.
     */
    private void loadOffLineMatchData(final int pageNumber, int pageSize, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(MyOfflineMatchFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // This API takes the page size before the page number, and the request is sent
                // only from onCheckSuccess with the token it supplies.
                RestClient.api().getMyOffLineMatch(token, pageSize, pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<MyOfflineMatchBean>>>((Dialog) null, mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<MyOfflineMatchBean>>> call, Response<BaseBean<List<MyOfflineMatchBean>>> response, BaseBean<List<MyOfflineMatchBean>> bean) {
                        if (pageNumber == 1) {
                            offLineMatchAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                            mPullToRefreshView.loadByNet(true, false);
                        } else {
                            offLineMatchAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }


    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadOffLineMatchData(pageNumber, pageSize, refreshLayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadOffLineMatchData(pageNumber, pageSize, refreshLayout);
    }

}
