/*
 * Shows the user's online match videos in a two-column pull-to-refresh grid hosted by
 * MineMatchActivity, and lets the user edit, select and delete them. onBindView takes the bottom
 * delete bar from the host activity and registers edit, select-all and delete listeners there.
 * Refresh and load-more both go through loadOnLineMatchData, which replaces the adapter data for
 * page 1 and appends it for later pages. Deletion runs from a confirm dialog that gathers the
 * checked items, to deleteItem, which changes the local list only after the server succeeds. The
 * adapter's data list, each bean's isChecked flag and isSelectAll are state shared by these
 * listeners and callbacks.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.MyOnLineMatchAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.CompetitionActivity;
import com.bm.jszb.ui.view.activity.mine.MineMatchActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.GridDividerItemDecoration;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshRecycleView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyOnlineMatchFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    @BindView(R.id.rv_match)
    PullToRefreshRecycleView mPullToRefreshView;

    /**
     * Belongs to the host activity, not this layout. It is shown on entering edit mode and hidden
     * on leaving it, or when a delete empties the list.
     */
    LinearLayout llBottomDelete;

    /**
     * Holds the last select-all choice. After a successful delete, deleteItem uses it to clear the
     * whole list instead of filtering checked items when every loaded item was sent.
     */
    private boolean isSelectAll;

    /**
     * Its data list is read and changed in place by the selection, delete and paging code, so
     * every change goes through this one instance.
     */
    public MyOnLineMatchAdapter onLineMatchAdapter;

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
        // These casts throw ClassCastException unless the host is MineMatchActivity. The title
        // icon stays hidden until a first page arrives with at least one item.
        llBottomDelete = ((MineMatchActivity) getActivity()).getLlBottomDelete();
        ((MineMatchActivity) getActivity()).showTitleRightIcon(false);

        onLineMatchAdapter = new MyOnLineMatchAdapter();
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mPullToRefreshView.getRefreshView().setLayoutManager(manager);
        mPullToRefreshView.getRefreshView().addItemDecoration(new GridDividerItemDecoration(24, 0xffffff));
        mPullToRefreshView.setAdapter(onLineMatchAdapter);
        mPullToRefreshView.setOnRefreshListener(this);
        // Starts a refresh as soon as the view is bound, so the first page loads without a pull
        // gesture.
        mPullToRefreshView.getmRefreshView().autoRefresh();

        ((MineMatchActivity) getActivity()).addEditOrCancelListener(new MineMatchActivity.OnEditOrCancelListerer() {
            @Override
            public void onEditOrCancelListener(boolean isEdit) {
                // The edit toggle is ignored while nothing is loaded, whether the data is null or
                // empty.
                if(onLineMatchAdapter.getmData()==null||onLineMatchAdapter.getmData().size()==0){return;}
                if (isEdit) {
                    onLineMatchAdapter.setOnIsEdit(true);
                    // Entering edit mode unchecks every bean. Setting the same adapter again
                    // forces all rows to rebind, so the checkboxes appear.
                    isSelectAll = false;
                    changeCheckBoxState(isSelectAll);
                    mPullToRefreshView.setAdapter(onLineMatchAdapter);
                    llBottomDelete.setVisibility(View.VISIBLE);
                } else {
                    onLineMatchAdapter.setOnIsEdit(false);
                    isSelectAll = false;
                    mPullToRefreshView.setAdapter(onLineMatchAdapter);
                    llBottomDelete.setVisibility(View.GONE);
                }
            }
        });

        ((MineMatchActivity) getActivity()).setOnSelectAllListener(new MineMatchActivity.OnSelectAllListener() {
            @Override
            public void onSelectAllListener(boolean isSelect) {
                // Marks every loaded bean and the adapter's own flag the same way. isSelectAll is
                // kept so deleteItem can clear the whole list later.
                if (isSelect) {
                    isSelectAll = true;
                    changeCheckBoxState(true);
                    onLineMatchAdapter.setSellectAll(true);
                } else {
                    isSelectAll = false;
                    changeCheckBoxState(false);
                    onLineMatchAdapter.setSellectAll(false);
                }
                mPullToRefreshView.setAdapter(onLineMatchAdapter);
            }
        });

        ((MineMatchActivity) getActivity()).setOnDeleteListener(new MineMatchActivity.OnDeleteListener() {
            @Override
            public void onDeleteListener() {
                deleteData();
            }
        });
        // Passes this fragment as the handler for the widget's empty and no-network view. Its
        // clicks arrive in onRefreshViewClick and onExtFunctionViewClick.
        mPullToRefreshView.setUpView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_online_match;
    }

    /**
     * Sets the flag on each loaded bean. It expects the adapter data to be non-null.
     */
    private void changeCheckBoxState(boolean isChecked) {
        for (OnLineVideoBean bean : onLineMatchAdapter.getmData()) {
            bean.isChecked = isChecked;
        }
    }

    private void deleteData() {
        // The dialog asks the user to confirm deletion and warns that deleting a video from a
        // match still in progress counts as leaving that match.
        ToastAlertDialog mDialog = new ToastAlertDialog.Builder().title("是否确认删除").content("进行中赛事视频相当于放弃参赛\n已结束赛事视频删除，对结果无影响").
                onTextViewClickListener(new OnToastAlertDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        // Checked beans with videoId 5 and 9 give "5,9,", and the trailing comma
                        // is sent as is. With nothing checked the string is empty, so deleteItem
                        // returns without a request.
                        StringBuffer sb = new StringBuffer();
                        List<Integer> positions = new ArrayList<>();
                        for (OnLineVideoBean bean : onLineMatchAdapter.getmData()) {
                            if (bean.isChecked) {
                                sb.append(bean.videoId + ",");
                                positions.add(bean.index);
                            }
                        }
                        deleteItem(sb.toString(), positions);
                    }
                }).builder(getContext());
        mDialog.show();
    }

    /**
     * The request is made only after CheckTokenUtil supplies a token. The callback gets no dialog,
     * only the pull view, so progress shows through the refresh widget.
     */
    private void loadOnLineMatchData(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        new CheckTokenUtil(this) {

            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // This endpoint takes pageSize before pageNumber, the reverse of the offline list
                // call.
                RestClient.api().getMyOnLineMatch(token, pageSize, pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineVideoBean>>>(
                        (Dialog) null, mPullToRefreshView
                ) {

                    @Override
                    protected void onSuccess(Call<BaseBean<List<OnLineVideoBean>>> call, Response<BaseBean<List<OnLineVideoBean>>> response, BaseBean<List<OnLineVideoBean>> bean) {
                        // Page 1 is a refresh and replaces the list. Any other page is appended,
                        // and only the load-more indicator is finished.
                        if (pageNumber == 1) {
                            onLineMatchAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                            mPullToRefreshView.loadByNet(true, false);
                            if(bean.getData().size()>0){
                                ((MineMatchActivity) getActivity()).showTitleRightIcon(true);
                            }
                        } else {
                            onLineMatchAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        };
    }

    /**
     * Refresh and load-more share one loader, and pageNumber alone selects replace or append.
     */
    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadOnLineMatchData(pageNumber, pageSize, refreshLayout);
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        loadOnLineMatchData(pageNumber, pageSize, refreshLayout);
    }

    /**
     * Sends the comma-joined ids to the server. isSelectAll and the count of sent positions decide
     * how the local list is pruned.
     */
    private void deleteItem(String videoIds, List<Integer> positions) {
        // Guards against a request when no item was checked.
        if (videoIds == null || "".equals(videoIds)) {
            return;
        }
        new CheckTokenUtil(this) {

            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // A ProcessDialog is attached as the loading dialog while the delete request runs.
                RestClient.api().deleteMyOnlineMatch(token, videoIds).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // Local items are removed only after the server reports success. With
                        // select-all, the whole list is cleared only when every loaded item was
                        // sent for deletion.
                        if (isSelectAll && positions.size() == onLineMatchAdapter.getmData().size()) {
                            onLineMatchAdapter.getmData().clear();
                        } else {
                            // The iterator removes items in place, avoiding the
                            // ConcurrentModificationException a for-each removal would raise. For
                            // example, with 5 loaded and 3 checked, 2 remain.
                            Iterator<OnLineVideoBean> it = onLineMatchAdapter.getmData().iterator();
                            while (it.hasNext()) {
                                OnLineVideoBean b = it.next();
                                if (b.isChecked) {
                                    it.remove();
                                }
                            }
                        }
                        onLineMatchAdapter.notifyDataSetChanged();
                        // Once the list is empty, the edit icon and delete bar are hidden, since
                        // there is nothing left to edit.
                        if(onLineMatchAdapter.getmData().size()<1){
                            ((MineMatchActivity) getActivity()).showTitleRightIcon(false);
                            llBottomDelete.setVisibility(View.GONE);
                        }
                    }
                }.setLoadingDialog(new ProcessDialog(getContext())));
            }
        };
    }

    @Override
    public void onRefreshViewClick(View bindView) {
        // A retry tap on the empty or error view runs the same refresh as a pull.
        mPullToRefreshView.getmRefreshView().autoRefresh();
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {
        // The empty view's extra action opens CompetitionActivity.
        Intent intent = new Intent(getContext(), CompetitionActivity.class);
        startActivity(intent);
    }
}
