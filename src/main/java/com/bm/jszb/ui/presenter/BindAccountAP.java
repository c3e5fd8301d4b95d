/*
 * Presenter for an account-binding screen that turns a tapped row title into an action. Each title
 * is compared with string resources. Unbinding reports either the mobile row or a third-party code
 * to the view, while binding starts the share SDK's platform authorization. attachView must run
 * first, because it creates the share API that the auth and activity-result paths use.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.bm.jszb.R;
import com.bm.jszb.ui.connectp2v.IBindAccountACB;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BindAccountAP extends BasePresenter<IBindAccountACB> {

    private UMShareAPI mShareApi;

    @Override
    public void attachView(IBindAccountACB mView, Context mContext) {
        super.attachView(mView, mContext);
        mShareApi = UMShareAPI.get(mContext);
    }

    /**
     * The title must equal one of the resource strings exactly, or nothing happens. The codes sent
     * to the view are 1 for QQ, 2 for WeChat and 3 for Sina.
     */
    public void onUnbindAccount(String title) {
        Resources res = mContext.getResources();
        if (res.getString(R.string.tv_bind_mobile).equals(title)) {
            mView.onBindMobile(true);
        } else if (res.getString(R.string.tv_bind_QQ).equals(title)) {
            mView.onUnbindThird(1);
        } else if (res.getString(R.string.tv_bind_wechat).equals(title)) {
            mView.onUnbindThird(2);
        } else if (res.getString(R.string.tv_bind_sina).equals(title)) {
            mView.onUnbindThird(3);
        }
    }

    /**
     * There is no branch for the mobile row, so only the three third-party titles start
     * authorization.
     */
    public void onBindThirdAccount(Activity activity, String title, UMAuthListener mListener) {
        Resources res = mContext.getResources();
        if (res.getString(R.string.tv_bind_QQ).equals(title)) {
            otherAuth(activity, SHARE_MEDIA.QQ, mListener);
        } else if (res.getString(R.string.tv_bind_wechat).equals(title)) {
            otherAuth(activity, SHARE_MEDIA.WEIXIN, mListener);
        } else if (res.getString(R.string.tv_bind_sina).equals(title)) {
            otherAuth(activity, SHARE_MEDIA.SINA, mListener);
        }
    }

    /**
     * If the client app is not installed, only a toast is shown and the listener is never called.
     */
    private void otherAuth(Activity activity, SHARE_MEDIA mMedia, UMAuthListener mListener) {
        boolean installed = mShareApi.isInstall(activity, mMedia);
        if (installed) {
            mShareApi.getPlatformInfo(activity, mMedia, mListener);
        } else {
            ToastUtils.show("您未安装该应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the authorization it started and report
        // it to the listener.
        mShareApi.onActivityResult(requestCode, resultCode, data);
    }
}
