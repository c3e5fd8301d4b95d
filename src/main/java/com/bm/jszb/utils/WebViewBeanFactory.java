/*
 * Builds WebViewBean objects for either a bundled asset page or a remote URL. Type 1 carries a
 * file path and type 2 carries a URL.
 */
package com.bm.jszb.utils;

import com.bm.jszb.bean.WebViewBean;

/**
 * WebViewBean工厂类,简化webView的启动逻辑
 */
public class WebViewBeanFactory {

    /**
     * 创建本地网页的WebViewBean
     *
     * @param title    页面标题
     * @param fileName 文件名称(没有后缀)
     */
    public static WebViewBean createLocalWebViewBean(String title, String fileName) {
        WebViewBean webViewBean = new WebViewBean();
        // fileName "about" gives "android_asset/html/aboutShow/about.html"; no scheme prefix is
        // added here.
        String html = "android_asset/html/aboutShow/";
        html += (fileName + ".html");
        // Type 1 marks a local page, read from filePath.
        webViewBean.setType(1);
        webViewBean.setTitle(title);
        webViewBean.setFilePath(html);
        return webViewBean;
    }

    /**
     * 创建线上网页的WebViewBean
     *
     * @param title
     * @param url
     */
    public static WebViewBean createNetWebViewBean(String title, String url) {
        WebViewBean webViewBean = new WebViewBean();
        // Type 2 marks a remote page, read from url; no file path is set.
        webViewBean.setType(2);
        webViewBean.setTitle(title);
        webViewBean.setUrl(url);
        return webViewBean;
    }
}
