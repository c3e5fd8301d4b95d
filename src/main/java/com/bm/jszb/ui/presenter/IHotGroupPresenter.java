/*
 * Loads the recommended group list page by page through HotGroupModule. Refresh and load-more both
 * call loadData with the widget's page number and size, and the module receives the request
 * callback. When the module finds no login it calls toLogin, which ends the refresh indicator as
 * an error and opens the login page. The module reads its Context from this presenter.
 */
package com.bm.jszb.ui.presenter;

import android.content.Context;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.ui.connectp2v.IHotGroupACB;
import com.bm.jszb.ui.module.HotGroupModule;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 热门群列表的逻辑封装：分页加载推荐群，第1页替换列表，其余页追加
 */
public class IHotGroupPresenter extends BasePresenter<IHotGroupACB> {

    /**
     * Anonymous module subclass that supplies the login handling and the context it needs.
     */
    private HotGroupModule mModule = new HotGroupModule() {
        @Override
        protected void toLogin() {
            // 未登录时不发请求：结束刷新指示后去登录
            mView.getPullToRefreshBase().finishByError();
            mView.toLoginActivity();
        }

        @Override
        public Context getContext() {
            // Reads mContext on each call instead of capturing it when this field is initialized.
            return mContext;
        }
    };

    private PullToRefreshBase.OnRefreshListener mRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            loadData(pageNumber, pageSize);
        }

        @Override
        public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            loadData(pageNumber, pageSize);
        }
    };

    public PullToRefreshBase.OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    private void loadData(final int pageNumber, int pageSize) {
        mModule.getGroupListByPaging(pageNumber, pageSize, new ProcessAndPullNetCallBack<BaseBean<List<GroupBean>>>(mView.getPullToRefreshBase()) {
            @Override
            protected void onSuccess(Call<BaseBean<List<GroupBean>>> call, Response<BaseBean<List<GroupBean>>> response, BaseBean<List<GroupBean>> bean) {
                // Page 1 replaces the list; any other page number appends, so callers must number
                // pages from 1.
                if (pageNumber == 1) {
                    mView.onRefreshSuccess(bean.getData());
                } else {
                    mView.onLoadMoreSuccess(bean.getData());
                }
            }
        });
    }
}
