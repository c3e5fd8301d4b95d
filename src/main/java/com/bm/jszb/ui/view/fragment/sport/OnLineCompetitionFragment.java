/*
 * Shows a paged list of online matches in a pull-to-refresh list and opens the match screen when a
 * row is tapped. onBindView wires the list, adapter and listeners, then starts a refresh. Refresh
 * and load-more both go to loadData, which checks the stored token and requests one page. Page 1
 * replaces the adapter's rows, later pages are appended, and a failed request puts the list into
 * its error state. A tap on the empty or no-network view starts a refresh again.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.BaseCompetitionAdapter;
import com.bm.jszb.adapter.sport.OnLineAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.sport.OnLineBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.OnLineActivity;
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

public class OnLineCompetitionFragment extends BaseFragment implements BaseCompetitionAdapter.OnItemClickListener<OnLineBean>, PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    /**
     * Filled in by the generated binder, which sets it back to null on unbind.
     */
    @BindView(R.id.ptf_refresh)
    PullToRefreshListView mRefreshView;


    /**
     * Created in onBindView and shared with the request callbacks, which replace or append its
     * rows.
     */
    private OnLineAdapter mAdapter;


    /**
     * No presenter or connection is supplied; data loads go straight through RestClient.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition;

    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mRefreshView.setOnRefreshListener(this);
        // mAdapter is assigned here, before the auto refresh below starts a load whose callback
        // writes into it.
        mRefreshView.setAdapter(mAdapter = new OnLineAdapter());
        mAdapter.setOnItemClickListener(this);
        mRefreshView.setUpView(this);
        // Triggers the first load without the user having to pull.
        mRefreshView.getmRefreshView().autoRefresh();
        initListView(mRefreshView.getRefreshView());
    }

    private void initListView(ListView mListView) {
        mListView.setDivider(null);
        // With the divider drawable removed, rows are separated only by this 10 dp gap.
        mListView.setDividerHeight(DensityUtils.dip2px(getActivity(), 10.0F));
        int padding = DensityUtils.dip2px(getActivity(), 9.0F);
        mListView.setPadding(getResources().getDimensionPixelSize(R.dimen.main_margin), padding, getResources().getDimensionPixelSize(R.dimen.main_margin), padding);
        // A transparent background and no clipping let rows scroll through the 9 dp top and bottom
        // padding instead of being cut off at it.
        mListView.setBackgroundColor(0x00FFFFFF);
        mListView.setClipChildren(false);
        mListView.setClipToPadding(false);
    }


    @Override
    public void onItemClick(BaseCompetitionAdapter adapter, OnLineBean bean, int position) {
        Intent intent = new Intent(getActivity(), OnLineActivity.class);
        // Only the row's onlinematchid is passed on, under the "match_id" key.
        intent.putExtra("match_id", bean.onlinematchid);
        startActivity(intent);
    }

    @Override
    public void onRefreshViewClick(View bindView) {
        mRefreshView.getmRefreshView().autoRefresh();
    }

    /**
     * No action is tied to the empty view's extra button.
     */
    @Override
    public void onExtFunctionViewClick(TextView mView) {

    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // loadData takes pageSize before pageNumber, the reverse of this callback's order.
        loadData(pageSize, pageNumber, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageSize, pageNumber, refreshLayout);
    }

    private void loadData(final int pageSize, final int pageNumber, final RefreshLayout refreshLayout) {
        // The token check runs in the constructor: with no token the fragment goes to login and no
        // request is sent; otherwise onCheckSuccess runs with a null activity.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(final String token, BaseActivity activity) {
                RestClient.api().getOnlieMatchData(token, pageSize, pageNumber).
                        enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineBean>>>((Dialog) null, mRefreshView) {

                            @Override
                            protected void onSuccess(Call<BaseBean<List<OnLineBean>>> call, Response<BaseBean<List<OnLineBean>>> response, BaseBean<List<OnLineBean>> bean) {
                                // Page 1 is a fresh refresh, so the rows are replaced; for
                                // example, pageNumber 3 appends to the rows already shown and ends
                                // the load-more spinner instead.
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
                            public void onFailure(Call<BaseBean<List<OnLineBean>>> call, Throwable t) {
                                // The base callback's failure handling runs first, then the list
                                // shows its error state.
                                super.onFailure(call, t);
                                mRefreshView.finishByError();
                            }
                        });
            }
        };
    }
}
