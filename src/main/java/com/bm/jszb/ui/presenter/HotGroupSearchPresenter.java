/*
 * Searches groups page by page for a keyword typed into a search box. initEditText stores each
 * non-empty submitted keyword in mKey and asks the view's refresh layout to refresh. The refresh
 * and load-more callbacks both call search with the page number and size supplied by the
 * pull-to-refresh widget. Page 1 results replace the view's list and later pages are appended to
 * it. mKey is the only shared state and stays unset until the first submit, so any refresh before
 * then ends at once without a request.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.connectp2v.IHotGroupACB;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 热门群搜索的逻辑封装：按群名或群id分页搜索，搜索词来自搜索框
 */
public class HotGroupSearchPresenter extends BasePresenter<IHotGroupACB> {

    /**
     * Last non-empty keyword submitted; null until the first submit, and reused by every later
     * refresh and load-more so all pages belong to the same search.
     */
    private String mKey;

    /**
     * Refresh and load-more share one path; only the page number passed in decides whether the
     * result replaces or extends the list.
     */
    private PullToRefreshBase.OnRefreshListener mRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            search(pageNumber, pageSize);
        }

        @Override
        public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            search(pageNumber, pageSize);
        }
    };

    /**
     * Retry hook for the empty or offline placeholder; it restarts loading through the refresh
     * layout rather than calling search directly.
     */
    private NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView mEmptyRefreshView = new NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView() {
        @Override
        public void onRefreshViewClick(View bindView) {
            // 空页面或断网页面点击重试
            mView.getPullToRefreshBase().getmRefreshView().autoRefresh();
        }

        @Override
        public void onExtFunctionViewClick(TextView extView) {
        }
    };

    /**
     * 搜索框提交非空内容时按该内容重新搜索
     */
    public void initEditText(EditText editText, BaseActivity activity) {
        new EditSearchByChangeObserver().createObserver(editText, new OnSearchIconClickListener() {
            @Override
            public void onSearchIconClick(String data) {
                // Empty submissions are ignored, so the previous keyword and the results already
                // shown stay in place.
                if (!TextUtils.isEmpty(data)) {
                    mKey = data;
                    mView.getPullToRefreshBase().getmRefreshView().autoRefresh();
                }
            }
        }, activity);
    }

    public PullToRefreshBase.OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    public NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView getOnNetConnectEmptyRefreshView() {
        return mEmptyRefreshView;
    }

    private void search(final int pageNumber, int pageSize) {
        // 还没有搜索词时不发请求，只收起刷新指示
        if (TextUtils.isEmpty(mKey)) {
            mView.getPullToRefreshBase().finishBySuccess();
            return;
        }
        // Without a token no request is sent: the refresh indicator is ended as an error and the
        // login page is opened instead.
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            mView.getPullToRefreshBase().finishByError();
            mView.toLoginActivity();
            return;
        }
        // Arguments go in the order token, keyword, page size, then page number.
        RestClient.api().searchGroupBeansByKey(token, mKey, pageSize, pageNumber)
                .enqueue(new ProcessAndPullNetCallBack<BaseBean<List<GroupBean>>>(mView.getPullToRefreshBase()) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<GroupBean>>> call, Response<BaseBean<List<GroupBean>>> response, BaseBean<List<GroupBean>> bean) {
                        // pageNumber is final so the callback knows which page it is answering:
                        // page 1 goes to onRefreshSuccess, and page 3, for example, goes to
                        // onLoadMoreSuccess.
                        if (pageNumber == 1) {
                            mView.onRefreshSuccess(bean.getData());
                        } else {
                            mView.onLoadMoreSuccess(bean.getData());
                        }
                    }
                });
    }
}
