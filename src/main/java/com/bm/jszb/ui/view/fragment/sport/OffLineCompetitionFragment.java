/*
 * Lists offline competitions in a paged pull-to-refresh list and opens OffLineActivity for a
 * tapped item. onBindView wires the adapter, item clicks, refresh and empty-view callbacks, starts
 * a refresh, then styles the list. Refresh and load-more both route to initData, which checks the
 * token and requests the page. Page 1 replaces the adapter data and later pages append. An empty
 * result, a network failure or a failed token check each end the widget's loading state through
 * finishByListEmpty or finishByError.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.BaseCompetitionAdapter;
import com.bm.jszb.adapter.sport.OffLineAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.sport.OffLineBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.OffLineActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OffLineCompetitionFragment extends BaseFragment implements BaseCompetitionAdapter.OnItemClickListener<OffLineBean>,
        PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    @BindView(R.id.ptf_refresh)
    PullToRefreshListView mRefreshView;

    private OffLineAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;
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
        mAdapter = new OffLineAdapter();
        mRefreshView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.getmRefreshView().autoRefresh();
        mRefreshView.setUpView(this);
        initListView(mRefreshView.getRefreshView());
    }

    /**
     * Removing the divider drawable but keeping a 10dp height leaves plain 10dp gaps between
     * items. The list gets 9dp top and bottom padding and main_margin at the sides, and
     * clipToPadding false lets items scroll through that padding instead of being cut off at it.
     */
    private void initListView(ListView mListView) {
        mListView.setDivider(null);
        mListView.setDividerHeight(DensityUtils.dip2px(getActivity(), 10));
        int padding = DensityUtils.dip2px(getActivity(), 9);
        mListView.setPadding(getResources().getDimensionPixelSize(R.dimen.main_margin), padding, getResources().getDimensionPixelSize(R.dimen.main_margin), padding);
        // 0xffffff has a zero alpha byte, so as ARGB this background is fully transparent.
        mListView.setBackgroundColor(0xffffff);
        mListView.setClipChildren(false);
        mListView.setClipToPadding(false);
    }

    @Override
    public void onItemClick(BaseCompetitionAdapter adapter, OffLineBean bean, int position) {
        // The target screen receives the match id under the extra key "ID".
        startActivity(new Intent(getContext(), OffLineActivity.class).putExtra("ID", bean.getOfflinematchid()));
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        initData(pageNumber, pageSize, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        initData(pageNumber, pageSize, refreshLayout);
    }

    private void initData(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // This endpoint takes pageNumber before pageSize.
                RestClient.api().getOffLineList(token, pageNumber, pageSize).enqueue(new NetCallBack<BaseBean<List<OffLineBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OffLineBean>>> call, Response<BaseBean<List<OffLineBean>>> response, BaseBean<List<OffLineBean>> bean) {
                        if (pageNumber == 1) {
                            mAdapter.setData(bean.getData());
                            refreshLayout.finishRefresh();
                            mRefreshView.loadByNet(true, false);
                        } else {
                            mAdapter.addData(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mRefreshView.finishByListEmpty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<OffLineBean>>> call, Throwable t) {
                        super.onFailure(call, t);
                        mRefreshView.finishByError();
                    }
                });
            }

            @Override
            public void onCheckFail(BaseActivity activity) {
                super.onCheckFail(activity);
                mRefreshView.finishByError();
            }
        };
    }

    @Override
    public void onRefreshViewClick(View bindView) {
        // A retry tap on the empty or error view runs the same refresh as a pull.
        mRefreshView.getmRefreshView().autoRefresh();

    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {

    }
}
