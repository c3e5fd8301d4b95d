/*
 * Detail screen for one post. loadData fetches the post by the int id from the intent after a
 * token check. showDetails renders the post as a non-selectable list header built by
 * ShowCircleAdapter, above a comment list backed by mComments. Writing a comment or replying opens
 * CircleCommentActivity. The post is reloaded when the screen restarts, after a login, and after a
 * long press deletes a comment. If the header adapter reports a change while holding no items, the
 * screen closes.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.CommentAdapter;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 秀圈动态详情：动态内容与评论列表。点评论回复，长按评论删除，底部写评论。
 * 启动时以id（int）给出动态id
 */
public class ShowCircleDetailsActivity extends BaseActivity implements View.OnClickListener,
        CommentAdapter.OnItemClickListener, CommentAdapter.OnItemLongClickListener {

    /**
     * Intent key for the post id; a missing id reads as -1.
     */
    public static final String ID = "id";

    /**
     * CommentBean.type：评论、回复
     */
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_REPLY = 2;

    /**
     * Post id from the intent, used for loading and passed on when commenting.
     */
    private int id;
    private ListView mListView;
    private View mHeaderView;
    private ShowCircleAdapter mShowCircleAdapter;
    /**
     * The same list object the CommentAdapter is built with, so it is refilled in place and then
     * notified instead of being replaced.
     */
    private final List<CommentBean> mComments = new ArrayList<>();
    private CommentAdapter mCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_circle_details;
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
        id = getIntent().getIntExtra(ID, -1);
        mListView = (ListView) findViewById(R.id.lv_comment);
        mCommentAdapter = new CommentAdapter(this, mComments, this);
        mCommentAdapter.setOnItemClickListener(this);
        mCommentAdapter.setOnItemLongClickListener(this);
        mListView.setAdapter(mCommentAdapter);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从评论页回来时刷新评论
        loadData();
    }

    /**
     * Each call makes a new request behind a loading dialog; the result replaces the header and
     * all comments.
     */
    private void loadData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getShowCircleDetails(token, id).enqueue(new NetCallBack<BaseBean<ShowCircleBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<ShowCircleBean>> call, Response<BaseBean<ShowCircleBean>> response, BaseBean<ShowCircleBean> bean) {
                        showDetails(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(ShowCircleDetailsActivity.this)));
            }
        };
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        loadData();
    }

    private void showDetails(ShowCircleBean bean) {
        // A response without data leaves the previous content on screen.
        if (bean == null) {
            return;
        }
        // 自己的动态与"我的秀圈"一样可删除，删除后离开详情
        boolean own = bean.userId == SharedPreferencesUtils.getUserInfo().getId();
        // The adapter mode decides which actions the post row offers; the user's own posts get
        // TYPE_MY_SHOWCIRCLE.
        mShowCircleAdapter = new ShowCircleAdapter(this, own ? ShowCircleAdapter.TYPE_MY_SHOWCIRCLE : ShowCircleAdapter.TYPE_ALL, this);
        // A new adapter and observer are made on every load; the observer closes the screen when a
        // change leaves zero items, for example after the only post is removed.
        mShowCircleAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mShowCircleAdapter.getCount() == 0) {
                    back();
                }
            }
        });
        // Copied into an ArrayList because a singletonList cannot be changed, so the adapter gets
        // a list it can modify.
        mShowCircleAdapter.setData(new ArrayList<>(Collections.singletonList(bean)));
        // The old header must go first, or each reload would stack another post view above the
        // comments.
        if (mHeaderView != null) {
            mListView.removeHeaderView(mHeaderView);
        }
        // The post row is rendered once by calling getView directly; addHeaderView with
        // isSelectable false keeps it from acting as a clickable list item.
        mHeaderView = mShowCircleAdapter.getView(0, null, mListView);
        mListView.addHeaderView(mHeaderView, null, false);
        // The list is cleared even when comreplyList is null, so a post with no comments shows an
        // empty list rather than stale ones.
        mComments.clear();
        if (bean.comreplyList != null) {
            mComments.addAll(bean.comreplyList);
        }
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Only tv_comment is registered, so no id check is needed; the new comment shows up through
     * the onRestart reload.
     */
    @Override
    public void onClick(View v) {
        // 写评论
        startActivity(new Intent(this, CircleCommentActivity.class)
                .putExtra(CircleCommentActivity.TYPE, CircleCommentActivity.TYPE_COMMENT)
                .putExtra(CircleCommentActivity.ID, id)
                .putExtra(CircleCommentActivity.FROM, CircleCommentActivity.SHOW_CIRCLE_DETAILS));
    }

    /**
     * Passes the tapped CommentBean so CircleCommentActivity knows which comment is being
     * answered.
     */
    @Override
    public void onItemClick(View view, CommentBean bean, int position) {
        // 回复该评论
        startActivity(new Intent(this, CircleCommentActivity.class)
                .putExtra(CircleCommentActivity.TYPE, CircleCommentActivity.TYPE_REPLY)
                .putExtra(CircleCommentActivity.ID, id)
                .putExtra(CircleCommentActivity.COMMENT_BEAN, bean)
                .putExtra(CircleCommentActivity.FROM, CircleCommentActivity.SHOW_CIRCLE_DETAILS));
    }

    @Override
    public void onItemLongClick(View view, final CommentBean bean, int position) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // Type 2 marks a reply; any other type, including 1, is deleted as a comment, and
                // both use getPid as the key.
                Call<BaseBean> call = bean.getType() == TYPE_REPLY
                        ? RestClient.api().deleteReply(token, bean.getPid())
                        : RestClient.api().deleteComment(token, bean.getPid());
                call.enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean result) {
                        // Shows the server's message, then reloads to rebuild both the header and
                        // the comments.
                        ToastUtils.show(result.getResult());
                        loadData();
                    }
                }.setLoadingDialog(new ProcessDialog(ShowCircleDetailsActivity.this)));
            }
        };
    }
}
