/*
 * Settings "About" screen: it shows the app's version name and opens web pages for the user
 * manual, community rules, management terms and platform info. The page addresses come from one
 * server request started in onBindView; each link handler reads them from bean and launches
 * WebViewActivity through toWebActivity.
 */
package com.bm.jszb.ui.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AboutOurBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.WebViewActivity;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.WebViewBeanFactory;
import com.bm.jszb.widgets.PartyItemView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
* @describe 设置-关于
*/
public class AboutShowActivity extends BaseActivity {


    @BindView(R.id.part_version)
    PartyItemView mVersionPrt;

    /**
     * Null until getUrls succeeds; the link handlers check it, so taps before the response
     * arrives, or after a failed request, do nothing.
     */
    private AboutOurBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_show;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        // Asynchronous: the version row is filled right away while the addresses load in the
        // background.
        getUrls();//获取相关地址

        mVersionPrt.setRightContent(getAppVersionName());

    }

    public void register(View view) {
        if (bean != null) {
            toWebActivity("用户手册", bean.getRegistration());
        }
    }


    public void privacy(View view) {
        if (bean != null) {
            toWebActivity("社区公约", bean.getPrivary());
        }
    }


    public void serve(View view) {
        if (bean != null) {
            toWebActivity("社区管理条款", bean.getServiceTerms());
        }
    }


    public void version(View view) {
        if (bean != null) {
        }
    }


    public void platform(View view) {
        if (bean != null) {
            toWebActivity("关于平台", bean.getAboutPlatform());
        }
    }


    private void toWebActivity(String title, String h5Name) {

        // The title and address are packed into a WebViewBean and passed to WebViewActivity under
        // the extra key WEB_BEAN.
        WebViewBean bean = WebViewBeanFactory.createNetWebViewBean(title, h5Name);
        Intent mIntent = new Intent(AboutShowActivity.this, WebViewActivity.class);
        mIntent.putExtra("WEB_BEAN", bean);
        startActivity(mIntent);
    }

    /**
     * 获取连接库
     */
    private void getUrls() {
        Call<BaseBean<AboutOurBean>> call = RestClient.api().getAboutOurUrlPath();
        call.enqueue(new NetCallBack<BaseBean<AboutOurBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<AboutOurBean>> call, Response<BaseBean<AboutOurBean>> response, BaseBean<AboutOurBean> dataBean) {
                // Only stores the data; nothing on screen changes when it arrives.
                bean = dataBean.getData();

            }
        }.setLoadingDialog(new ProcessDialog(this)));
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getAppVersionName() {
        // Falls back to an empty string when versionName is empty or the package lookup throws, so
        // setRightContent always gets a non-null value.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flags 0 requests only the basic PackageInfo, which already includes versionName.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
