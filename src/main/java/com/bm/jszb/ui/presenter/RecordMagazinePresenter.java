/*
 * Loads a paged list of magazine records together with banner data into a pull-to-refresh view,
 * opens one of two screens when a record is tapped, and flips a record's notification flag. The
 * listener handed out by getmRefreshListener sends both pull-down refresh and load-more into
 * loadData, which treats page number 1 as a refresh and any other page as a load-more. Both
 * network calls need the app token from App. Without it, loadData sends the user to login and ends
 * the pending animation, and changeNotificationStatue does nothing.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.AsyncRecordMagazineBean;
import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RecordMagazineBean;
import com.bm.jszb.https.ProcessAndPullNetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IRecordMagazineACB;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.widgets.PullToRefreshBase;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RecordMagazinePresenter extends BasePresenter<IRecordMagazineACB> {

    public static final int ADD_NOTIFICATION =1;
    public static final int REMOVE_NOTIFICATION=2;

    /**
     * Both callbacks go straight to loadData with the page number and size that the
     * pull-to-refresh widget supplies; the RefreshLayout argument is not used.
     */
    private PullToRefreshBase.OnRefreshListener mRefreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onRefresh(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            loadData(pageNumber, pageSize);
        }

        @Override
        public void onLoadMore(int pageNumber, int pageSize, RefreshLayout refreshLayout) {
            loadData(pageNumber, pageSize);
        }
    };

    public PullToRefreshBase.OnRefreshListener getmRefreshListener() {
        return mRefreshListener;
    }

    private void loadData(final int pageNumber, final int pageSize) {

        String token = App.getInstance().getToken();
        // No request is made on this path, so no network callback exists to stop the spinner, and
        // it has to be finished here by hand.
        if (TextUtils.isEmpty(token)) {
            mView.toLoginActivity();
            // Page 1 means a pull-down refresh is running; any other page means a load-more, so
            // the matching finish call is chosen.
            if(pageNumber==1){
                mView.getPullToRefreshBase().getmRefreshView().finishRefresh();
            }else{
                mView.getPullToRefreshBase().getmRefreshView().finishLoadmore();
            }
        } else {
            RestClient.api().asyncGetRecordMagazineBean(token, pageNumber, pageSize).enqueue(new ProcessAndPullNetCallBack<BaseBean<AsyncRecordMagazineBean>>(mView.getPullToRefreshBase()) {
                @Override
                protected void onSuccess(Call<BaseBean<AsyncRecordMagazineBean>> call, Response<BaseBean<AsyncRecordMagazineBean>> response, BaseBean<AsyncRecordMagazineBean> bean) {
                    List<BannerBean> mBanners = bean.getData().mBnners;
                    // Banners are pushed only when the view has no banner header yet and the
                    // response carries at least one banner, so later pages do not rebuild the
                    // header.
                    if (!mView.hasBannerHeader()&&!ListUtil.isEmpty(mBanners)) {
                        //没有加载过才加载
                        mView.setBannerData(mBanners);
                    }
                    // For example, page 1 is delivered through onRefreshSuccess and page 3 through
                    // onLoadMoreSuccess, each with that page's magazine list.
                    if (pageNumber == 1) {
                        mView.onRefreshSuccess(bean.getData().mMagazines);
                    } else {
                        mView.onLoadMoreSuccess(bean.getData().mMagazines);
                    }
                }
            });

        }

    }

    /**
     * A record of type 1 opens the LGC screen with its image url, id and context. Any other type
     * opens the journal screen with its title and id.
     */
    public void onRecordItemClick(RecordMagazineBean bean){
        if(bean.getType()==1){//连刊
            mView.toLGCActivity(bean.getImgurl(),bean.getId(),bean.getContext());
        }else{//普刊
            mView.toJournalActivity(bean.getTitle(),bean.getId());
        }
    }

    /**
     * statue is sent to the server as given. On success the local isNotice is set to the other
     * value: statue 1 stores 2, and any other statue stores 1. The view is then told to redraw.
     */
    public void changeNotificationStatue(int statue, final RecordMagazineBean magazineBean){
        String token = App.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            RestClient.api().asyncChangeMagazineNotificationState(token,magazineBean.getId(),statue).enqueue(new ProgressNetCallBack<BaseBean>(mContext){
                @Override
                protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                    magazineBean.setIsNotice(statue==1?2:1);
                    mView.notifyDataSetChanged();
                }
            });
        }
    }

}
