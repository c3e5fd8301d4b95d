/*
 * Static screen that only shows the activity_lunchsport layout. It returns null for both the
 * presenter and the view connection, and does nothing when its views are bound.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class LunchSportActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lunchsport;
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
