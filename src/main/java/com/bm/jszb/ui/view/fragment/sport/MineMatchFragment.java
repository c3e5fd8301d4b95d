/*
 * Shows one of two lists of the user's matches inside MineMatchActivity, chosen once by the int
 * stored under FROM in the fragment arguments: a two-column grid of online videos, or a vertical
 * list of offline matches. The pull-to-refresh widget calls onRefresh and onLoadMore, which fetch
 * a page through CheckTokenUtil and RestClient; page 1 replaces the adapter data and later pages
 * append to it. For the online list only, the fragment also registers edit, select-all and delete
 * listeners on the activity. Those listeners flip each row's isChecked flag and show or hide the
 * activity's delete bar. They then send the checked video ids to the server and remove the
 * matching rows locally once it succeeds.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.MyOffLineMatchAdapter;
import com.bm.jszb.adapter.sport.MyOnLineMatchAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.bean.sport.MyOfflineMatchBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.mine.MineMatchActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.GridDividerItemDecoration;
import com.bm.jszb.utils.ToastUtils;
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

public class MineMatchFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {
    /**
     * Argument key read in onBindView. A missing key reads as 0, which matches neither case, so no
     * adapter is set and refresh and load-more do nothing.
     */
    public static final String FROM = "from";
    @BindView(R.id.rv_match)
    PullToRefreshRecycleView mPullToRefreshView;
    private int from;//1为我的录像视频,2为我的落地赛事
    private MyOnLineMatchAdapter onLineMatchAdapter;
    private MyOffLineMatchAdapter offLineMatchAdapter;
    /**
     * Delete bar owned by the host activity; only the online list's edit listener shows or hides
     * it.
     */
    LinearLayout llBottomDelete;

    private FragmentShowOrHideRightIcon mListener;
    /**
     * True only while select-all is on. Every edit toggle resets it, and deleteItem reads it to
     * choose between clearing the whole list and removing rows one by one.
     */
    private boolean isSelectAll;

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
        from = getArguments().getInt(FROM);
        // The host must be MineMatchActivity, or this cast throws ClassCastException; the listener
        // registrations below depend on the same cast.
        llBottomDelete = ((MineMatchActivity) getActivity()).getLlBottomDelete();
        switch (from) {
            case 1:
                onLineMatchAdapter = new MyOnLineMatchAdapter();
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                mPullToRefreshView.getRefreshView().setLayoutManager(manager);
                mPullToRefreshView.getRefreshView().addItemDecoration(new GridDividerItemDecoration(24, 16777215));
                mPullToRefreshView.setAdapter(onLineMatchAdapter);
                break;
            case 2:
                offLineMatchAdapter = new MyOffLineMatchAdapter();
                LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                mPullToRefreshView.getRefreshView().setLayoutManager(manager1);
                mPullToRefreshView.getRefreshView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                mPullToRefreshView.setAdapter(offLineMatchAdapter);
                break;
        }
        // The refresh listener is registered before the automatic refresh is started.
        mPullToRefreshView.setOnRefreshListener(this);
        mPullToRefreshView.getmRefreshView().autoRefresh();
        // The offline list (2) registers no edit, select-all or delete listeners, so this fragment
        // ignores those activity actions when it shows offline matches.
        switch (from) {
            case 1:
                //监听编辑与取消(比赛)
                ((MineMatchActivity) getActivity()).addEditOrCancelListener(new MineMatchActivity.OnEditOrCancelListerer() {
                    @Override
                    public void onEditOrCancelListener(boolean isEdit) {
                        // With no rows there is nothing to edit, so the toggle is ignored and the
                        // delete bar keeps its current visibility.
                        if (onLineMatchAdapter.getmData() == null || onLineMatchAdapter.getmData().size() == 0) {
                            return;
                        }
                        // Entering edit mode unchecks every row and clears select-all, so earlier
                        // choices never carry over. Setting the same adapter again makes the rows
                        // redraw.
                        if (isEdit) {
                            onLineMatchAdapter.setOnIsEdit(true);
                            isSelectAll = false;
                            changeCheckBoxState(isSelectAll);
                            mPullToRefreshView.setAdapter(onLineMatchAdapter);
                            llBottomDelete.setVisibility(View.VISIBLE);
                        } else {
                            // Leaving edit mode resets isSelectAll but leaves each row's isChecked
                            // flag as it is; those flags are cleared on the next entry into edit
                            // mode.
                            onLineMatchAdapter.setOnIsEdit(false);
                            isSelectAll = false;
                            mPullToRefreshView.setAdapter(onLineMatchAdapter);
                            llBottomDelete.setVisibility(View.GONE);
                        }
                    }
                });
                //监听是否全选
                ((MineMatchActivity) getActivity()).setOnSelectAllListener(new MineMatchActivity.OnSelectAllListener() {
                    @Override
                    public void onSelectAllListener(boolean isSelect) {
                        // Sets the flag on every row and in the adapter, then sets the adapter
                        // again so the check boxes redraw.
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
                //监听删除
                ((MineMatchActivity) getActivity()).setOnDeleteListener(new MineMatchActivity.OnDeleteListener() {
                    @Override
                    public void onDeleteListener() {
                        deleteData();
                    }
                });
                break;
        }
    }

    /**
     * 改变单个选中按钮的状态
     *
     * @param isChecked
     */
    private void changeCheckBoxState(boolean isChecked) {
        for (OnLineVideoBean bean : onLineMatchAdapter.getmData()) {
            bean.isChecked = isChecked;
        }
    }

    /**
     * 点击底部删除按钮，遍历集合
     */
    private void deleteData() {
        // Builds the ids with a trailing comma: checked rows with videoId 5 and 9 give "5,9,".
        // positions collects each row's index field, not its place in the list. With nothing
        // checked the string is empty and deleteItem sends no request.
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

    /**
     * Page 1 replaces the adapter data and finishes the refresh; any other page appends and
     * finishes load-more. The request is sent only from onCheckSuccess, using the token it
     * supplies.
     */
    private void loadOnLineMatchData(final int pageNumber, final int pageSize, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(MineMatchFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // This API takes the page size before the page number.
                RestClient.api().getMyOnLineMatch(token,pageSize,pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<OnLineVideoBean>>>((Dialog) null, mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<OnLineVideoBean>>> call, Response<BaseBean<List<OnLineVideoBean>>> response, BaseBean<List<OnLineVideoBean>> bean) {
                        if (pageNumber == 1) {
                            onLineMatchAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            onLineMatchAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mPullToRefreshView.finishByListEmpty();
                    }
                });
            }
        };
    }

    /**
     * Follows the same paging rules as the online loader, but uses the offline endpoint and
     * adapter.
     */
    private void loadOffLineMatchData(final int pageNumber, int pageSize, final RefreshLayout refreshLayout) {
        new CheckTokenUtil(MineMatchFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getMyOffLineMatch(token,pageSize,pageNumber).enqueue(new ProcessAndPullNetCallBack<BaseBean<List<MyOfflineMatchBean>>>((Dialog) null, mPullToRefreshView) {
                    @Override
                    protected void onSuccess(Call<BaseBean<List<MyOfflineMatchBean>>> call, Response<BaseBean<List<MyOfflineMatchBean>>> response, BaseBean<List<MyOfflineMatchBean>> bean) {
                        if (pageNumber == 1) {
                            offLineMatchAdapter.setmData(bean.getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            offLineMatchAdapter.addMdata(bean.getData());
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void listEmpty() {
                        super.listEmpty();
                        mPullToRefreshView.finishByListEmpty();
                    }
                });
            }
        };
    }

    /**
     * Returns without a request when no id was collected. Only onSuccess touches the local list:
     * it removes rows and then tells the adapter to redraw.
     */
    private void deleteItem(final String videoIds, final List<Integer> positions) {
        //对删除的视频ID进行判断
        if (videoIds == null || "".equals(videoIds)) {
            return;
        }
        new CheckTokenUtil(MineMatchFragment.this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().deleteMyOnlineMatch(token, videoIds).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // The local list changes only after the server reports success. With
                        // select-all on and every row sent, every row is dropped; otherwise only
                        // rows whose index was sent are removed.
                        if (isSelectAll && positions.size() == onLineMatchAdapter.getmData().size()) {
                            //清除集合，全部删除
                            onLineMatchAdapter.getmData().clear();
                        } else {
                            //筛选删除
                            Iterator<OnLineVideoBean> it = onLineMatchAdapter.getmData().iterator();
                            // Each row is checked against every sent index and removed at the
                            // first match. Removing through the iterator makes removal during the
                            // loop allowed. For example, indexes [2, 5] drop the rows whose index
                            // is 2 or 5 and keep the rest.
                            while (it.hasNext()) {
                                OnLineVideoBean b = it.next();
                                for (int index : positions) {
                                    if (b.index == index) {
                                        it.remove();
                                        break;
                                    }
                                }
                            }
                        }
                        // Both branches change the list in place, so the adapter must be told to
                        // redraw.
                        onLineMatchAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_online_match;
    }

    @Override
    public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        switch (from) {
            case 1:
                loadOnLineMatchData(pageNumber, pageSize, refreshLayout);
                break;
            case 2:
                loadOffLineMatchData(pageNumber, pageSize, refreshLayout);
                break;
        }
    }

    @Override
    public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
        switch (from) {
            case 1:
                loadOnLineMatchData(pageNumber, pageSize, refreshLayout);
                break;
            case 2:
                loadOffLineMatchData(pageNumber, pageSize, refreshLayout);
                break;
        }
    }

    /**
     * Single-method callback that takes a boolean; the mListener field is declared with this type.
     */
    public interface FragmentShowOrHideRightIcon {
        void onShowOrHideRightIcon(boolean isShow);
    }
}
