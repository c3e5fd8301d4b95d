/*
 * Loads hot tags and searches LGC articles page by page. It keeps no keyword: each search reads it
 * from the view through getSearchKey, so a load-more uses whatever the view returns at that
 * moment. An empty key ends the refresh as a success without sending a request. Page 1 results
 * replace the view's list and later pages are appended.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MagazineHotTagBean;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IMagazineHotSearchACB;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * LGC热门搜索的逻辑封装：热门标签，按页面给出的搜索词分页搜索文章
 */
public class MagazineHotSearchPresenter extends BasePresenter<IMagazineHotSearchACB> {

    /**
     * Refresh and load-more both go to search; the page number alone decides replace or append.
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

    public PullToRefreshBase.OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    /**
     * 获取热门标签
     */
    public void initHotTagData() {
        // The token is sent exactly as App returns it.
        RestClient.api().asyncGetMagazineHotTag(App.getInstance().getToken()).enqueue(new NetCallBack<BaseBean<List<MagazineHotTagBean>>>() {
            @Override
            protected void onSuccess(Call<BaseBean<List<MagazineHotTagBean>>> call, Response<BaseBean<List<MagazineHotTagBean>>> response, BaseBean<List<MagazineHotTagBean>> bean) {
                mView.onGetHotTagSuccess(bean.getData());
            }
        });
    }

    private void search(final int pageNumber, int pageSize) {
        // Read fresh on every call, including load-more.
        String key = mView.getSearchKey();
        // 没有搜索词时不发请求，只收起刷新指示
        if (TextUtils.isEmpty(key)) {
            mView.getPullToRefreshBase().finishBySuccess();
            return;
        }
        // Arguments go in the order token, key, page size, then page number.
        RestClient.api().asyncGetLGCSearchList(App.getInstance().getToken(), key, pageSize, pageNumber)
                .enqueue(new ProcessAndPullNetCallBack<BaseBean<List<SteroidArticleBean>>>(mView.getPullToRefreshBase()) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<SteroidArticleBean>>> call, Response<BaseBean<List<SteroidArticleBean>>> response, BaseBean<List<SteroidArticleBean>> bean) {
                        // Page 1 replaces the list; other pages, for example page 2, append.
                        if (pageNumber == 1) {
                            mView.onRefreshSuccess(bean.getData());
                        } else {
                            mView.onLoadMoreSuccess(bean.getData());
                        }
                    }
                });
    }
}
