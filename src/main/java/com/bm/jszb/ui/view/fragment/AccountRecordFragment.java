/*
 * Shows a paged list of account records for one record type passed in the fragment's arguments.
 * onBindView reads that type, attaches an adapter, registers this fragment as the refresh listener
 * and starts the first load. Pull-to-refresh and load-more both go through loadData. loadData
 * fetches one page with the user's token and, depending on whether it is the first page, either
 * replaces or appends the adapter's rows.
 */
package com.bm.jszb.ui.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.AccountRecordAdapter;
import com.bm.jszb.bean.AccountRecordBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AccountRecordFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    /**
     * Argument key for the int record type; Bundle.getInt returns 0 when the key is absent.
     */
    public static final String FROM = "FROM";

    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshView;
    private int from;
    private AccountRecordAdapter mRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_record;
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
        // Read here so that loadData, which sends this value with every page request, has it
        // before the first load starts.
        from = getArguments().getInt(FROM);
        mRecordAdapter = new AccountRecordAdapter(getActivity());
        mPullToRefreshView.setAdapter(mRecordAdapter);
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.initData();
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        loadData(pageNumber, pageSize, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageNumber, pageSize, refreshLayout);
    }

    private void loadData(final int pageNumber, int pageSize, final RefreshLayout refreshLayout) {
        String token = getToken();
        RestClient.api().getAccountRecord(from, pageNumber, pageSize, token).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<AccountRecordBean>>>(mPullToRefreshView) {
            @Override
            protected void onSuccess(Call<BaseBean<List<AccountRecordBean>>> call, Response<BaseBean<List<AccountRecordBean>>> response, BaseBean<List<AccountRecordBean>> bean) {
                // Page 1 means a fresh refresh, so the rows are replaced and the refresh state is
                // finished. Any other page, for example 3, is appended and ends the load-more
                // state instead.
                if (pageNumber == 1) {
                    mRecordAdapter.setData(bean.getData());
                    refreshLayout.finishRefresh(true);
                } else {
                    mRecordAdapter.addData(bean.getData());
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
}
