/*
 * Shows a pull-to-refresh list of magazine records with an image banner as its list header, while
 * RecordMagazinePresenter does the loading. onBindView adds the hidden banner header, attaches the
 * adapter and the presenter's refresh listener, and starts an automatic refresh. The presenter
 * answers through callbacks such as setBannerData, onRefreshSuccess and onLoadMoreSuccess. Item
 * and notification clicks are forwarded to the presenter, which can ask the activity to open
 * JournalListActivity or SteroidHomeActivity.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.jszb.R;
import com.bm.jszb.adapter.RecordMagazineAdapter;
import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.RecordMagazineBean;
import com.bm.jszb.ui.connectp2v.IRecordMagazineACB;
import com.bm.jszb.ui.presenter.RecordMagazinePresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.jszb.widgets.PullToRefreshListView;

import java.util.List;

public class RecordMagazineActivity extends BaseActivity<IRecordMagazineACB , RecordMagazinePresenter> implements IRecordMagazineACB {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_magazine;
    }

    @Override
    public RecordMagazinePresenter getPresenter() {
        return new RecordMagazinePresenter();
    }

    @Override
    public IRecordMagazineACB getIBaseConnect() {
        return this;
    }

    @BindView(R.id.prt_list)
    PullToRefreshListView mPullListView;
    private BGABanner mBanner;
    private RecordMagazineAdapter mAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // addBanner runs first so mBanner exists before the refresh can call setBannerData or
        // hasBannerHeader.
        addBanner();
        mAdapter = new RecordMagazineAdapter(mAdapterClickListener);
        mPullListView.setAdapter(mAdapter);
        mPullListView.setOnRefreshListener(mPresenter.getmRefreshListener());
        mPullListView.getmRefreshView().autoRefresh();
    }

    private BGABanner.Adapter<ImageView, BannerBean> mBannerAdapter = new BGABanner.Adapter<ImageView, BannerBean>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
            GlideUtils.loadUrl(RecordMagazineActivity.this, itemView, model.getImgurl());
        }
    };

    public void addBanner() {
        // The header is inflated with no parent, so it joins the view tree only when it is added
        // as a list header below.
        View view = getLayoutInflater().inflate(R.layout.include_magazine_banner, null);
        mBanner = (BGABanner) view.findViewById(R.id.banner);
        mBanner.setDelegate(mDelegate);
        mBanner.setAdapter(mBannerAdapter);
        mPullListView.getRefreshView().addHeaderView(view);
        // Hidden until setBannerData delivers images, so an empty banner takes no space in the
        // list.
        mBanner.setVisibility(View.GONE);
    }

    private BGABanner.Delegate<ImageView, BannerBean> mDelegate = new BGABanner.Delegate<ImageView, BannerBean>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean model, int position) {
            JumpActivityUtil.JumpToWebViewActivity(RecordMagazineActivity.this,
                    WebViewBeanFactory.createNetWebViewBean(model.getTitle() , model.getWeburl()));
        }
    };

    @Override
    public void setBannerData(List<BannerBean> list) {
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setData(list, null);
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // Logging in runs the automatic refresh again, so the list is loaded again after login.
        mPullListView.getmRefreshView().autoRefresh();
    }

    @Override
    public boolean hasBannerHeader() {
        // Reports whether the banner header currently holds any items; it is false before the
        // first setBannerData call.
        return mBanner.getItemCount() > 0;
    }

    @Override
    public PullToRefreshBase getPullToRefreshBase() {
        return mPullListView;
    }

    @Override
    public void toJournalActivity(String title, int id) {
        Intent intent = new Intent(this , JournalListActivity.class);
        intent.putExtra(JournalListActivity.JOURNAL_TITLE , title);
        intent.putExtra(JournalListActivity.JOURNAL_ID , id);
        startActivity(intent);
    }

    @Override
    public void toLGCActivity(String imgUrl, int id, String description) {
        Intent intent = new Intent(this , SteroidHomeActivity.class);
        intent.putExtra("steroid_cover_url" , imgUrl);
        intent.putExtra("steroid_desc" , description);
        intent.putExtra("steroid_id" , id);
        startActivity(intent);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshSuccess(List<RecordMagazineBean> list) {
        // A refresh replaces the adapter's data, while onLoadMoreSuccess appends to it.
        mAdapter.setData(list);
    }

    @Override
    public void onLoadMoreSuccess(List<RecordMagazineBean> list) {
        mAdapter.addData(list);
    }

    private RecordMagazineAdapter.OnRecordMagazineFunctionClickListener mAdapterClickListener = new RecordMagazineAdapter.OnRecordMagazineFunctionClickListener() {
        @Override
        public void onAddNotificationClick(RecordMagazineBean bean) {
            // Add clicks pass status 1 and cancel clicks pass 2 to the same presenter method, with
            // the clicked bean.
            mPresenter.changeNotificationStatue(1, bean);
        }

        @Override
        public void onCancelNotificationClick(RecordMagazineBean bean) {
            mPresenter.changeNotificationStatue(2, bean);
        }

        @Override
        public void onItemClick(RecordMagazineBean bean) {
            mPresenter.onRecordItemClick(bean);
        }
    };
}
