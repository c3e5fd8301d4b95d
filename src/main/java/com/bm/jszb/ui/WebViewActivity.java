/*
 * Shows a web page described by the WebViewBean passed in the intent, with JavaScript and DOM
 * storage enabled. Its title goes to the title bar, and getPageUrl picks the address. Without a
 * bean nothing is loaded and back() is called. The left title button walks back through the page
 * history before leaving.
 */
package com.bm.jszb.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 网页：显示WEB_BEAN给出的标题与页面（本地assets页面或线上地址）
 */
public class WebViewActivity extends BaseActivity {

    public static final String WEB_BEAN = "WEB_BEAN";

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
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
        mWebView = (WebView) findViewById(R.id.wv_content);
        WebViewBean bean = getIntent().getParcelableExtra(WEB_BEAN);
        if (bean == null) {
            back();
            return;
        }
        mTitleBarView.getmCenterTV().setText(bean.getTitle());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的跳转留在本页面
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getPageUrl(bean));
    }

    /**
     * 本地页面的路径形如 android_asset/html/aboutShow/xx.html
     */
    static String getPageUrl(WebViewBean bean) {
        if (bean.getType() == WebViewBean.TYPE_LOCAL) {
            return "file:///" + bean.getFilePath();
        }
        return bean.getUrl();
    }

    @Override
    public void onLeftViewClick(TextView mLeftView) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            back();
        }
    }

    @Override
    protected void onDestroy() {
        // mWebView is looked up before the bean check, so it is set here even when no page was
        // loaded.
        mWebView.destroy();
        super.onDestroy();
    }
}
