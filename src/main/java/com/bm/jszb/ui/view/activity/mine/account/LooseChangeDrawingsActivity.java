/*
 * Small-change withdrawal screen that shows its layout and opens DrawsToZFBActivity; it has no
 * presenter and does nothing on bind.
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
 * 零钱提款 界面
 */

public class LooseChangeDrawingsActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loose_change_drawings;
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
     * Takes a View so the layout can use it as a click handler; starts DrawsToZFBActivity without
     * asking for a result.
     */
    public void drawToZFB(View view){
        startActivity(new Intent(this,DrawsToZFBActivity.class));
    }

    /**
     * Returns true to BaseActivity's hasWindowSoft hook; what that changes is decided in
     * BaseActivity.
     */
    @Override
    protected boolean hasWindowSoft() {
        return true;
    }
}
