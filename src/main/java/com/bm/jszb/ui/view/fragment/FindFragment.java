/*
 * Drives the find tab: a banner, a record-magazine entry with a hint dot, and shortcuts to the
 * online competition, show circle and hot group screens. onBindView sizes the banner, makes this
 * fragment its adapter and delegate, and asks the FindFP presenter for banners and magazine data.
 * The presenter answers through getBannerSuccess and resetMagazineStatue. Each time the tab
 * becomes visible, the banner is fetched again only if it is empty, while the magazine details are
 * fetched every time.
 */
package com.bm.jszb.ui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.R;
import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IFindFCB;
import com.bm.jszb.ui.presenter.FindFP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.competition.CompetitionActivity;
import com.bm.jszb.ui.view.activity.find.HotGroupActivity;
import com.bm.jszb.ui.view.activity.magazine.RecordMagazineActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShowCircleNewActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.utils.glide.GlideUtils;

import java.util.List;

public class FindFragment extends BaseFragment<IFindFCB, FindFP> implements IFindFCB {

    @BindView(R.id.banner)
    BGABanner mBanner;

    @BindView(R.id.v_magazine_hint_round)
    View mMagazineHintRedRoundView;
    @BindView(R.id.tv_content)
    TextView mMagazineContentTV;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public FindFP getPresenter() {
        return new FindFP();
    }

    @Override
    public IFindFCB getIBaseConnect() {
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
        resetBanner();
        mPresenter.getBanner();
        mPresenter.initMagazine();
    }

    private void resetBanner() {
        CommonUtils.resetRatioWith2Height(mBanner);
    }

    @OnClick({R.id.prt_on_line, R.id.prt_show_circle, R.id.prt_hot_group, R.id.ll_magazine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prt_on_line: //Online platform
                toCompetitionByOnLine();
                break;
            case R.id.prt_show_circle://Show Circle
                startActivity(new Intent(getActivity(), ShowCircleNewActivity.class));
                break;
            case R.id.prt_hot_group://Hot Group
                Intent intent = new Intent(getActivity(), HotGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_magazine://Record Magazine
                mPresenter.onMagazineClick(mMagazineHintRedRoundView);
                break;
        }
    }

    private void toCompetitionByOnLine() {
        toCompetition(0);
    }

    private void toCompetitionByOffLine() {
        toCompetition(1);
    }

    /**
     * index becomes the SHOW_INDEX extra, and the online entry passes 0. The intent is built only
     * inside onCheckSuccess, so the competition screen opens only when CheckTokenUtil calls that
     * method.
     */
    private void toCompetition(final int index) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Intent intent = new Intent(FindFragment.this.getContext(), CompetitionActivity.class);
                intent.putExtra("SHOW_INDEX", index);
                FindFragment.this.startActivity(intent);
            }
        };
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // A count of zero means the earlier banner request left nothing to show, so the request is
        // repeated; a filled banner is left as it is.
        if (mBanner.getItemCount() <= 0) {
            mPresenter.getBanner();
        }
        // Runs on every visibility change, so the magazine text and dot reflect the latest state.
        mPresenter.getMagazineDetailInfo();
    }

    @Override
    public void getBannerSuccess(List<BannerBean> models) {
        // The null second argument means no tip texts; each image is loaded by URL in
        // fillBannerItem.
        mBanner.setData(models, null);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        // Opens the banner's web page, using its title for the page and its weburl as the address.
        WebViewBean bean = WebViewBeanFactory.createNetWebViewBean(model.getTitle(), model.getWeburl());
        JumpActivityUtil.JumpToWebViewActivity(getContext(), bean);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
        GlideUtils.loadUrl(getContext(), itemView, model.getImgurl());
    }

    @Override
    public void resetMagazineStatue(String recordContent, int roundBgStatue) {
        mMagazineContentTV.setText(recordContent);
        // roundBgStatue goes straight to setVisibility, so it must be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        mMagazineHintRedRoundView.setVisibility(roundBgStatue);
    }

    @Override
    public void toMagazineActivity() {
        startActivity(new Intent(getContext(), RecordMagazineActivity.class));
    }
}
