/*
 * Shows a pull-to-refresh list of groups that a presenter fills. The activity connects the
 * presenter's refresh listener to the list, installs an adapter and starts a refresh. The
 * presenter reports results back through the IHotGroupACB callbacks: a refresh replaces the
 * adapter's data, while a load-more appends to it. The title bar's right view opens the group
 * search screen.
 */
package com.bm.jszb.ui.view.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.HotGroupAdapter;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.ui.connectp2v.IHotGroupACB;
import com.bm.jszb.ui.presenter.IHotGroupPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;

import java.util.List;

/**
 * Function：热门群
 */

public class HotGroupActivity extends BaseActivity<IHotGroupACB, IHotGroupPresenter> implements IHotGroupACB {

    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullListView;

    private HotGroupAdapter mHotGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_group;
    }

    @Override
    public IHotGroupPresenter getPresenter() {
        return new IHotGroupPresenter();
    }

    @Override
    public IHotGroupACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mPullListView.setOnRefreshListener(mPresenter.getRefreshListener());

        // The adapter must exist before autoRefresh starts a load, since onRefreshSuccess and
        // onLoadMoreSuccess call it directly and would fail on a null adapter.
        mHotGroupAdapter = new HotGroupAdapter();
        mPullListView.getRefreshView().setAdapter(mHotGroupAdapter);
        mPullListView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        startActivity(new Intent(this, HotGroupSearchActivity.class));
    }

    @Override
    public void onRefreshSuccess(List<GroupBean> list) {
        // setData replaces the whole list with a fresh first page, unlike addData below.
        mHotGroupAdapter.setData(list);
    }

    @Override
    public void onLoadMoreSuccess(List<GroupBean> list) {
        mHotGroupAdapter.addData(list);
    }

    @Override
    public PullToRefreshBase getPullToRefreshBase() {
        // Exposes the same list view that received the presenter's refresh listener in onBindView.
        return mPullListView;
    }

}
