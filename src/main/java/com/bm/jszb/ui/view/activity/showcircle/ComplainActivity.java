/*
 * Complaint screen that shows the activity_complain layout and nothing more: it returns no
 * presenter or connection object, and its onBindView does no setup.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.os.Bundle;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 投诉
 */

public class ComplainActivity extends BaseActivity {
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

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }
}
