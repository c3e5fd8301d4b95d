/*
 * Shows the layout_progress screen with no presenter, no connection object and nothing to bind, so
 * everything beyond that layout comes from BaseActivity.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.os.Bundle;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class UploadActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_progress;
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

    }
}
