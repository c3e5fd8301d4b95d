/*
 * Sends changed user fields to the server with the stored token and, on success, tells the view
 * which fields were saved.
 */
package com.bm.jszb.ui.presenter;

import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IUserInfoACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
* @describe 修改个人信息的动作
*/
public class UserInfoAP extends BasePresenter<IUserInfoACB>{

    /**
     * 修改用户信息的动作
     * @param value 要修改的字段
     * @param request_flag 请求标示
     */
    public void updateUserInfo(final Map<String,Object> value, final int request_flag){

        String token = App.getInstance().getToken();

        // With no token the request is skipped silently and the view gets no callback.
        if ( TextUtils.isEmpty(token) ){
            return ;
        }

        Call<BaseBean<UserBean>> call = RestClient.api().updateUserInfo(value,token);
        call.enqueue(new NetCallBack<BaseBean<UserBean>>() {

            @Override
            protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> dataBean) {
                // The original map and flag are passed back unchanged, not the server's UserBean,
                // so the view applies its own values and uses request_flag to tell which request
                // finished.
                mView.updateInfoSuccess(value,request_flag);
            }

        }.setLoadingDialog(new ProcessDialog(mContext)));

    }

}
