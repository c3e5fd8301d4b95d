/*
 * Shows the activity_update_pay_password layout with no logic of its own. It returns no presenter
 * and no connector, and onBindView does nothing, so what the screen shows comes from the layout
 * and BaseActivity.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class UpdatePayPasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_password;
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
