/*
 * Shows the issues of one magazine in a three-column grid, with pull-to-refresh and load-more
 * paging. onBindView reads the title and magazine id from the intent, sets up the list and starts
 * an automatic refresh. Refresh and load-more callbacks both go through loadDataFromServer, which
 * gets a token through CheckTokenUtil and then requests one page. Page 1 replaces the adapter data
 * and the subscription text, and any other page is appended.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.magazine.JournalAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.magazine.JournalBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.GridDividerItemDecoration;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import retrofit2.Call;
import retrofit2.Response;

public class JournalListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    public static final String JOURNAL_TITLE = "journal_title";
    public static final String JOURNAL_ID = "journal_id";
    @BindView(R.id.tv_subscribe_state)
    TextView mSubscribeState;
    @BindView(R.id.rv_journal)
    PullToRefreshRecycleView mJournalList;

    private JournalAdapter mJournalAdapter;

    /**
     * Magazine id from the intent; it is -1 when the extra is missing, and that value is sent to
     * the server unchanged.
     */
    private int magezineId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journal_list;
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
        mTitleBarView.getmCenterTV().setText(getIntent().getStringExtra(JOURNAL_TITLE));
        magezineId = getIntent().getIntExtra(JOURNAL_ID, -1);
        // Three journals per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mJournalList.getRefreshView().setLayoutManager(gridLayoutManager);
        mJournalList.getRefreshView().addItemDecoration(new GridDividerItemDecoration(16, 16777215));
        mJournalAdapter = new JournalAdapter();
        mJournalList.setAdapter(mJournalAdapter);
        // The listener is registered before autoRefresh so that the automatic first load can reach
        // onRefresh.
        mJournalList.setOnRefreshListener(this);
        mJournalList.getmRefreshView().autoRefresh();
        mJournalAdapter.setOnClickListener(new JournalAdapter.OnClickListener() {
            @Override
            public void onClick(int id) {
                ToastUtils.show("id=" + id);
            }
        });
    }

    /**
     * page and pageSize come from the pull-to-refresh widget, and refreshLayout is the layout to
     * stop once the page arrives.
     */
    private void loadDataFromServer(final int page, final int pageSize, final RefreshLayout refreshLayout) {
        // The request is sent only from onCheckSuccess, using the token that CheckTokenUtil hands
        // back; if that callback is never reached, no request is made here.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getJournalList(token, magezineId, page, pageSize)
                        .enqueue(new ProcessAndPullNetCallBack<BaseBean<JournalBean>>((Dialog) null, mJournalList) {
                            @Override
                            protected void onSuccess(Call<BaseBean<JournalBean>> call, Response<BaseBean<JournalBean>> response, BaseBean<JournalBean> journalBeanBaseBean) {
                                // Example: a pull-down sends page 1, which replaces the list and
                                // finishes the refresh header; a scroll to the end sends page 2,
                                // which appends and finishes the load-more footer instead.
                                if (page == 1) {
                                    // The subscription text is updated only with the first page.
                                    mSubscribeState.setText(journalBeanBaseBean.getData().text);
                                    mJournalAdapter.setmData(journalBeanBaseBean.getData().list);
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    mJournalAdapter.addMdata(journalBeanBaseBean.getData().list);
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        });
            }
        };
    }

    @Override
    public void onRefresh(int page, int pageSize, RefreshLayout refreshLayout) {
        // Refresh and load-more differ only in the page number the widget passes, so both hand off
        // to the same loader.
        loadDataFromServer(page, pageSize, refreshLayout);
    }

    @Override
    public void onLoadMore(int page, int pageSize, RefreshLayout refreshLayout) {
        loadDataFromServer(page, pageSize, refreshLayout);
    }
}
