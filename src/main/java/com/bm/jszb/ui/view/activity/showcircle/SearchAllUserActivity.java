/*
 * Shows a paged list of users that match a search key passed in through the launching intent.
 * onBindView reads the key, wires the pull-to-refresh list to an adapter with this activity as its
 * refresh listener, then starts an automatic refresh. Refresh and load-more both end up in
 * loadData. loadData gets a token and calls the user-search endpoint with page size, page index
 * and key. It then replaces the adapter's data for page 1 or appends to it for later pages, and
 * closes the matching refresh or load-more state.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.SearchAllUserAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.SearchAllUserBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchAllUserActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    @BindView(R.id.ptr_recycle_view)
    PullToRefreshRecycleView mPtrRecycleView;
    private String key;
    private SearchAllUserAdapter mSearchAllUserAdapter;
    /**
     * Intent extra name under which callers pass the search key; key stays null if the extra is
     * absent.
     */
    public static final String SEARCH_KEY = "search_key";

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
        key = getIntent().getStringExtra(SEARCH_KEY);
        mPtrRecycleView.getRefreshView().setLayoutManager(new LinearLayoutManager(mContext));
        mPtrRecycleView.getRefreshView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mPtrRecycleView.setOnRefreshListener(this);
        mSearchAllUserAdapter = new SearchAllUserAdapter(this);
        mPtrRecycleView.setAdapter(mSearchAllUserAdapter);
        // Triggers the first refresh, which reaches onRefresh and so loadData, so key and the
        // adapter must already be set above.
        mPtrRecycleView.getmRefreshView().autoRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all_user;
    }

    /**
     * The token check runs first, and the request is made only from its success callback, using
     * the token it supplies.
     */
    private void loadData(final int pageSize, final int pageIndex, final RefreshLayout refreshlayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, final BaseActivity activity) {
                RestClient.api()
                        .getSearchAfterUser(token, pageSize, pageIndex,key)
                        .enqueue(new ProcessAndPullNetCallBack<BaseBean<List<SearchAllUserBean>>>((Dialog) null, mPtrRecycleView) {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<SearchAllUserBean>>> call, Response<BaseBean<List<SearchAllUserBean>>> response, BaseBean<List<SearchAllUserBean>> bean) {
                                // Page 1 is a fresh refresh, so the list is replaced; any other
                                // index appends, e.g. page 2 adds its rows after those of page 1.
                                if (pageIndex == 1) {
                                    mSearchAllUserAdapter.setmData(bean.getData());
                                    refreshlayout.finishRefresh(true);
                                } else {
                                    mSearchAllUserAdapter .addMdata(bean.getData());
                                    refreshlayout.finishLoadmore();
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                mPtrRecycleView.finishByListEmpty();

                            }
                        });
            }
        };
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // The arguments are reordered because loadData takes the page size first and the page
        // number second.
        loadData(pageSize, pageNumber, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageSize, pageNumber, refreshLayout);
    }

}
