/*
 * Alert dialog with a WebView set up to run JavaScript, load images, skip the cache, fit wide
 * pages to the screen and allow file access; it loads no page itself.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bm.jszb.R;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

public class BaseHtmlDialog extends BaseAlertDialog {

    private WebView mWebView;

    public BaseHtmlDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_on_line_apply_center;
    }

    @Override
    protected void onCreateDialog() {
        mWebView = (WebView) findViewById(R.id.web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE fetches from the network on every load, ignoring cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);

    }
}
