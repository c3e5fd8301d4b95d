/*
 * Shows a two-column grid of online video items that loads from the server page by page, on
 * pull-to-refresh and on load-more. onBindView reads the list type and the match id from the
 * fragment arguments, so the arguments must be set before it runs. It then wires the adapter and
 * registers this fragment as refresh listener, and starts a refresh at once. Each refresh or
 * load-more callback picks the hot endpoint for type 0 or the new endpoint for type 1. The request
 * is sent only after CheckTokenUtil supplies a token, and the response replaces the adapter data
 * for page 1 and appends it for later pages.
 */
package com.bm.jszb.ui.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.OnLineVideoAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.GridDividerItemDecoration;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OnLineVideoListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.pull_view)
    PullToRefreshRecycleView mPullView;
    private OnLineVideoAdapter mAdapter;
    /**
     * Chooses the endpoint: 0 loads the hot list and 1 the new list; with any other value, refresh
     * and load-more send no request.
     */
    private int type; // 类型
    public static final String FROM = "from";
    /**
     * Sent to both list endpoints; Bundle.getInt yields 0 when MATCH_ID is absent from the
     * arguments.
     */
    private int matchId;
    public static final String MATCH_ID = "match_id";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_line_video_lis;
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
        type = getArguments().getInt(FROM);
        matchId = getArguments().getInt(MATCH_ID);
        RecyclerView mRecyclerView = mPullView.getRefreshView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new OnLineVideoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(24, 16777215));
        mPullView.setOnRefreshListener(this);
        // Starts a refresh as if the user had pulled, so the first page loads when the screen
        // opens.
        mPullView.getmRefreshView().autoRefresh();
    }

    /**
     * Returns the bound view; it is null before binding and after the ViewBinder's unbind.
     */
    public PullToRefreshRecycleView getmPullView() {
        return mPullView;
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // The loaders take (pageSize, pageNumber), the reverse of this callback's order, so the
        // arguments are swapped on purpose here.
        switch (type) {
            case 0:
                loadHotVideoList(pageSize, pageNumber, refreshlayout);
                break;
            case 1:
                loadNewVideoList(pageSize, pageNumber, refreshlayout);
                break;
        }
    }

    /**
     * Load-more calls the same loaders; only pageNumber decides whether the result replaces or
     * extends the list.
     */
    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        switch (type) {
            case 0:
                loadHotVideoList(pageSize, pageNumber, refreshLayout);
                break;
            case 1:
                loadNewVideoList(pageSize, pageNumber, refreshLayout);
                break;
        }
    }

    /**
     * The anonymous CheckTokenUtil is not kept; the request goes out from its onCheckSuccess with
     * the token it provides. pageNumber and refreshLayout are final because the inner callbacks
     * read them after this method has returned.
     */
    private void loadNewVideoList(int pageSize, final int pageNumber, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(OnLineVideoListFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // No Dialog is passed, only the pull view, which the shared callback base receives
                // along with the response handling.
                RestClient.api().getNewVideoList(token, matchId, pageSize, pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineVideoBean>>>((Dialog) null, mPullView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OnLineVideoBean>>> call, Response<BaseBean<List<OnLineVideoBean>>> response, BaseBean<List<OnLineVideoBean>> bean) {
                        // Page 1 replaces the adapter data and closes the refresh header; any
                        // later page, for example 2, appends and closes the load-more footer
                        // instead.
                        if (pageNumber == 1) {
                            mAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            mAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mPullView.finishByListEmpty();
                    }
                });
            }
        };
    }


    /**
     * Same flow as loadNewVideoList, with the hot-list endpoint in place of the new-list one.
     */
    private void loadHotVideoList(int pageSize, final int pageNumber, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(OnLineVideoListFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getHotVideoList(token, matchId, pageSize, pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineVideoBean>>>((Dialog) null, mPullView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OnLineVideoBean>>> call, Response<BaseBean<List<OnLineVideoBean>>> response, BaseBean<List<OnLineVideoBean>> bean) {
                        if (pageNumber == 1) {
                            mAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            mAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mPullView.finishByListEmpty();
                    }
                });
            }
        };
    }

    /**
     * mAdapter is created in onBindView, so calling this earlier throws NullPointerException.
     */
    public void setHeaderAndTitle(String shareImg, String shareTitle) {
        mAdapter.setHeaderAndTitle(shareImg, shareTitle);
    }
}
