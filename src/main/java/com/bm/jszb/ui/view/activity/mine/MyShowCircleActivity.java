/*
 * Shows the user's own posts in a pull-to-refresh list, loaded page by page from getMyShow.
 * onBindView builds the adapter, registers this activity as refresh listener and empty-view
 * handler, then starts a refresh. onRefresh and onLoadMore both go through loadData, which gets a
 * token and then either replaces the list (page 1) or appends to it. The back key leaves
 * full-screen video before normal back handling.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.showcircle.IssueActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Show圈 我发出的Show
 */
public class MyShowCircleActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    /**
     * The list view is assigned by the generated binder; the adapter on the same line is created
     * in onBindView and later fed by the network callbacks in loadData.
     */
    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshListView;ShowCircleAdapter mShowCircleAdapter;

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
        mShowCircleAdapter = new ShowCircleAdapter(this,2,this);
        mPullToRefreshListView.setAdapter(mShowCircleAdapter);
        mPullToRefreshListView.setUpView(this);
        mPullToRefreshListView.setOnRefreshListener(this);
        // The listener is registered on the line above so that the refresh started here already
        // has a receiver.
        mPullToRefreshListView.getmRefreshView().autoRefresh();
        initListView(mPullToRefreshListView.getRefreshView());
    }
    private void initListView(ListView mListView) {
        mListView.setDivider(null);
        mListView.setDividerHeight(DensityUtils.dip2px(this, 10));
        int padding = DensityUtils.dip2px(this, 9);
        mListView.setPadding(0, padding, 0, padding);
        mListView.setBackgroundColor(16777215);
        // Turning off clipping lets rows draw into the padding area while scrolling, so the 9dp
        // padding only shows at the ends of the list.
        mListView.setClipChildren(false);
        mListView.setClipToPadding(false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_show_circle;
    }

    /**
     * pageSize comes first here, while the listener callbacks pass pageNumber first; both callers
     * reorder their arguments to match.
     */
    private void loadData(final int pageSize, final int pageNumber, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getMyShow(token,pageSize,pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<ShowCircleBean>>>((Dialog) null,mPullToRefreshListView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                        // Page 1 means a refresh: the adapter's data is replaced and the refresh
                        // is finished. Any other page is appended and only the load-more is
                        // finished.
                        if (pageNumber==1) {
                            mShowCircleAdapter.setData(bean.getData());
                            refreshLayout.finishRefresh(true);
                            mPullToRefreshListView.loadByNet(true,false);
                        } else {
                            mShowCircleAdapter.addData(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<ShowCircleBean>>> call, Throwable t) {
                        super.onFailure(call, t);
                        mPullToRefreshListView.finishByError();
                    }
                });
            }
        };
    }
    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        startActivity(new Intent(this,IssueActivity.class));
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // Refresh and load-more share loadData; only the page number passed in decides replace
        // versus append.
        loadData(pageSize,pageNumber,refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageSize,pageNumber,refreshLayout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is checked; if the video player was taken out
        // of full screen, all videos are released and the event is consumed so the activity stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && StandardGSYVideoPlayer.backFromWindowFull(this)) {
            //释放所有
            GSYVideoPlayer.releaseAllVideos();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefreshViewClick(View bindView) {
        // Tapping the empty or no-network view restarts the same refresh as the initial load.
        mPullToRefreshListView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {

    }
}
