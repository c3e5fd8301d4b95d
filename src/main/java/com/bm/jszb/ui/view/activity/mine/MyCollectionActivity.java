/*
 * Shows the signed-in user's collected items in a pull-to-refresh list and lets them be checked
 * and deleted in bulk. onBindView wires the list to this activity and starts a refresh. onRefresh
 * and onLoadMore both lead to loadData, which checks the token and then fetches a page. Page 1
 * replaces the adapter data and mData, and later pages are appended to both. The title bar's right
 * button toggles edit mode, which shows the bottom bar whose select-all and delete labels reach
 * onClick. Deletion gathers the checked ids into a comma list and sends it. On a zero response
 * code the checked beans are removed from mData.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.ShowCircleAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyCollectionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshView;
    private ShowCircleAdapter mShowCircleAdapter;
    /**
     * Flipped on every right-button tap. It is true while the bottom delete bar is visible.
     */
    private boolean isEdit;
    @BindView(R.id.ll_bottom_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_delete)
    TextView mDelete;
    @BindView(R.id.tv_select_all)
    TextView mSelectAll;

    /**
     * Select-all toggle state. It is reset to false on each edit-mode change, and deleteDataServer
     * reads it to decide whether to clear the whole list.
     */
    private boolean isSelectAll;
    /**
     * Assigned the list returned for page 1 and extended by each later page. Check flags,
     * select-all and deletion all work on the beans in this list.
     */
    private List<ShowCircleBean> mData;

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
        mPullToRefreshView.setOnRefreshListener(this);
        // Starts the first load through onRefresh. The manage button stays hidden until page 1
        // comes back with at least one item.
        mPullToRefreshView.getmRefreshView().autoRefresh();
        mPullToRefreshView.setAdapter(mShowCircleAdapter);
        mTitleBarView.showOrHideRightIcon(false);
    }

    /**
     * The request always sends 5 as the page size and the given pageNumber. For example,
     * onLoadMore(3, …) leads to getMyCollect(token, 5, 3).
     */
    private void loadData(int pageSize, int pageNumber, final RefreshLayout refreshlayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getMyCollect(token, 5, pageNumber).enqueue(new NetCallBack<BaseBean<List<ShowCircleBean>>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                        // Page 1 replaces both the adapter data and mData and ends the pull
                        // refresh. Any other page is appended to both and ends the load-more.
                        if (pageNumber == 1) {
                            if (bean.getData().size() > 0) {
                                mTitleBarView.showOrHideRightIcon(true);
                            }
                            mShowCircleAdapter.setData(bean.getData());
                            mData = bean.getData();
                            refreshlayout.finishRefresh(true);
                        } else {
                            mShowCircleAdapter.addData(bean.getData());
                            mData.addAll(bean.getData());
                            refreshlayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mPullToRefreshView.finishByListEmpty();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<ShowCircleBean>>> call, Throwable t) {
                        super.onFailure(call, t);
                        mPullToRefreshView.finishByError();
                    }
                });
            }
        };
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // Entering edit mode clears every check and the select-all flag. Setting the adapter again
        // in both branches makes the rows redraw with or without their check boxes.
        isEdit = !isEdit;
        if (isEdit) { //编辑
            llDelete.setVisibility(View.VISIBLE);
            mRightView.setText("取消");
            isSelectAll = false;
            changeCheckBoxState(isSelectAll);
            mShowCircleAdapter.setIsEdit(true);
            mPullToRefreshView.setAdapter(mShowCircleAdapter);
        } else {  // 取消
            llDelete.setVisibility(View.GONE);
            mRightView.setText("管理");
            mShowCircleAdapter.setIsEdit(false);
            isSelectAll = false;
            mPullToRefreshView.setAdapter(mShowCircleAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshlayout) {
        loadData(pageSize, pageNumber, refreshlayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadData(pageSize, pageNumber, refreshLayout);
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // Each tap flips the flag and its label, marks every bean in mData to match, and
                // then redraws the list.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    mSelectAll.setText("全部取消");
                } else {
                    mSelectAll.setText("全部选中");
                }
                changeCheckBoxState(isSelectAll);
                mShowCircleAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteData();
                break;
        }
    }

    private void changeCheckBoxState(boolean isChecked) {
        // With no adapter data, nothing is marked, for example before the first page has loaded.
        if (mShowCircleAdapter.getmData() == null || mShowCircleAdapter.getmData().size() == 0) {
            return;
        }
        for (ShowCircleBean bean : mData) {
            bean.isChecked = isChecked;
        }
    }

    /**
     * 删除数据
     */
    private void deleteData() {
        // Builds a comma-terminated id list and the matching index values. For example, with beans
        // 7 and 9 checked, the ids string is "7,9,".
        StringBuffer sb = new StringBuffer();
        List<Integer> positions = new ArrayList<>();
        for (ShowCircleBean bean : mData) {
            if (bean.isChecked) {
                sb.append(bean.id + ",");
                positions.add(bean.index);
            }
        }
        deleteDataServer(sb.toString(),positions);
    }

    private void deleteDataServer(final String showId, final List<Integer> positions) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().deleteCollection(token, showId).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // Only a zero response code changes the local list.
                        if (bean.getCode() == 0) {
                            if (isSelectAll && positions.size() == mData.size()) {
                                // When every loaded row was checked and deleted, the whole
                                // list is dropped.
                                mData.clear();
                            } else {
                                // Removing through the iterator lets checked beans be dropped
                                // while the list is being walked, without a
                                // concurrent-modification error.
                                Iterator<ShowCircleBean> it = mData.iterator();
                                while (it.hasNext()){
                                    ShowCircleBean b = it.next();
                                    if (b.isChecked == true) {
                                        it.remove();
                                    }
                                }
                            }
                            mShowCircleAdapter.notifyDataSetChanged();
                            // Once nothing is left, both the manage button and the bottom delete
                            // bar are hidden.
                            if (mData.size() < 1) {
                                mTitleBarView.showOrHideRightIcon(false);
                                llDelete.setVisibility(View.GONE);
                            }
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(MyCollectionActivity.this)));
            }
        };
    }
}
