/*
 * Shows a two-column grid of online match videos that match a keyword within one match, paging the
 * results from the server. The keyword and match id arrive as intent extras. The keyboard search
 * action, the search text button and the initial auto refresh all set mContent and trigger a
 * refresh. The pull view calls onRefresh or onLoadMore with a page number and size, and both go to
 * loadSearchData, which checks the token and then requests that page. Leaving through the back
 * icon or the hardware back key sets RESULT_OK first.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.OnLineVideoAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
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

/**
 * 根据关键字搜索赛事视频
 */

public class SearchMatchVideoActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    public static final String SEARCH_CONTENT = "search_content";
    public static final String MATCH_ID = "match_id";
    public static final String HEADER_PIC = "HEADER_PIC";
    public static final String TITLE_CONTENT = "TITLE_CONTENT";
    @BindView(R.id.pull_view)
    PullToRefreshRecycleView mPullView;
    @BindView(R.id.et_search)
    EditText etContent;
    private OnLineVideoAdapter mAdapter;
    /**
     * Defaults to -1 when the intent has no MATCH_ID extra, and is sent unchanged with every
     * search request.
     */
    private int matchId;
    /**
     * Read when each request is built, so changing it before autoRefresh makes that refresh search
     * for the new text.
     */
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_match_video;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mPullView.setOnRefreshListener(this);
        mContent = getIntent().getStringExtra(SEARCH_CONTENT);
        matchId = getIntent().getIntExtra(MATCH_ID, -1);
        etContent.setText(mContent);
        RecyclerView rv = mPullView.getRefreshView();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        mAdapter = new OnLineVideoAdapter(this);
        mAdapter.setHeaderAndTitle(getIntent().getStringExtra(HEADER_PIC), getIntent().getStringExtra(TITLE_CONTENT));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new GridDividerItemDecoration(24, 0xFFFFFF));
        // Triggers a refresh right away so the list first loads with the keyword taken from the
        // intent.
        mPullView.getmRefreshView().autoRefresh();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action with non-empty text starts a new search;
                // returning false for any other action leaves it unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etContent.getText().toString())) {
                    mContent = etContent.getText().toString();
                    mPullView.getmRefreshView().autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(Activity.RESULT_OK);
                back();
                break;
            case R.id.tv_search:
                // This path does not check for empty text, so whatever the box holds, including an
                // empty string, becomes the keyword.
                mContent = etContent.getText().toString();
                mPullView.getmRefreshView().autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Takes size before index, while the pull view's callbacks supply number before size, so both
     * callers swap the order. refreshLayout is the one handed to that callback and is finished
     * here when the page arrives.
     */
    private void loadSearchData(final int pagerSize, final int pagerIndex, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String success, BaseActivity activity) {
                // The request is sent only when CheckTokenUtil calls onCheckSuccess, and the
                // string it passes becomes the first argument of the search call.
                RestClient.api().searchOnLineMatchByKey(success, matchId, pagerSize, pagerIndex, mContent).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineVideoBean>>>((Dialog) null, mPullView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OnLineVideoBean>>> call, Response<BaseBean<List<OnLineVideoBean>>> response, BaseBean<List<OnLineVideoBean>> baseBean) {
                        // Page 1 is a fresh search, so the list is replaced and the
                        // pull-to-refresh is finished. Any later page is appended and ends the
                        // load-more gesture; for example, page 2 adds its items after those of
                        // page 1.
                        if (pagerIndex == 1) {
                            mAdapter.setmData(baseBean.getData());
                            refreshLayout.finishRefresh(true);
                            mPullView.loadByNet(true, false);
                        } else {
                            mAdapter.addMdata(baseBean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        // Number and size are swapped to fit loadSearchData's (size, index, layout) order.
        loadSearchData(pageSize, pageNumber, refreshLayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadSearchData(pageSize, pageNumber, refreshLayout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so back() alone handles it after the result is
        // set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
