/*
 * Loads the current user's profile. A token check wraps the request, and on success the fetched
 * MineInfoBean is passed to the attached view.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MineInfoBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.BaseFragment;
import com.bm.jszb.ui.connectp2v.IMineFCB;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import retrofit2.Call;
import retrofit2.Response;

public class MineFP extends BasePresenter<IMineFCB> {

    public void refreshData(BaseFragment fragment) {
        new CheckTokenUtil(fragment) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // The request is sent only from onCheckSuccess, using the token that callback
                // supplies.
                RestClient.api().getMineInfo(token).enqueue(
                        new NetCallBack<BaseBean<MineInfoBean>>() {
                            @Override
                            protected void onSuccess(Call<BaseBean<MineInfoBean>> call, Response<BaseBean<MineInfoBean>> response, BaseBean<MineInfoBean> obj) {
                                // The view may be detached before the response arrives, and a null
                                // body is skipped, so onLoadSuccess is reached only with a
                                // non-null bean.
                                if (mView == null || obj == null)
                                    return;
                                mView.onLoadSuccess(obj.getData());
                            }
                        }
                );
            }
        };
    }
}
