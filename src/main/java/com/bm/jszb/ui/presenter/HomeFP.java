/*
 * Presenter for the home screen. It loads home data from the server and reports success or failure
 * to the view. It sets the circle-recommend container's height to the screen width minus 24dp and
 * collects its recommend child views, which setShowCircleDatas then fills by index.
 * resetShowCircleHeight has to run first, since setShowCircleDatas only touches views that it
 * collected.
 */
package com.bm.jszb.ui.presenter;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.HomeBean;
import com.bm.jszb.bean.HomeCircleRecommendBean;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IHomeFCB;
import com.bm.jszb.widgets.HomeShowCircleRecommendView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFP extends BasePresenter<IHomeFCB> {
    /**
     * Holds the recommend child views in child order, as found by resetShowCircleHeight.
     */
    private List<HomeShowCircleRecommendView> mShowCircleViews = new ArrayList<>(6);

    public void initData() {
        RestClient.api().getHomeData().enqueue(new ProgressNetCallBack<BaseBean<HomeBean>>(mContext) {
            @Override
            protected void onSuccess(Call<BaseBean<HomeBean>> call, Response<BaseBean<HomeBean>> response, BaseBean<HomeBean> bean) {
                mView.onLoadSuccess(bean.getData());
            }

            @Override
            public void onFailure(Call<BaseBean<HomeBean>> call, Throwable t) {
                // Calls super first so the base callback still handles the failure, then lets the
                // view show its failed state.
                super.onFailure(call, t);
                mView.onLoadFail();
            }
        });
    }

    public void resetShowCircleHeight(PercentRelativeLayout mShowConvertView) {
        // For example, a 1080 px wide screen at density 3 gives a height of 1080 - 72 = 1008 px.
        int with = DensityUtils.getWidth() - DensityUtils.dip2px(mContext,24);
        ViewGroup.LayoutParams lp = mShowConvertView.getLayoutParams();
        lp.height = with;
        mShowConvertView.setLayoutParams(lp);
        //save View
        int count = mShowConvertView.getChildCount();
        View view;
        for (int i = 0; i < count; i++) {
            view = mShowConvertView.getChildAt(i);
            if (view instanceof HomeShowCircleRecommendView)
                mShowCircleViews.add((HomeShowCircleRecommendView) view);
        }
    }

    public void setShowCircleDatas(List<HomeCircleRecommendBean> been, boolean showUserInfo) {
        int showCount = mShowCircleViews.size();
        // Fills as many views as the smaller of the data size and the view count. For example, 4
        // items and 6 views fill views 0-3 and hide 4 and 5 as INVISIBLE, which keeps their layout
        // space.
        int count = been.size() > mShowCircleViews.size() ? showCount : been.size();
        for (int i = 0; i < count; i++)
            mShowCircleViews.get(i).setUpView(been.get(i), mView, showUserInfo);
        if (showCount > count)
            for (int i = count; i < showCount; i++)
                mShowCircleViews.get(i).setVisibility(View.INVISIBLE);
    }
}
