/*
 * Shows a paged list of attention or fan entries for the page described by a
 * MineFriendRelationBean passed under INTENT_PAGE_INFO. onBindView sets the title, adapter and
 * empty-state text, then triggers an automatic refresh. The list view calls onRefresh or
 * onLoadMore with a page number and size. loadData fetches that page, using the bean's flag as the
 * request type. Page 1 replaces the adapter contents and later pages append. Empty results and
 * failures are reported back to the list view, whose empty view can start a new refresh on tap.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.FriendRelationAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MineFriendRelationBean;
import com.bm.jszb.bean.MyAttentionAndFansBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MineFriendRelationActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener,
        NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {


    /**
     * Intent key for the Parcelable page info. onBindView reads it with no null check, so every
     * caller must supply it.
     */
    public static final String INTENT_PAGE_INFO = "INTENT_PAGE_INFO";

    @BindView(R.id.pull_refresh)
    PullToRefreshListView mRefreshView;

    private MineFriendRelationBean bean;
    private FriendRelationAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_friend_relation;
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
        // This bean supplies the title, the request type used on every page load and the choice of
        // empty text for the activity's whole life.
        bean = getIntent().getParcelableExtra(INTENT_PAGE_INFO);
        mTitleBarView.getmCenterTV().setText(bean.getTitleName());

        mRefreshView.setOnRefreshListener(this);
        mAdapter = new FriendRelationAdapter(this);
        mRefreshView.setAdapter(mAdapter);
        // The first load starts by triggering the refresh control rather than by calling loadData
        // directly.
        mRefreshView.getmRefreshView().autoRefresh();

        // Flag 1 selects the "no attention yet" empty text; any other value selects the "no fans
        // yet" text.
        if (bean.getFlag() == 1)
            mRefreshView.getmEmptyView().setEmptyContent("他还没有关注");
        else
            mRefreshView.getmEmptyView().setEmptyContent("他还没有粉丝");

        // Taps on the list's empty view go to mEmptyClickListener.
        mRefreshView.setUpView(mEmptyClickListener);
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        loadData(pageNumber, pageSize, bean.getFlag(), refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageNumber, pageSize, bean.getFlag(), refreshLayout);
    }

    /**
     * The parameters are final because the anonymous callbacks capture them. pageNumber decides
     * replace versus append, and the passed refreshLayout is the one finished afterwards.
     */
    private void loadData(final int pageNumber, final int pageSize, final int type, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getAttentionOrFans(token, type, pageSize, pageNumber)
                        .enqueue(new NetCallBack<BaseBean<List<MyAttentionAndFansBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<MyAttentionAndFansBean>>> call, Response<BaseBean<List<MyAttentionAndFansBean>>> response, BaseBean<List<MyAttentionAndFansBean>> bean) {
                                // For example, pageNumber 1 resets the list with the fetched items
                                // and finishes the refresh. pageNumber 3 appends its items and
                                // finishes the load-more instead.
                                if (pageNumber == 1) {
                                    mAdapter.setData(bean.getData());
                                    refreshLayout.finishRefresh(true);
                                    mRefreshView.loadByNet(true, false);
                                } else {
                                    mAdapter.addData(bean.getData());
                                    refreshLayout.finishLoadmore();
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                // After the base empty-list handling, the list view is told to end
                                // loading via finishByListEmpty.
                                mRefreshView.finishByListEmpty();
                            }

                            @Override
                            public void onFailure(Call<BaseBean<List<MyAttentionAndFansBean>>> call, Throwable t) {
                                super.onFailure(call, t);
                                // After the base failure handling, finishByError hands the failure
                                // to the list view.
                                mRefreshView.finishByError();
                            }
                        });
            }
        };
    }

    /**
     * Given to the list view in setUpView. A tap on its empty view starts loading again by
     * triggering the refresh control.
     */
    private NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView mEmptyClickListener = new NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView() {
        @Override
        public void onRefreshViewClick(View bindView) {
            mRefreshView.getmRefreshView().autoRefresh();
        }

        @Override
        public void onExtFunctionViewClick(TextView mView) {

        }
    };

    /**
     * Does the same refresh trigger as mEmptyClickListener, for code that uses the activity itself
     * as the empty-view listener.
     */
    @Override
    public void onRefreshViewClick(View bindView) {
        mRefreshView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {

    }
}
