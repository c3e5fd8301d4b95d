/*
 * Withdrawal menu that only routes to other screens. onClick starts LooseChangeDrawingsActivity
 * for the prt_loose_change view and DrawsToLooseChangeActivity for the prt_show_beans view. Any
 * other id falls through and nothing happens. No presenter is used, and onBindView sets nothing
 * up.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 提现
 */

public class DrawingsActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawings;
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

    /**
     * Public and taking a View, the form Android requires for a handler named by android:onClick
     * in a layout; no listener is registered in this class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prt_loose_change:
                startActivity(new Intent(DrawingsActivity.this, LooseChangeDrawingsActivity.class));
                break;
            case R.id.prt_show_beans:
                startActivity(new Intent(DrawingsActivity.this, DrawsToLooseChangeActivity.class));
                break;
        }
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }
}
