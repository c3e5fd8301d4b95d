/*
 * Fragment for the show-circle screen. It binds a pull-to-refresh list view and supplies a
 * ShowCircleFP presenter, with itself as the view connection. onBindView registers this fragment
 * as refresh listener, then runs initLocalData, which builds a list of eleven empty ShowCircleBean
 * objects in a local variable. The refresh and load-more callbacks request nothing; they only
 * close the header or footer after a delay.
 */
package com.bm.jszb.ui.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ShowCircleAdapter;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IShowCircleFCB;
import com.bm.jszb.ui.presenter.ShowCircleFP;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀圈
 */

public class ShowCircleFragment extends BaseFragment<IShowCircleFCB, ShowCircleFP> implements IShowCircleFCB, PullToRefreshBase.OnRefreshListener {


    @BindView(R.id.pull_refresh)
    PullToRefreshListView mPullToRefreshView;
    private ShowCircleAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_circle;
    }

    @Override
    public ShowCircleFP getPresenter() {
        // Each call builds a new presenter instance.
        return new ShowCircleFP();
    }

    @Override
    public IShowCircleFCB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mPullToRefreshView.setOnRefreshListener(this);
        initLocalData();
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // The int argument is a delay in milliseconds, so the header closes 3000 ms after the
        // pull; load-more works the same way for the footer.
        refreshlayout.finishRefresh(3000);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore(3000);
    }

    private void initLocalData() {
        List<ShowCircleBean> mList = new ArrayList<>();
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
        mList.add(new ShowCircleBean());
    }
}
