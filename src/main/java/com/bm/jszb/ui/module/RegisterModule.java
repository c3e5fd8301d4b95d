/*
 * Sends a mobile-number check through the shared REST API, passing type through unchanged, and
 * delivers the asynchronous reply to the given callback.
 */
package com.bm.jszb.ui.module;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.RestClient;

import retrofit2.Call;
import retrofit2.Callback;

public class RegisterModule{
    /**
     * 注册、找回密码
     */
    public void checkMobile(String mobile, int type, Callback<BaseBean<String>> mCallBack) {
        Call<BaseBean<String>> call = RestClient.api().checkMobile(mobile, type);
        call.enqueue(mCallBack);
    }

}
