/*
 * Lists show-circle posts under a header that holds a search box, a horizontal strip of users and
 * a button leading to the full user results. Every refresh or page load goes through onRefresh or
 * onLoadMore, which choose recommended data or search results by the isSearch flag. Both loaders
 * wait for a token check, send the request, and on success replace the adapters' data for page 1
 * or append it for later pages, then end the refresh or load-more state. Tapping the search box
 * opens a search page for a result, and the text it returns switches the screen into search mode
 * and starts a new refresh.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.adapter.showcircle.ShowUserAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.SearchAllUserBean;
import com.bm.jszb.bean.showcircle.SearchAndRecommendBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import retrofit2.Call;
import retrofit2.Response;

public class ShowCircleSearchNewActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshView;
    private ShowCircleAdapter mShowCircleAdapter;
    private ShowUserAdapter mShowUserAdapter;
    private View headView;
    RecyclerView mShowUserIconRecycleView;
    EditText search;
    LinearLayout btnGoTo;
    /**
     * Last query returned by the search page, sent with every search request and passed on to the
     * full user list.
     */
    private String searchContent;
    /**
     * Set to true together with searchContent and never reset, so once a search has run all later
     * refreshes and page loads fetch search results.
     */
    private boolean isSearch;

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
        mShowCircleAdapter = new ShowCircleAdapter(this, 1, this);
        mShowUserAdapter = new ShowUserAdapter(this);
        mShowUserAdapter.setOnRecycleItemClickListener(new BaseRecycleAdapter.OnRecycleItemClickListener<SearchAllUserBean>() {
            @Override
            public void onRecycleItemClick(BaseRecycleAdapter adapter, int position, SearchAllUserBean bean) {
                // Tapping a user in the header strip opens that user's center with the app's
                // current token.
                JumpActivityUtil.JumpToUserCenter(mContext, bean.userId, App.getInstance().getToken(), ShowCircleSearchNewActivity.this);
            }
        });
        mPullToRefreshView.setOnRefreshListener(this);
        // The header is inflated without a parent, and its views are looked up on it directly
        // because they are not part of the activity layout.
        headView = View.inflate(this, R.layout.item_search_head, null);
        mShowUserIconRecycleView = (RecyclerView) headView.findViewById(R.id.rv_show_user);
        search = (EditText) headView.findViewById(R.id.et_search);
        btnGoTo = (LinearLayout) headView.findViewById(R.id.ll_goto);
        btnGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowCircleSearchNewActivity.this, SearchAllUserActivity.class);
                intent.putExtra("search_key", searchContent);
                startActivity(intent);
            }
        });
        // One span with horizontal orientation gives a single row of user icons that scrolls
        // sideways.
        mShowUserIconRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mShowUserIconRecycleView.setAdapter(mShowUserAdapter);
        // The header goes in before setAdapter because older ListView versions reject headers
        // added after an adapter is set.
        mPullToRefreshView.getRefreshView().addHeaderView(headView);
        mPullToRefreshView.setAdapter(mShowCircleAdapter);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowCircleSearchNewActivity.this, SearchPageActivity.class);
                // The chosen query comes back through onActivityResult, and the search page opens
                // with a fade instead of the default transition.
                startActivityForResult(intent, 100);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Starts a refresh in code so the list fills on opening; isSearch is still false at this
        // point, so the first load is recommended data.
        mPullToRefreshView.getmRefreshView().autoRefresh();
    }

    private void initListView(ListView mListView) {
        mListView.setDivider(null);
        mListView.setDividerHeight(DensityUtils.dip2px(this, 10f));
        int padding = DensityUtils.dip2px(this, 9f);
        mListView.setPadding(0, padding, 0, padding);
        mListView.setBackgroundColor(0xffffff);
        mListView.setClipChildren(false);
        mListView.setClipToPadding(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search page closed without a data intent changes nothing, and neither does a returned
        // empty string; any other text enters search mode and reloads from the top.
        if (data != null) {
            String searchContent = data.getStringExtra("search_content");
            if (!"".equals(searchContent)) {
                isSearch = true;
                this.searchContent = searchContent;
                search.setText(searchContent);
                mPullToRefreshView.getmRefreshView().autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_circle_search;
    }

    /**
     * Fetches recommended posts and users; the request is sent only from onCheckSuccess, after the
     * token check hands over a token, and no progress dialog is shown.
     */
    private void loadHotData(final int pagerSize, final int pagerIndex, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getRecommendData(token, pagerSize, pagerIndex)
                        .enqueue(new ProcessAndPullNetCallBack<BaseBean<SearchAndRecommendBean>>((Dialog) null, mPullToRefreshView) {
                            @Override
                            protected void onSuccess(Call<BaseBean<SearchAndRecommendBean>> call, Response<BaseBean<SearchAndRecommendBean>> response, BaseBean<SearchAndRecommendBean> bean) {
                                // Page 1 replaces both lists and closes the pull-to-refresh; a
                                // later page, for example page 2, appends its posts and users
                                // below the earlier ones and closes load-more.
                                if (pagerIndex == 1) {
                                    mShowCircleAdapter.setData(bean.getData().showList);
                                    mShowUserAdapter.setmData(bean.getData().userList);
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    mShowUserAdapter.addMdata(bean.getData().userList);
                                    mShowCircleAdapter.addData(bean.getData().showList);
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        });
            }
        };
    }

    /**
     * Same flow as loadHotData but sends searchKey and, on page 1, also decides whether the go-to
     * button shows.
     */
    private void loadSearchData(final int pagerSize, final int pagerIndex, final String searchKey, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(final String token, BaseActivity activity) {
                RestClient.api().getSearchData(token, pagerSize, pagerIndex, searchKey).enqueue(new ProcessAndPullNetCallBack<BaseBean<SearchAndRecommendBean>>((Dialog) null, mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<SearchAndRecommendBean>> call, Response<BaseBean<SearchAndRecommendBean>> response, BaseBean<SearchAndRecommendBean> bean) {
                        if (pagerIndex == 1) {
                            //根据数量显示跳转
                            if (bean.getData().showList.size() < 1) {
                                mShowCircleAdapter.removeData();
                            } else {
                                mShowCircleAdapter.setData(bean.getData().showList);
                            }
                            // For example, three matching users make the button visible, while
                            // zero hides it.
                            if (bean.getData().userList.size() > 0) {
                                btnGoTo.setVisibility(View.VISIBLE);
                            } else {
                                btnGoTo.setVisibility(View.GONE);
                            }
                            mShowUserAdapter.setmData(bean.getData().userList);
                            // Both adapters are notified explicitly after page 1's changes so the
                            // header strip and the list redraw.
                            mShowUserAdapter.notifyDataSetChanged();
                            mShowCircleAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(true);
                        } else {
                            mShowUserAdapter.addMdata(bean.getData().userList);
                            mShowCircleAdapter.addData(bean.getData().showList);
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        // pageNumber and pageSize are passed to the loaders in their own size-then-index order;
        // pageNumber 1 is the replacing case.
        if (isSearch) {
            loadSearchData(pageSize, pageNumber, searchContent, refreshlayout);
        } else {
            loadHotData(pageSize, pageNumber, refreshlayout);
            // In recommended mode the go-to button is hidden; only the search path shows it, when
            // page 1 returns users.
            btnGoTo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        if (isSearch) {
            loadSearchData(pageSize, pageNumber, searchContent, refreshLayout);
        } else {
            loadHotData(pageSize, pageNumber, refreshLayout);
            // Load-more follows the same branching as onRefresh, so page numbers above 1 reach the
            // loaders' append branches.
            btnGoTo.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retKey;
        // Only the first back-key event is checked; if it closes a full-screen video, all videos
        // are released and the key is consumed, and every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && StandardGSYVideoPlayer.backFromWindowFull(this)) {
            GSYVideoPlayer.releaseAllVideos();
            retKey = true;
        } else {
            retKey = super.onKeyDown(keyCode, event);
        }
        return retKey;
    }
}
