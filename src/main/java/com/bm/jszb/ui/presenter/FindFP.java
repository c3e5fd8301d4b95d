/*
 * Backs the discovery tab by loading banner images and managing a magazine hint whose last server
 * copy is kept in SharedPreferences. initMagazine shows the cached hint, hidden once it has been
 * clicked. getMagazineDetailInfo replaces and reshows the hint whenever the server copy differs.
 * onMagazineClick marks the hint clicked before opening the magazine screen.
 */
package com.bm.jszb.ui.presenter;

import android.view.View;

import com.bm.jszb.bean.BannerBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MagazineFindHintBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IFindFCB;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FindFP extends BasePresenter<IFindFCB> {

    /**
     * 获取轮播图
     */
    public void getBanner() {
        RestClient.api().getFindBanner().enqueue(new NetCallBack<BaseBean<List<BannerBean>>>() {
            @Override
            protected void onSuccess(Call<BaseBean<List<BannerBean>>> call, Response<BaseBean<List<BannerBean>>> response, BaseBean<List<BannerBean>> baseBean) {
                mView.getBannerSuccess(baseBean.getData());
            }
        });
    }

    public void initMagazine() {
        MagazineFindHintBean bean = getRecordMagazineFromCache();
        if (bean != null) {
            mView.resetMagazineStatue(bean.context, bean.isClick ? View.GONE : View.VISIBLE);
        } else {
            mView.resetMagazineStatue("", View.GONE);
        }
    }

    public void getMagazineDetailInfo() {
        RestClient.api().getFindRecordContent().enqueue(new NetCallBack<BaseBean<MagazineFindHintBean>>() {
            // Network and system failures are overridden with empty bodies, so a failed refresh
            // leaves the hint as it was.
            @Override
            public void onFailure(Call<BaseBean<MagazineFindHintBean>> call, Throwable t) {
            }

            @Override
            protected void onSuccess(Call<BaseBean<MagazineFindHintBean>> call, Response<BaseBean<MagazineFindHintBean>> response, BaseBean<MagazineFindHintBean> baseBean) {
                MagazineFindHintBean bean = getRecordMagazineFromCache();
                MagazineFindHintBean bean2 = baseBean.getData();
                // Comparison relies on MagazineFindHintBean.equals; with no cached bean the hint
                // is shown and stored as long as equals returns false for null, as the equals
                // contract requires.
                if (!bean2.equals(bean)) {
                    //刷新提示
                    mView.resetMagazineStatue(bean2.context, View.VISIBLE);
                    saveRecordMagazine(bean2);
                }
            }


            @Override
            public void onSystemFailure(BaseBean<MagazineFindHintBean> baseBean, Throwable t) {

            }
        });
    }

    private void saveRecordMagazine(MagazineFindHintBean bean) {
        SharedPreferencesUtils.saveMagazineInfo(bean);
    }

    private MagazineFindHintBean getRecordMagazineFromCache() {
        return SharedPreferencesUtils.getMagazineInfo();
    }

    public void onMagazineClick(View view) {
        // The cached bean is read without a null check; the hint only becomes visible after a bean
        // was read from or written to the cache, which keeps it non-null here.
        if (view.getVisibility() == View.VISIBLE) {
            MagazineFindHintBean bean = getRecordMagazineFromCache();
            bean.isClick = true;
            saveRecordMagazine(bean);
            mView.resetMagazineStatue(bean.context, View.GONE);
        }

        // Navigation happens whether or not the hint was showing.
        mView.toMagazineActivity();
    }
}
