/*
 * Shows the user's matches on two tabs, online and offline, and runs an edit mode whose bottom bar
 * offers select-all and delete. The activity does not touch the lists itself. The right title
 * button toggles isEdit, and the bar's buttons toggle isSelectAll or request a delete. Each change
 * is pushed to every listener registered through addEditOrCancelListener, setOnSelectAllListener
 * or setOnDeleteListener. A page listener keeps the manage button and the bar in step with the
 * visible tab and whether the online list has items.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.ui.BaseTitleTabActivity;
import com.bm.jszb.ui.view.fragment.sport.MyOfflineMatchFragment;
import com.bm.jszb.ui.view.fragment.sport.MyOnlineMatchFragment;

import java.util.ArrayList;
import java.util.List;

public class MineMatchActivity extends BaseTitleTabActivity {

    @BindView(R.id.ll_bottom_delete)
    LinearLayout llBottomDelete;
    @BindView(R.id.tv_select_all)
    TextView tvSelectorAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private Integer[] types = new Integer[]{1, 2};

    /**
     * Tab titles returned by getTypes; their order matches the fragments array, with the online
     * tab first.
     */
    private String[] titles = new String[]{"线上赛事", "线下赛事"};

    /**
     * Both flags start false and flip only in onRightViewClick and onClick respectively.
     */
    private boolean isEdit;
    private boolean isSelectAll;

    /**
     * Only this class can touch these private lists, and no method here removes from them;
     * listeners are called in order of registration.
     */
    private List<OnEditOrCancelListerer> onEditOrCancelListerersObserver = new ArrayList<>();
    private List<OnSelectAllListener> onSelectAllListerersObserver = new ArrayList<>();
    private List<OnDeleteListener> onDeleteListerersObserver = new ArrayList<>();

    /**
     * Kept so the page listener can read the online fragment's adapter data.
     */
    private MyOnlineMatchFragment onlineFragment;

    @Override
    protected Fragment[] getFragments() {
        onlineFragment = new MyOnlineMatchFragment();
        Fragment[] fragments = new Fragment[]{
                onlineFragment,
                new MyOfflineMatchFragment(),
        };

        // The right title text starts as the manage label; onRightViewClick swaps it with the
        // cancel label.
        setRightText("管理", true);

        getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll step, with position being the leftmost visible page. On
                // page 0 the manage button shows only while the online list has items, and the bar
                // reopens if edit mode is on. An empty list hides both, and a null list leaves
                // them as they are. Page 1 always hides both without leaving edit mode.
                switch (position) {
                    case 0:
                        if (onlineFragment.onLineMatchAdapter.getmData() != null) {
                            if (onlineFragment.onLineMatchAdapter.getmData().size() > 0) {
                                showOrHideRightIcon(true);
                                if (isEdit) {
                                    llBottomDelete.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showOrHideRightIcon(false);
                                llBottomDelete.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1:
                        showOrHideRightIcon(false);
                        llBottomDelete.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_match_tablayout;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // With isEdit now true, the button reads cancel and the bar shows; listeners receive the
        // new state only after the UI has changed.
        isEdit = !isEdit;
        if (isEdit) {
            mRightView.setText("取消");
            llBottomDelete.setVisibility(View.VISIBLE);
        } else {
            mRightView.setText("管理");
            llBottomDelete.setVisibility(View.GONE);
        }

        for (OnEditOrCancelListerer listerer : onEditOrCancelListerersObserver) {
            listerer.onEditOrCancelListener(isEdit);
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Each tap flips the flag. For example, going from false to true shows the
                // cancel-all label and sends true to every listener, and a second tap sends false.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    tvSelectorAll.setText("取消全选");
                } else {
                    tvSelectorAll.setText("全部选中");
                }

                for (OnSelectAllListener listener : onSelectAllListerersObserver) {
                    listener.onSelectAllListener(isSelectAll);
                }
                break;
            case R.id.tv_delete:
                // The delete event carries no arguments, only the signal, to each registered
                // listener in turn.
                for (OnDeleteListener listener : onDeleteListerersObserver) {
                    listener.onDeleteListener();
                }
                break;
        }
    }

    public void showTitleRightIcon(boolean isShow) {
        showOrHideRightIcon(isShow);
    }

    @Override
    protected String[] getTypes() {
        return titles;
    }

    public interface OnEditOrCancelListerer {
        void onEditOrCancelListener(boolean isEditOrCancel);
    }

    /**
     * Null is ignored; the same listener added twice is notified twice.
     */
    public void addEditOrCancelListener(OnEditOrCancelListerer listerer) {
        if (listerer != null)
            onEditOrCancelListerersObserver.add(listerer);
    }

    public interface OnSelectAllListener {
        void onSelectAllListener(boolean isSelectAll);
    }

    /**
     * Despite the set prefix, this adds to the list rather than replacing an earlier listener;
     * null is ignored.
     */
    public void setOnSelectAllListener(OnSelectAllListener listener) {
        if (listener != null)
            onSelectAllListerersObserver.add(listener);
    }

    public interface OnDeleteListener {
        void onDeleteListener();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        if (listener != null)
            onDeleteListerersObserver.add(listener);
    }

    /**
     * These getters return the bound views, which the binder's unbind sets to null.
     */
    public LinearLayout getLlBottomDelete() {
        return llBottomDelete;
    }

    public TextView getTvDelete() {
        return tvDelete;
    }

    public TextView getTvSelectorAll() {
        return tvSelectorAll;
    }
}
