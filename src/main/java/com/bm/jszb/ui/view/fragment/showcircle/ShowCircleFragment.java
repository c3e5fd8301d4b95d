/*
 * Shows a show-circle feed in a pull-to-refresh ListView: the square when FROM is 1, or the
 * attention list when FROM is 2. onBindView reads FROM, sets up the adapter and list styling, and
 * starts loading at once only for the square. The attention feed waits for the first
 * setUserVisibleHint that reports it visible. Refresh, load-more, retry clicks, posting and
 * logSuccess all lead to a load, and laodData picks the endpoint by form. Each success handler
 * replaces the data on page 1 and appends it on later pages. The square reads the token straight
 * from App, while the attention list waits for CheckTokenUtil to supply one.
 */
package com.bm.jszb.ui.view.fragment.showcircle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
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

public class ShowCircleFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshView;
    /**
     * Argument key; its int value is copied into form once, in onBindView.
     */
    public static final String FROM = "FROM";
    /**
     * Feed selector: 1 loads the square and 2 the attention list; any other value makes laodData
     * send no request.
     */
    private int form;
    private ShowCircleAdapter mShowCircleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_circle_new;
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
        form = getArguments().getInt(FROM);
        // The square adapter is built with 1 as its second argument; loadAttention later swaps in
        // a new adapter built with 4.
        mShowCircleAdapter = new ShowCircleAdapter(getActivity(), 1, this);
        mPullToRefreshView.setAdapter(mShowCircleAdapter);
        mPullToRefreshView.setOnRefreshListener(this);
        // Registers this fragment with the empty or no-network view; its clicks arrive in
        // onRefreshViewClick and onExtFunctionViewClick.
        mPullToRefreshView.setUpView(this);
        initListView(mPullToRefreshView.getRefreshView());
        // Only the square loads on creation; the attention feed starts its first load from
        // setUserVisibleHint.
        if (form == 1) {
            mPullToRefreshView.getmRefreshView().autoRefresh();
        }
    }

    // 初始化ListView
    private void initListView(ListView mListView) {
        mListView.setDivider(null);
        // The 10 dp gap between items is converted to pixels for the screen density, so the
        // spacing looks the same on every display.
        mListView.setDividerHeight(DensityUtils.dip2px(getActivity(), 10.0F));
        int padding = DensityUtils.dip2px(getActivity(), 9.0F);
        // Adds 9 dp of top and bottom padding; with setClipToPadding(false) below, items still
        // scroll through that padding.
        mListView.setPadding(0, padding, 0, padding);
        mListView.setBackgroundColor(16777215);
        // 子项超出边界和内边距时仍然绘制
        mListView.setClipChildren(false);
        mListView.setClipToPadding(false);
    }

    // 判断Fragment可以见
    private boolean onceEnter = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The null check covers hints that arrive before the view is bound; such a call leaves
        // onceEnter true, so a later visible hint still triggers the first load.
        if (isVisibleToUser && mPullToRefreshView != null && onceEnter && form == 2) {
            mPullToRefreshView.getmRefreshView().autoRefresh();
            onceEnter = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The form parameter shadows the field, and callers pass the field, so this dispatches on the
     * feed chosen in onBindView.
     */
    private void laodData(int form, int pagerSize, final int pagerIndex, final RefreshLayout refreshLayout) {
        switch (form) {
            case 1:
                loadSquare(pagerSize, pagerIndex, refreshLayout);
                break;
            case 2:
                loadAttention(pagerSize, pagerIndex, refreshLayout);
                break;
        }
    }

    // 广场获取数据
    private void loadSquare(int pagerSize, final int pagerIndex, final RefreshLayout refreshLayout) {
        // No CheckTokenUtil step here: the square request goes out at once with whatever token App
        // currently holds.
        String token = App.getInstance().getToken();
        RestClient.api().getSquareShowCircle(token, pagerSize, pagerIndex).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<ShowCircleBean>>>((Dialog) null, mPullToRefreshView) {
            @Override
            protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                // Page 1 replaces the data, closes the header and calls loadByNet(true, false) on
                // the pull view; a later page, for example 3, appends and closes the footer.
                if (pagerIndex == 1) {
                    mShowCircleAdapter.setData(bean.getData());
                    refreshLayout.finishRefresh(true);
                    mPullToRefreshView.loadByNet(true, false);
                } else {
                    mShowCircleAdapter.addData(bean.getData());
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShowCircleBean>>> call, Throwable t) {
                // Runs the base failure handling first, then switches the pull view to its error
                // state.
                super.onFailure(call, t);
                mPullToRefreshView.finishByError();
            }
        });
    }

    // 关注秀圈列表
    private void loadAttention(int pagerSize, final int pagerIndex, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getAttentionShowCircle(token, pagerSize, pagerIndex).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<ShowCircleBean>>>((Dialog) null, mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                        if (pagerIndex == 1) {
                            // For page 1 a fresh adapter, built with 4 as its second argument,
                            // replaces the one from onBindView before any data goes in; later
                            // pages append to this replacement.
                            mShowCircleAdapter = new ShowCircleAdapter(getActivity(), 4, ShowCircleFragment.this);
                            mPullToRefreshView.setAdapter(mShowCircleAdapter);
                            mShowCircleAdapter.setData(bean.getData());
                            refreshLayout.finishRefresh(true);
                            mPullToRefreshView.loadByNet(true, false);
                        } else {
                            mShowCircleAdapter.addData(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

    // 发布新的数据后，添加到首位刷新
    public void onItemAddByIssue() {
        // Jumps to index 0 first, so the list sits at the top when the reloaded first page comes
        // in.
        mPullToRefreshView.getRefreshView().setSelection(0);
        mPullToRefreshView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // Passes pageSize before pageNumber, matching laodData's (pagerSize, pagerIndex) order.
        laodData(form, pageSize, pageNumber, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        laodData(form, pageSize, pageNumber, refreshLayout);
    }

    @Override
    public void onRefreshViewClick(View bindView) {
        // A click on the empty or no-network view retries with a full refresh, so loading starts
        // again from page 1.
        mPullToRefreshView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {

    }


    // 分享
    @Override
    public void onResume() {
        super.onResume();
        // The adapter can be null before onBindView, and the share dialog can be absent, so both
        // are checked before forwarding onResume.
        if (mShowCircleAdapter != null && mShowCircleAdapter.getShareDialog() != null) {
            mShowCircleAdapter.getShareDialog().onResume();
        }
    }

    /**
     * Passes the pull view's RefreshLayout, so the page-1 handler closes that header when the
     * reload succeeds.
     */
    @Override
    protected void logSuccess() {
        // Reloads page 1 of this fragment's own feed with 10 items.
        laodData(form,10,1,mPullToRefreshView.getmRefreshView());
    }
}
