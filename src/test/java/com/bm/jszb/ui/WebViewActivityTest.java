/*
 * Starts WebViewActivity with a WebViewBean in the WEB_BEAN extra. It then reads, through the
 * Robolectric WebView shadow, which URL was loaded and which title is shown. WebViewBeanFactory
 * makes both beans. The local bean's name must map to an HTML file under the app's assets, and the
 * network bean's address must be loaded unchanged.
 */
package com.bm.jszb.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.WebViewBean;
import com.bm.jszb.utils.WebViewBeanFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web screen shows the bean's title and loads its local page or its address. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(WebViewBean bean) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEB_BEAN", bean);
        // setup runs create, start and resume, so the page has already been requested when the
        // shadow is read.
        return Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
    }

    @Test
    public void localPagesLoadFromTheAssetsAndNetPagesFromTheirAddress() {
        WebViewActivity activity = open(WebViewBeanFactory.createLocalWebViewBean("关于", "about"));
        // The local name about maps to html/aboutShow/about.html inside android_asset.
        assertEquals("file:///android_asset/html/aboutShow/about.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertEquals("关于", ((TextView) activity.findViewById(R.id.tv_center)).getText().toString());

        // A second activity is opened, and its network address is loaded exactly as given.
        activity = open(WebViewBeanFactory.createNetWebViewBean("用户手册", "http://127.0.0.1/manual.html"));
        assertEquals("http://127.0.0.1/manual.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }
}
