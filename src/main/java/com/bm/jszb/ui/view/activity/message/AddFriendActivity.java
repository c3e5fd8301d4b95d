/*
 * Friend-finding screen that shows a paged list of recommended friends, switches to keyword search
 * once a non-empty query is submitted, and offers inviting others through QQ or WeChat.
 * Pull-to-refresh and load-more both end up in onRefresh/onLoadMore, which choose the recommend or
 * search request from searchByKeyFlag. Each request first obtains a token through CheckTokenUtil;
 * page 1 replaces the adapter data and later pages append to it. Sharing fetches the invite links
 * once, caches them in mShareBean, and passes them to the share SDK with this activity as the
 * result callback.
 */
package com.bm.jszb.ui.view.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.RecordFriendAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnSearchIconClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.EditSearchByChangeObserver;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <pre>
 *     desc  : 加好友
 * </pre>
 */

public class AddFriendActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, OnSearchIconClickListener, UMShareListener {
    @BindView(R.id.ptf_list_view)
    PullToRefreshListView mListView;
    @BindView(R.id.et_search)
    EditText mSearchET;
    private RecordFriendAdapter mAdapter;
    private EditSearchByChangeObserver observer;
    /**
     * Holds the query last accepted by onSearchIconClick, and every later search page reads it, so
     * load-more keeps using the same keyword.
     */
    private String searchKey;
    /**
     * Only onSearchIconClick sets this, and nothing resets it. Once a search has run, every
     * refresh and load-more keeps searching instead of returning to recommendations.
     */
    private boolean searchByKeyFlag = false;//是否是search的请求

    /**
     * Invite data from the server; it is null until the first successful fetch and is then reused
     * for every share.
     */
    private ShareBean mShareBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_firend;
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
        mListView.setOnRefreshListener(this);
        mAdapter = new RecordFriendAdapter(this);
        mListView.setAdapter(mAdapter);
        observer = new EditSearchByChangeObserver();
        // This activity is passed in as the OnSearchIconClickListener, which is how submitted
        // queries reach onSearchIconClick.
        observer.createObserver(mSearchET, this, this);
        // The first page is requested with a null layout, which makes initRecommend show a
        // ProcessDialog instead of stopping a refresh indicator.
        initRecommend(1, mListView.getPageSize(), null);
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        if (searchByKeyFlag) {
            searchByKey(pageNumber, pageSize, refreshlayout);
        } else {
            initRecommend(pageNumber, pageSize, refreshlayout);
        }
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        if (searchByKeyFlag) {
            searchByKey(pageNumber, pageSize, refreshLayout);
        } else {
            initRecommend(pageNumber, pageSize, refreshLayout);
        }
    }

    @Override
    public void onSearchIconClick(String content) {
        // Empty input is ignored, so the current list and mode stay as they are.
        if (!TextUtils.isEmpty(content)) {
            searchKey = content;
            searchByKeyFlag = true;
            // The flag and key are set before the list is reset, so any page it reloads goes
            // through searchByKey.
            mListView.initData();
        }
    }

    @OnClick({R.id.tv_share_to_qq, R.id.tv_share_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button maps to its SDK platform; any other id matches no case and does nothing.
            case R.id.tv_share_to_qq:
                onShareClick(SHARE_MEDIA.QQ.toSnsPlatform());
                break;
            case R.id.tv_share_wechat:
                onShareClick(SHARE_MEDIA.WEIXIN.toSnsPlatform());
                break;
        }
    }

    /**
     * 获取推荐好友列表
     */
    private void initRecommend(final int pageNumber,
                               final int pageSize,
                               final RefreshLayout layout) {
        NetCallBack<BaseBean<List<RecordFriendBean>>> callBack = new NetCallBack<BaseBean<List<RecordFriendBean>>>() {
            @Override
            protected void onSuccess(Call<BaseBean<List<RecordFriendBean>>> call,
                                     Response<BaseBean<List<RecordFriendBean>>> response,
                                     BaseBean<List<RecordFriendBean>> bean) {
                // Page 1 replaces the adapter contents, so a refresh after three loaded pages
                // shows only the new first page; any other page number is appended.
                if (pageNumber == 1) {
                    // layout is null for the initial load from onBindView, which has no indicator
                    // to stop.
                    if (layout != null) {
                        layout.finishRefresh();
                    }
                    mAdapter.setData(bean.getData());
                } else {
                    if (layout != null) {
                        layout.finishLoadmore();
                    }
                    mAdapter.addData(bean.getData());
                }
            }

            @Override
            protected void listEmpty() {
                super.listEmpty();
                mListView.finishByListEmpty();
            }
        };
        // The dialog only accompanies the initial load, because refreshes and load-more already
        // show the layout's own indicator.
        if (layout == null)
            callBack.setLoadingDialog(new ProcessDialog(this));

        // The request is sent only from onCheckSuccess, which supplies the token the API call
        // needs; the callback built above is captured for it.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getRecommendFriend(token, pageSize, pageNumber).enqueue(callBack);
            }
        };

    }

    private void searchByKey(final int pageNumber,
                             final int pageSize,
                             final RefreshLayout layout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Call<BaseBean<List<RecordFriendBean>>> searchCall =
                        RestClient.api().searchFriendsByKey(token, searchKey, pageSize, pageNumber);
                NetCallBack<BaseBean<List<RecordFriendBean>>> callBack =
                        new NetCallBack<BaseBean<List<RecordFriendBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<RecordFriendBean>>> call,
                                                     Response<BaseBean<List<RecordFriendBean>>> response,
                                                     BaseBean<List<RecordFriendBean>> bean) {
                                // Uses the same paging rule as initRecommend: page 1 replaces the
                                // results and later pages append to them.
                                if (pageNumber == 1) {
                                    layout.finishRefresh(true);
                                    mAdapter.setData(bean.getData());
                                } else {
                                    layout.finishLoadmore();
                                    mAdapter.addData(bean.getData());
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                // An empty first page clears the old results, so a query with no
                                // matches shows an empty list instead of the previous one. An
                                // empty later page keeps what is already shown.
                                if (pageNumber == 1) {
                                    mAdapter.removeData();
                                }
                                mListView.finishByListEmpty();
                            }
                        };
                searchCall.enqueue(callBack);
                callBack.setLoadingDialog(new ProcessDialog(AddFriendActivity.this));
            }
        };
    }

    /**
     * Fetches or reuses the invite data and then shares it to the chosen platform.
     */
    private void onShareClick(final SnsPlatform snsPlatform) {
        final String token = App.getInstance().getToken();
        // Without a stored token nothing happens: no request is made and no share starts.
        if (!TextUtils.isEmpty(token)) {
            // The first share fetches the invite data and shares when it arrives. Later shares, on
            // either platform, reuse the cached bean without a request.
            if (mShareBean == null) {
                RestClient.api().getInviteUrl(token).enqueue(new ProgressNetCallBack<BaseBean<ShareBean>>(mContext) {
                    @Override
                    protected void onSuccess(Call<BaseBean<ShareBean>> call,
                                             Response<BaseBean<ShareBean>> response,
                                             BaseBean<ShareBean> bean) {
                        mShareBean = bean.getData();
                        toShare(snsPlatform, mShareBean);
                    }
                });
            } else {
                toShare(snsPlatform, mShareBean);
            }
        }
    }

    /**
     * Shares a web link. QQ gets the QQ url and any other platform gets the WeChat url, while the
     * title, description and thumbnail come from the invite data.
     */
    private void toShare(SnsPlatform snsPlatform, ShareBean bean) {
        //创建分享链接
        UMWeb umWeb = new UMWeb(snsPlatform.mPlatform == SHARE_MEDIA.QQ ? bean.getQqurl() : bean.getWechaturl());
        //设置分享标题
        umWeb.setTitle(bean.getTitle());
        //设置分享描述
        umWeb.setDescription(bean.getContent());
        //设置分享缩略图
        UMImage umImage = new UMImage(this, mShareBean.getLogurl());
        umWeb.setThumb(umImage);

        //创建分享动作
        ShareAction shareAction = new ShareAction(this);
        //添加分享链接
        shareAction.withMedia(umWeb);
        //添加分享渠道
        shareAction.setPlatform(snsPlatform.mPlatform);
        //添加分享回调
        shareAction.setCallback(this);
        //发起分享
        shareAction.share();
    }

    /**
     * These share callbacks are empty, so the screen gives no feedback on start, success, failure
     * or cancel.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // 开始分享
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // 分享完成
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // 分享失败

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // 分享取消
    }
}
