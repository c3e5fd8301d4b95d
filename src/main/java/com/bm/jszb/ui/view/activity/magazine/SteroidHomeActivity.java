/*
 * Shows a steroid article screen: a header with the cover and description taken from the intent,
 * above a paged pull-to-refresh list of articles. onBindView builds the header and binds it
 * through ViewHolder, attaches the adapter and the refresh listener, then starts a refresh.
 * onRefresh and onLoadMore both call loadDataFromServer, which passes a token check and then
 * replaces the list on page 1 or appends to it on any later page. A scroll listener follows the
 * header's offset to change the title bar's alpha and its colors. Tapping an article opens its
 * detail page, and the header buttons open search or reading.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.magazine.SteroidArticleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类固醇首页
 *
 */
public class SteroidHomeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    /**
     * Intent extra keys read in onBindView; callers must put the same keys.
     */
    public static final String STEROID_ID = "steroid_id";
    public static final String STEROID_COVER_URL = "steroid_cover_url";
    public static final String STEROID_DESC = "steroid_desc";
    private SteroidArticleAdapter mSteroidArticleAdapter;
    private View headerView;
    @BindView(R.id.ptf_list_view)
    PullToRefreshListView mPullToRefreshView;

    /**
     * Maps a list position to the last measured height of its row, so the heights of rows above
     * the visible one can be summed.
     */
    Dictionary<Integer, Integer> listViewItemHeights = new Hashtable<>();
    private ImmersionBar mImmersionBar;
    private ViewHolder mHeaderHolder;
    /**
     * Steroid id from the intent, -1 when the extra is absent; passed to the reading screen.
     */
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steroid_home;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    /**
     * Refresh and load-more share one loader; the page number alone decides whether data is
     * replaced or appended.
     */
    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadDataFromServer(pageNumber, pageSize, refreshLayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadDataFromServer(pageNumber, pageSize, refreshLayout);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mId = getIntent().getIntExtra(STEROID_ID, -1);
        headerView = getHeaderView();
        mHeaderHolder = new ViewHolder(headerView);
        // The holder's fields and its onClick are bound against the header view, not the activity
        // layout.
        ButterKnife.bind(mHeaderHolder, headerView);
        mPullToRefreshView.getRefreshView().addHeaderView(headerView);
        GlideUtils.loadUrl(mContext, mHeaderHolder.ivCover, getIntent().getStringExtra(STEROID_COVER_URL));
        mHeaderHolder.tvDesc.setText(getIntent().getStringExtra(STEROID_DESC));
        mSteroidArticleAdapter = new SteroidArticleAdapter();
        mPullToRefreshView.getRefreshView().setAdapter(mSteroidArticleAdapter);
        mPullToRefreshView.setOnRefreshListener(this);
        // Starts a refresh right away, so the first page loads without a pull gesture.
        mPullToRefreshView.getmRefreshView().autoRefresh();
        //下面的代码是针对 6.0以上 状态栏深色字体的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mImmersionBar stays null below Android 6.0, which is why onDestroy checks it.
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
            mImmersionBar.init();
        }
        initListViewListener();
    }

    private View getHeaderView() {
        // Inflated with no parent; the list supplies layout params when the view is added as a
        // header.
        return getLayoutInflater().inflate(R.layout.layout_steroid_home_header, null);
    }


    private void onSearchClick() {

    }

    private void initListViewListener() {
        mPullToRefreshView.getRefreshView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes list position 0, so article rows start at 1. Tapping the first
                // article gives position 1, which maps to adapter item 0.
                if (position > 0) {
                    SteroidArticleBean bean = (SteroidArticleBean) mSteroidArticleAdapter.getItem(position - 1);
                    startActivity(new Intent(SteroidHomeActivity.this, LGCH5LoadActivity.class).putExtra("ID", bean.id));
                }
            }
        });

        mPullToRefreshView.getRefreshView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The title bar changes only while the header row is the first one visible.
                if (firstVisibleItem == 0) {
                    View mTopView = view.getChildAt(0);
                    if (mTopView != null) {
                        setTitleAlpha(mTopView.getTop());
                        // The header's top is 0 at rest and goes negative as it scrolls, so
                        // negating it gives pixels scrolled; for example, top -150 gives scrollY
                        // 150.
                        int scrollY = -mTopView.getTop();
                        listViewItemHeights.put(view.getFirstVisiblePosition(), mTopView.getHeight());
                        // When getFirstVisiblePosition also returns 0, this loop adds nothing and
                        // scrollY is just the header's offset.
                        for (int i = 0; i < view.getFirstVisiblePosition(); i++) {
                            if (listViewItemHeights.get(i) != null) {
                                scrollY += listViewItemHeights.get(i);
                            }
                        }
                        setTitleViewColor(scrollY);
                    }
                }
            }
        });
    }

    private void setTitleAlpha(int top) {
        // The raw top offset, 0 or negative, is passed on unchanged; setBGColorAlpha decides how
        // it maps to opacity.
        int a = top;

        mTitleBarView.setBGColorAlpha(a);

    }

    private void setTitleViewColor(int scrollY) {
        // Once the header has scrolled 230 px or more, the title and 返回 get dark text, a dark back
        // icon and a divider. Below that they get white text and icon with no divider.
        if (scrollY >= 230) {
            mTitleBarView.getmCenterTV().setTextColor(ContextCompat.getColor(mContext, R.color.main_somber));
            mTitleBarView.getmLeftTV().setTextColor(ContextCompat.getColor(mContext, R.color.main_somber));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_back);
            // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they are
            // set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleBarView.getmLeftTV().setCompoundDrawables(drawable, null, null, null);
            mTitleBarView.getmDivideView().setVisibility(View.VISIBLE);
        } else {
            mTitleBarView.getmCenterTV().setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mTitleBarView.getmLeftTV().setTextColor(ContextCompat.getColor(mContext, R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleBarView.getmLeftTV().setCompoundDrawables(drawable, null, null, null);
            mTitleBarView.getmDivideView().setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so onClick can call the activity's startActivity and read mId.
     */
    public class ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_start_read)
        TextView tvStartRead;
        private View headerView;

        public ViewHolder(View headerView) {
            this.headerView = headerView;
        }

        /**
         * One handler serves both header buttons and switches on the clicked view's id.
         */
        @OnClick({R.id.tv_search, R.id.tv_start_read})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_search:
                    startActivity(new Intent(SteroidHomeActivity.this, MagazineHotSearchActivity.class));
                    break;
                case R.id.tv_start_read:
                    // mId may be -1 if the launching intent carried no id.
                    ReadLGBBannerActivity.startActivity(mId, SteroidHomeActivity.this);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar exists only when it was created on Android 6.0 or later.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * The request runs only after CheckTokenUtil calls onCheckSuccess with a token. pageNumber and
     * refreshLayout are captured for the response callback. The callback receives the list view.
     */
    private void loadDataFromServer(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getSteroidArticleList(token, pageNumber, pageSize).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<SteroidArticleBean>>>(mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<SteroidArticleBean>>> call, Response<BaseBean<List<SteroidArticleBean>>> response, BaseBean<List<SteroidArticleBean>> absBean) {
                        // A pull-down sends page 1, which replaces the adapter data and ends the
                        // refresh. Loading more sends page 2 or higher, which appends the data and
                        // ends the load-more.
                        if (pageNumber == 1) {
                            mSteroidArticleAdapter.setData(absBean.getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            mSteroidArticleAdapter.addData(absBean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

}
