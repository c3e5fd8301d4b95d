/*
 * Contract for views to show or hide loading and show errors.
 */
package com.bm.jszb.ui.view.activity;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

}
