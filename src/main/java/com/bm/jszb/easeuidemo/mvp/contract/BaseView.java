/*
 * Loading, hiding and error display hooks for views, which VideoContract.View extends.
 */
package com.bm.jszb.easeuidemo.mvp.contract;

public interface BaseView {
    void showLoading(String title);

    void hideLoading();

    void showError(String msg);
}
