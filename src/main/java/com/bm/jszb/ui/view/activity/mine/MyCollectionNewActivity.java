/*
 * Lists the user's collected items with paging, opens an item's details on tap, and deletes items
 * either in bulk or one at a time. onBindView wires the pull-to-refresh list and the item click
 * and long-click listeners, then starts a refresh. loadData fetches a page after a token check and
 * replaces or appends the adapter data. The bottom bar asks for confirmation and then sends every
 * checked id. A long press sends only that item's id. deleteDataServer then drops the matching
 * rows from the adapter's list, and the check flags live on the adapter's own beans.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.adapter.MyCollectAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.ShowCircleBean;
import com.bm.jszb.dialog.DeleteDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnDeleteItemListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleDetailsActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CheckBoxSpecial;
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

public class MyCollectionNewActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.ptr_list_view)
    PullToRefreshListView mPullToRefreshView;
    private MyCollectAdapter mAdapter;
    /**
     * While true, tapping an item toggles its check instead of opening its details, and the bottom
     * bar is visible.
     */
    private boolean isEdit;
    @BindView(R.id.ll_bottom_delete)
    LinearLayout llDelete;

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
        mAdapter = new MyCollectAdapter(this);
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.getmRefreshView().autoRefresh();
        mPullToRefreshView.setAdapter(mAdapter);
        mTitleBarView.showOrHideRightIcon(false);
        mPullToRefreshView.getRefreshView().setOnItemClickListener(this);
        mPullToRefreshView.getRefreshView().setOnItemLongClickListener(this);
    }

    /**
     * Unlike the older screen, the pageSize given by the pull view is passed through to the
     * request. ProcessAndPullNetCallBack receives a null dialog and the pull view itself.
     */
    private void loadData(final int pageSize, final int pageNumber, final RefreshLayout refreshlayout) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getMyCollect(token, pageSize, pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<ShowCircleBean>>>((Dialog) null ,mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<ShowCircleBean>>> call, Response<BaseBean<List<ShowCircleBean>>> response, BaseBean<List<ShowCircleBean>> bean) {
                        // Page 1 replaces the adapter data, shows the manage button if it is
                        // non-empty, ends the refresh and calls loadByNet(true, false). Any other
                        // page is appended and ends the load-more.
                        if (pageNumber == 1) {
                            if (bean.getData().size() > 0) {
                                mTitleBarView.showOrHideRightIcon(true);
                            }
                            mAdapter.setData(bean.getData());
                            refreshlayout.finishRefresh(true);
                            mPullToRefreshView.loadByNet(true,false);
                        } else {
                            mAdapter.addData(bean.getData());
                            refreshlayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // Entering or leaving edit mode here does not reset existing check flags. The adapter is
        // set again so the rows redraw in the new mode.
        isEdit = !isEdit;
        if (isEdit) { //编辑
            llDelete.setVisibility(View.VISIBLE);
            mRightView.setText("取消");
            mAdapter.setIsEdit(true);
            mPullToRefreshView.setAdapter(mAdapter);
        } else {  // 取消
            llDelete.setVisibility(View.GONE);
            mRightView.setText("管理");
            mAdapter.setIsEdit(false);
            mPullToRefreshView.setAdapter(mAdapter);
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

    @OnClick({R.id.ll_bottom_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_delete:
                // The bottom bar only opens a DeleteDialog. deleteData runs only when that
                // dialog's onDeleteItem callback fires.
                new DeleteDialog.Builder()
                        .onCallBack(new OnDeleteItemListener() {
                            @Override
                            public void onDeleteItem() {
                                deleteData();
                            }
                        })
                        .builder(mContext)
                        .show();
                break;
        }
    }

    /**
     * 删除数据
     */
    private void deleteData() {
        StringBuffer sb = new StringBuffer();
        List<Integer> positions = new ArrayList<>();
        // Reads the check flags from the adapter's list. For example, with 7 and 9 checked, the
        // result is "7,9,".
        for (ShowCircleBean bean : mAdapter.getmData()) {
            if (bean.isChecked) {
                sb.append(bean.id + ",");
                positions.add(bean.index);
            }
        }
        // When no item is checked, no request is made.
        if (sb.length() == 0) {
            return;
        }
        deleteDataServer(sb.toString());
    }

    private void deleteDataServer(final String showId) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().deleteCollection(token, showId).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // Drops every row whose id was sent, whatever the response code, so the
                        // long-press path removes only its own item.
                        Iterator<ShowCircleBean> it = mAdapter.getmData().iterator();
                        while (it.hasNext()) {
                            ShowCircleBean b = it.next();
                            // Commas on both sides make the match whole-id. For the sent text
                            // "7,9," the search text is ",7,9,,", so ",7," matches while ",79,"
                            // does not.
                            if (("," + showId + ",").contains("," + b.id + ",")) {
                                it.remove();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.show("删除成功");
                        // An empty list hides the manage button and the bottom delete bar.
                        if (mAdapter.getmData().size() < 1) {
                            mTitleBarView.showOrHideRightIcon(false);
                            llDelete.setVisibility(View.GONE);
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(MyCollectionNewActivity.this)));
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (isEdit) {
            // Inverts the tapped item's current check flag.
            boolean isChecked = mAdapter.getmData().get(position).isChecked ? false : true;
            // child views are indexed from the first visible row, not from the adapter start
            RelativeLayout rlView = (RelativeLayout) parent.getChildAt(position - parent.getFirstVisiblePosition());
            // The visible row's check box is updated directly, and the flag is stored on the bean,
            // instead of redrawing the whole list.
            CheckBoxSpecial cbItem = (CheckBoxSpecial) ((LinearLayout) rlView.getChildAt(0)).findViewById(R.id.cb_item);
            cbItem.setChecked(isChecked, true);
            mAdapter.getmData().get(position).isChecked = isChecked;
        } else {
            // Outside edit mode the tap opens the details screen, passing the item's id under
            // "id".
            Intent intent = new Intent(mContext, ShowCircleDetailsActivity.class);
            intent.putExtra("id", mAdapter.getmData().get(position).id);
            mContext.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        showListDialog(position);
        // Returning true consumes the long press, so the same touch does not also trigger
        // onItemClick.
        return true;
    }

    private void showListDialog(final int position) {
        // A one-entry list dialog whose only entry, "删除", deletes the long-pressed item.
        final String[] items = {"删除"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete callback removes rows by the ids sent. Only this item's
                // own id is sent, with no trailing comma, for example "42".
                mAdapter.getmData().get(position).isChecked = true;
                deleteDataServer(""+mAdapter.getmData().get(position).id);
            }
        });
        listDialog.show();
    }
}
