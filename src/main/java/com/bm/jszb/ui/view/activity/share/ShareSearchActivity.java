/*
 * Searches friends by keyword, page by page, and returns the chosen friend as a one-to-one chat
 * target. The screen starts with the keyword passed under CONTENT. It searches again when a
 * different non-empty keyword is submitted. The pull-to-refresh list drives loading, and both
 * refresh and load-more call searchByKey. Each request first gets a token through CheckTokenUtil
 * and then calls searchFriendsByKey with the current keyword. Page 1 replaces the adapter data and
 * later pages append to it. Tapping a row returns the friend's name, avatar path and id with
 * RESULT_OK.
 */
package com.bm.jszb.ui.view.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ShareRecordFriendAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ShareToChatDialog;
import com.bm.jszb.https.NetCallBack;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShareSearchActivity extends BaseActivity {

    /**
     * Key for the chosen friend's display info in the result intent, which ShareToChatActivity
     * reads.
     */
    public static final String RESULT_TITLE_INFO = "RESULT_TITLE_INFO";
    /**
     * Key for the friend id, sent as a string because ShareToChatActivity reads it with
     * getStringExtra.
     */
    public static final String RESULT_CONVERSATION_ID = "RESULT_CONVERSATION_ID";
    /**
     * Key for the starting keyword, set by ShareToChatActivity when it opens this screen.
     */
    public static final String CONTENT = "CONTENT";
    @BindView(R.id.pull_refresh)
    PullToRefreshListView mPullView;
    @BindView(R.id.et_search)
    EditText mSearchET;

    private ShareRecordFriendAdapter mAdapter;
    /**
     * Keyword of the current search, read by every searchByKey call. Changing it before
     * mPullView.initData() makes the next load use the new keyword.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_search;
    }

    /**
     * This screen does its own network calls and supplies neither a presenter nor a view
     * connection.
     */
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
        content = getIntent().getStringExtra(CONTENT);
        mSearchET.setText(content);
        // Moves the cursor to the end of the prefilled keyword. For example, "tea" puts the
        // selection at 3.
        mSearchET.setSelection(content.length());
        new EditSearchByChangeObserver().createObserver(mSearchET, new OnSearchIconClickListener() {
            @Override
            public void onSearchIconClick(String s) {
                // 重新搜索
                if (!TextUtils.isEmpty(s)) {
                    // An unchanged keyword skips the reload, and empty input is ignored above, so
                    // the previous results stay on screen in both cases.
                    if (TextUtils.equals(s,content)) return;
                    content = s;
                    mPullView.initData();
                }
            }
        },this);
        // The listener and adapter are set before the final mPullView.initData() call, so whatever
        // that call loads reaches mAdapter through searchByKey.
        mPullView.setOnRefreshListener(onRefreshListener);
        mPullView.setAdapter(mAdapter = new ShareRecordFriendAdapter());
        mPullView.getRefreshView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 封装会话信息并返回
                RecordFriendBean item = (RecordFriendBean) mAdapter.getItem(position);
                EMConversationBaseInfoBean infoBean = new EMConversationBaseInfoBean();
                infoBean.setName(item.getNickName());
                infoBean.setPath(item.getHeadImg());
                // Results are single friends, so the chat type is always CHAT.
                infoBean.setChatType(ShareToChatDialog.ChatType.CHAT);
                Intent intent = new Intent();
                intent.putExtra(RESULT_TITLE_INFO,infoBean);
                // The numeric id becomes a string. For example, id 42 is sent as "42".
                intent.putExtra(RESULT_CONVERSATION_ID,String.valueOf(item.getId()));
                setResult(RESULT_OK,intent);
                back();
            }
        });
        mPullView.initData();
    }

    /**
     * Refresh and load-more share one handler, and pageNumber alone tells them apart.
     */
    private PullToRefreshBase.OnRefreshListener onRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(int pageNumber, int pageSize, RefreshLayout refresh) {
            searchByKey(pageNumber,pageSize,refresh);
        }

        @Override
        public void onLoadMore(int pageNumber, int pageSize, RefreshLayout loadmore) {
            searchByKey(pageNumber,pageSize,loadmore);
        }
    };

    /**
     * CheckTokenUtil is subclassed inline, and the request is built only in onCheckSuccess, where
     * a token is available. The request arguments are the token, the keyword, the page size and
     * the page number.
     */
    private void searchByKey(final int pageNumber, final int pageSize, final RefreshLayout refreshLayout) {
        // 按关键字搜索好友
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity currActivity) {
                Call<BaseBean<List<RecordFriendBean>>> listCall
                        = RestClient.api().searchFriendsByKey(token, content, pageSize, pageNumber);
                NetCallBack<BaseBean<List<RecordFriendBean>>> netCallBack =
                        new NetCallBack<BaseBean<List<RecordFriendBean>>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<List<RecordFriendBean>>> call,
                                                     Response<BaseBean<List<RecordFriendBean>>> response,
                                                     BaseBean<List<RecordFriendBean>> data) {
                                // Page 1 ends the refresh and replaces the list. Any other page
                                // ends load-more and appends. For example, page 2 adds to the page
                                // 1 rows.
                                if (pageNumber == 1) {
                                    refreshLayout.finishRefresh(true);

                                    mAdapter.setData(data.getData());
                                    // 数据加载完毕
                                    mPullView.loadByNet(true,false);
                                } else {
                                    refreshLayout.finishLoadmore();
                                    // 追加数据
                                    mAdapter.addData(data.getData());
                                }
                            }

                            @Override
                            protected void listEmpty() {
                                super.listEmpty();
                                // An empty first page clears old rows, so a new keyword with no
                                // match shows nothing. An empty later page keeps the rows already
                                // loaded.
                                if (pageNumber == 1) {
                                    mAdapter.removeData();
                                }
                                mPullView.finishByListEmpty();
                            }
                        };
                listCall.enqueue(netCallBack);
                netCallBack.setLoadingDialog(new ProcessDialog(ShareSearchActivity.this));
            }
        };
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }
}
