/*
 * Runs the home tab: a web banner, a show-circle section, a list of recommended masters, and
 * entries for QR scanning, show circle and competitions. onBindView asks the HomeFP presenter to
 * load data, then sets up the list, the banner and the empty view. The presenter replies through
 * onLoadSuccess, which fills the sections, or onLoadFail, which switches to the error view. A
 * refresh tap on the error view reloads the data. Actions that need a user token go through
 * CheckTokenUtil first.
 */
package com.bm.jszb.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.R;
import com.bm.jszb.adapter.HomeMasterRecommendAdapter;
import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.HomeBean;
import com.bm.jszb.bean.HomeCircleRecommendBean;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IHomeFCB;
import com.bm.jszb.ui.presenter.HomeFP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.CompetitionActivity;
import com.bm.jszb.ui.view.activity.sao.CaptureActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleDetailsActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleNewActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.NetUnConnectEmptyRefreshView;

public class HomeFragment extends BaseFragment<IHomeFCB, HomeFP> implements IHomeFCB, BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate<ImageView, BannerBean>, NetUnConnectEmptyRefreshView.OnNetUnConnectEmptyRefreshView {

    /**
     * Request code matched in onActivityResult to recognise the scanner's result.
     */
    private static final int REQUEST_QR_SAO = 101;

    @BindView(R.id.bg_banner)
    BGABanner mBanner;
    @BindView(R.id.prl_show_convert)
    PercentRelativeLayout mShowConvertView;

    @BindView(R.id.rc_master)
    RecyclerView mRecommendMasterRV;
    private HomeMasterRecommendAdapter mMasterAdapter;

    @BindView(R.id.v_empty)
    NetUnConnectEmptyRefreshView mEmptyView;


    @BindView(R.id.nsv_scroll)
    NestedScrollView mScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeFP getPresenter() {
        return new HomeFP();
    }

    @Override
    public IHomeFCB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mPresenter.initData();
        mPresenter.resetShowCircleHeight(mShowConvertView);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecommendMasterRV.setLayoutManager(manager);
        mMasterAdapter = new HomeMasterRecommendAdapter(this);
        mRecommendMasterRV.setAdapter(mMasterAdapter);
        // Nested scrolling is off, so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        mRecommendMasterRV.setNestedScrollingEnabled(false);

        mBanner.setAdapter(this);
        mBanner.setDelegate(this);

        // mScrollView is handed to the empty view, and setUpView takes this fragment as its
        // OnNetUnConnectEmptyRefreshView callback, whose refresh tap lands in onRefreshViewClick.
        mEmptyView.bindOtherView(mScrollView);
        mEmptyView.setUpView(this);
    }

    @Override
    public void onShowCircleItemClick(HomeCircleRecommendBean bean) {
        Intent intent = new Intent(getContext(), ShowCircleDetailsActivity.class);
        // Passes the show's sid, not its id, under the extra key "id".
        intent.putExtra("id", bean.getSid());
        startActivity(intent);
    }

    @Override
    public void onShowCircleHeaderClick(HomeCircleRecommendBean bean) {
        toOtherCenter(bean);
    }

    @Override
    public void onShowCircleNickClick(HomeCircleRecommendBean bean) {
        toOtherCenter(bean);
    }

    /**
     * Both header and nickname clicks land here. The user id is turned into a string and passed on
     * with the token from the check, so the user page opens only from inside the CheckTokenUtil
     * callback.
     */
    private void toOtherCenter(final HomeCircleRecommendBean bean) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                JumpActivityUtil.JumpToUserCenter(HomeFragment.this.getContext(), String.valueOf(bean.getId()), token, HomeFragment.this);
            }
        };
    }

    @OnClick({R.id.qr_sao, R.id.fl_to_more_show, R.id.function_to_show, R.id.function_to_sport})
    public void onClick(View view) {
        switch (view.getId()) {
            // Started for a result, so the scan outcome comes back to onActivityResult under
            // REQUEST_QR_SAO.
            case R.id.qr_sao:
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_QR_SAO);
                break;
            // The more-shows link and the show shortcut open the same show circle list.
            case R.id.fl_to_more_show:
            case R.id.function_to_show:
                startActivity(new Intent(getActivity(), ShowCircleNewActivity.class));
                break;
            case R.id.function_to_sport:
                // Opens the competition screen at SHOW_INDEX 0, and only from the token check
                // callback.
                new CheckTokenUtil(this) {
                    @Override
                    public void onCheckSuccess(String token, BaseActivity activity) {
                        Intent intent = new Intent(HomeFragment.this.getContext(), CompetitionActivity.class);
                        intent.putExtra("SHOW_INDEX", 0);
                        HomeFragment.this.startActivity(intent);
                    }
                };
                break;
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        GlideUtils.loadUrl(getContext(), itemView, model.getImgurl());
    }

    /**
     * One response fills the banner and the master list, and passes the shows to the presenter
     * with true. The empty view is then updated for a successful network load.
     */
    @Override
    public void onLoadSuccess(HomeBean data) {
        mBanner.setData(data.getBanners(), null);
        mMasterAdapter.setmData(data.getUs());
        ((HomeFP) mPresenter).setShowCircleDatas(data.getShows(), true);
        mEmptyView.loadByNet(true, false);
    }

    @Override
    public void onLoadFail() {
        // A failed load switches the empty view to its server-error state, from which
        // onRefreshViewClick retries.
        mEmptyView.serviceConnectError();
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        JumpActivityUtil.JumpToWebViewActivity(getContext(), WebViewBeanFactory.createNetWebViewBean(model.getTitle(), model.getWeburl()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled scans and other request codes; only a successful scan passes its data
        // on.
        if (requestCode == REQUEST_QR_SAO && resultCode == Activity.RESULT_OK) {
            JumpActivityUtil.JumpToSaoResult(getContext(), data, this);
        }
    }

    @Override
    public void onExtFunctionViewClick(TextView mView) {
    }


    @Override
    public void onRefreshViewClick(View bindView) {
        // Retrying reruns the same initial load, whose result again arrives in onLoadSuccess or
        // onLoadFail.
        mPresenter.initData();
    }
}
