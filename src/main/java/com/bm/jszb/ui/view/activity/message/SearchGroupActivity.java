/*
 * Shows a paged list of groups. It starts with a default list from getRecordGroup and, once the
 * user searches, switches to results for a keyword. onBindView wires the search box, adapter and
 * pull-to-refresh view and starts an automatic refresh. The refresh view then calls onRefresh and
 * onLoadMore with page numbers, and isSearchByKey routes each call to loadDefault or
 * loadDataByKey. Both loaders check the token and request one page. Page 1 replaces the adapter's
 * data and later pages append to it, and empty or failed results are reported back to the refresh
 * view. The FROM extra only picks the title text.
 */
package com.bm.jszb.ui.view.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.HotGroupAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchGroupActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, OnSearchIconClickListener {

    /**
     * Expected values of the FROM extra, used only to choose the title text.
     */
    public static final int HOT_TITLE = 0;
    public static final int SEARCH_TITLE = 1;
    public static final String FROM = "from";

    private HotGroupAdapter mAdapter;

    @BindView(R.id.ptf_refresh)
    PullToRefreshListView mRefreshView;
    @BindView(R.id.et_search)
    EditText mSearchET;
    /**
     * Stays false until the first non-empty search, and no shown path sets it back to the default
     * list.
     */
    private boolean isSearchByKey = false;
    /**
     * The last non-empty search text, read by loadDataByKey each time it builds a request.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_group;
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
        EditSearchByChangeObserver observer = new EditSearchByChangeObserver();
        // Registers this activity as the OnSearchIconClickListener for the search box, so searches
        // arrive in onSearchIconClick.
        observer.createObserver(mSearchET,this,this);

        mAdapter = new HotGroupAdapter();
        mRefreshView.setAdapter(mAdapter);
        mRefreshView.getmRefreshView().autoRefresh();
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setUpView(new NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView() {
            @Override
            public void onRefreshViewClick(View bindView) {
            }

            @Override
            public void onExtFunctionViewClick(TextView mView) {

            }
        });
        // A missing FROM reads as -1, which takes the default branch and leaves the title
        // unchanged.
        int from = getIntent().getIntExtra(FROM,-1);
        switch (from){
            case HOT_TITLE:
                mTitleBarView.getmCenterTV().setText("热门群");
                break;
            case SEARCH_TITLE:
                mTitleBarView.getmCenterTV().setText("搜索群");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        if(isSearchByKey){
            loadDataByKey(pageNumber,pageSize,refreshlayout);
        }else {
            loadDefault(pageNumber,pageSize,refreshlayout);
        }
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        if(isSearchByKey){
            loadDataByKey(pageNumber,pageSize,refreshLayout);
        }else {
            loadDefault(pageNumber,pageSize,refreshLayout);
        }
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // The right title-bar view opens group creation after the base class has handled the
        // click.
        JumpActivityUtil.JumpToCreateGroupActivity(this);
    }

    private void loadDefault(int pageNumber, int pageSize, RefreshLayout refreshLayout){
        new CheckTokenUtil(this){
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getRecordGroup(token,pageSize,pageNumber).enqueue(new NetCallBack<BaseBean<List<GroupBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<GroupBean>>> call, Response<BaseBean<List<GroupBean>>> response, BaseBean<List<GroupBean>> bean) {
                        // Page 1 is a fresh load: the refresh is finished, the list is replaced,
                        // and the view is told the network load worked. Any later page finishes
                        // the load-more and appends, so for example page 3 is added after pages 1
                        // and 2.
                        if(pageNumber==1){
                            refreshLayout.finishRefresh();
                            mAdapter.setData(bean.getData());
                            mRefreshView.loadByNet(true,false);
                        }else {
                            refreshLayout.finishLoadmore();
                            mAdapter.addData(bean.getData());
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mRefreshView.finishByListEmpty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<GroupBean>>> call, Throwable t) {
                        super.onFailure(call, t);
                        mRefreshView.finishByError();
                    }
                });
            }
        };
    }

    private void loadDataByKey(int pageNumber, int pageSize, RefreshLayout refreshLayout){
        // With no key yet, this returns without a request and without finishing the refresh view.
        if(TextUtils.isEmpty(key)){return;}
        new CheckTokenUtil(this){
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // key is read from the activity when the token check succeeds, so a newer search
                // changes the key used for any later page.
                RestClient.api().searchGroupBeansByKey(token,SearchGroupActivity.this.key,pageSize,pageNumber)
                        .enqueue(new NetCallBack<BaseBean<List<GroupBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<GroupBean>>> call, Response<BaseBean<List<GroupBean>>> response, BaseBean<List<GroupBean>> bean) {
                        // The same page handling as loadDefault: page 1 replaces the list and
                        // other pages append.
                        if(pageNumber==1){
                            refreshLayout.finishRefresh();
                            mAdapter.setData(bean.getData());
                            mRefreshView.loadByNet(true,false);
                        }else {
                            refreshLayout.finishLoadmore();
                            mAdapter.addData(bean.getData());
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mRefreshView.finishByListEmpty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<GroupBean>>> call, Throwable t) {
                        super.onFailure(call, t);
                        mRefreshView.finishByError();
                    }
                });
            }
        };
    }

    @Override
    public void onSearchIconClick(String content) {
        // Empty text is ignored and keeps the previous key. Non-empty text switches to search mode
        // and triggers a refresh, which onRefresh now routes to loadDataByKey.
        if(!TextUtils.isEmpty(content)){
            isSearchByKey = true;
            key = content;
            mRefreshView.getmRefreshView().autoRefresh();
        }
    }
}
