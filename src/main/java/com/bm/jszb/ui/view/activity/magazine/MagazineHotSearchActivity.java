/*
 * Search screen for LGC essays: hot tags first, then a pull-to-refresh result list. The presenter
 * supplies the hot tags through onGetHotTagSuccess, and results through onRefreshSuccess and
 * onLoadMoreSuccess. A tag tap or the search-box action calls onChoiceContent, which stores the
 * key, swaps the tag area for the result list and triggers a refresh. The key reaches the
 * presenter through getSearchKey, and a result tap opens LGCH5LoadActivity with that essay's id.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.SearchLGCEssayAdapter;
import com.bm.jszb.bean.MagazineHotTagBean;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.connectp2v.IMagazineHotSearchACB;
import com.bm.jszb.ui.presenter.MagazineHotSearchPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.utils.TextViewFactory;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 *
 * LGC热门搜索
 */

public class MagazineHotSearchActivity extends BaseActivity<IMagazineHotSearchACB, MagazineHotSearchPresenter> implements IMagazineHotSearchACB {

    @BindView(R.id.et_search)
    EditText mSearchET;
    @BindView(R.id.tag_container)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.pull_refresh)
    PullToRefreshListView mPullToRefreshView;
    @BindView(R.id.ll_hot_tag_container)
    View mHotTagContainerView;

    /**
     * Holds the latest non-empty search text; it is null until the first search.
     */
    private String searchKey;
    private SearchLGCEssayAdapter mAdapter;
    /**
     * Built only when the hot tags arrive, so it can be null while the tag click listener is
     * already set.
     */
    private TagAdapter<MagazineHotTagBean> mHotTagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine_hot_search;
    }

    @Override
    public MagazineHotSearchPresenter getPresenter() {
        return new MagazineHotSearchPresenter();
    }

    @Override
    public IMagazineHotSearchACB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The tag listener is set before the hot tags are requested; its adapter null check covers
        // taps made before data arrives.
        initFlowLayout();
        mPresenter.initHotTagData();
        initRefreshView();

        EditSearchByChangeObserver editSearchByChangeObserver = new EditSearchByChangeObserver();
        editSearchByChangeObserver.createObserver(mSearchET,mSearchOptionClickListener,this);
    }

    /**
     * Fires with the search box text; empty text is ignored by onChoiceContent.
     */
    private OnSearchIconClickListener mSearchOptionClickListener = new OnSearchIconClickListener() {
        @Override
        public void onSearchIconClick(String content) {
            onChoiceContent(content);
        }
    };

    public void onBack(View view) {
        back();
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    private void initFlowLayout() {
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mHotTagAdapter != null) {
                    // The tapped position indexes the adapter's list, giving the tag name used as
                    // the search key and shown in the box.
                    String name = mHotTagAdapter.getItem(position).name;
                    onChoiceContent(name);
                    setEditContent(name);
                }

                // Returning false reports the tap as not consumed.
                return false;
            }
        });
    }

    private void initRefreshView() {
        mPullToRefreshView.setOnRefreshListener(mPresenter.getRefreshListener());
        mAdapter = new SearchLGCEssayAdapter();
        mPullToRefreshView.setAdapter(mAdapter);
        mPullToRefreshView.getRefreshView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to SteroidArticleBean and its id sent as ESSAY_ID; an id of 0
                // makes LGCH5LoadActivity close right away.
                startActivity(new Intent(MagazineHotSearchActivity.this, LGCH5LoadActivity.class)
                        .putExtra(LGCH5LoadActivity.ESSAY_ID, ((SteroidArticleBean) mAdapter.getItem(position)).id));
            }
        });
    }

    /**
     * 初始化热门标签
     */

    @Override
    public void onGetHotTagSuccess(java.util.List<MagazineHotTagBean> list) {
        // Replaces any earlier adapter; each tag gets a new TextView from TextViewFactory that
        // shows the tag name.
        mHotTagAdapter  = new TagAdapter<MagazineHotTagBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MagazineHotTagBean magazineHotTagBean) {
                TextView mView = TextViewFactory.createMagazineHotTagTV(MagazineHotSearchActivity.this);
                mView.setText(magazineHotTagBean.name);
                return mView;
            }
        };
        mFlowLayout.setAdapter(mHotTagAdapter);
    }

    /**
     * 获取搜索参数
     */

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    /**
     * 执行搜索操作
     */

    private void onChoiceContent(String content) {
        // Null or empty text starts no search and leaves the key unchanged.
        if (!TextUtils.isEmpty(content)) {
            // The swap from hot tags to results happens on the first search only; after that the
            // tag area stays hidden.
            if (mHotTagContainerView.getVisibility() == View.VISIBLE) {
                mHotTagContainerView.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.VISIBLE);
            }
            searchKey = content;
            // The key is stored before autoRefresh, so the refresh sees the new text.
            mPullToRefreshView.getmRefreshView().autoRefresh();
        }
    }

    /**
     * 设置搜索框内容
     */

    private void setEditContent(String content) {
        mSearchET.setText(content);
        if (!TextUtils.isEmpty(content)) {
            // Puts the cursor after the text, e.g. "abc" gives selection 3; empty text has no end
            // to move to.
            mSearchET.setSelection(content.length());
        }
    }

    /**
     * 刷新回调
     */

    @Override
    public void onRefreshSuccess(List<SteroidArticleBean> list) {
        // A refresh replaces the list and passes the current key to the adapter along with it.
        mAdapter.setData(list,searchKey);
    }

    /**
     * 加载更多回调
     */

    @Override
    public void onLoadMoreSuccess(List<SteroidArticleBean> list) {
        // Load-more appends to the existing results instead of replacing them.
        mAdapter.addData(list);
    }

    /**
     * 获取下拉刷新所需的布局
     */

    @Override
    public PullToRefreshBase getPullToRefreshBase() {
        return mPullToRefreshView;
    }
}
