/*
 * Search screen for groups that reuses the IHotGroupACB callbacks and HotGroupAdapter of the hot
 * group list but gets its presenter from HotGroupSearchPresenter. onBindView retitles the header,
 * hands the search box and this activity to the presenter, and connects the refresh listener and
 * an empty or no-network view. Only then does it install the adapter. Unlike the plain list, no
 * refresh starts on its own here. Refresh results replace the list, and load-more results are
 * appended.
 */
package com.bm.jszb.ui.view.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.HotGroupAdapter;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.ui.connectp2v.IHotGroupACB;
import com.bm.jszb.ui.presenter.HotGroupSearchPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;

import java.util.List;

/**
 * Function：热门群搜索
 */

public class HotGroupSearchActivity extends BaseActivity<IHotGroupACB, HotGroupSearchPresenter> implements IHotGroupACB {

    @BindView(R.id.ptf_refresh)
    PullToRefreshListView mRefreshView;

    @BindView(R.id.et_search)
    EditText mSearchET;

    private HotGroupAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group;
    }

    @Override
    public HotGroupSearchPresenter getPresenter() {
        return new HotGroupSearchPresenter();
    }

    @Override
    public IHotGroupACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        resetHeader();

        // The presenter receives both the EditText and this activity, so it can read the typed
        // query and report results through the IHotGroupACB callbacks.
        mPresenter.initEditText(mSearchET, this);
        mRefreshView.setOnRefreshListener(mPresenter.getRefreshListener());

        mRefreshView.setUpView(mPresenter.getOnNetConnectEmptyRefreshView());

        // The adapter is created last, so onRefreshSuccess would fail on a null adapter if results
        // arrived before this line ran.
        mAdapter = new HotGroupAdapter();
        mRefreshView.getRefreshView().setAdapter(mAdapter);
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    public void onRefreshSuccess(List<GroupBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public void onLoadMoreSuccess(List<GroupBean> list) {
        mAdapter.addData(list);
    }

    @Override
    public PullToRefreshBase getPullToRefreshBase() {
        return mRefreshView;
    }

    private void resetHeader() {
        mTitleBarView.getmCenterTV().setText("热门群搜索");
        mTitleBarView.getmRightTV().setVisibility(View.GONE);
    }

}
