/*
 * Withdrawal screen that only shows its layout and closes through back() when btn_exit is tapped;
 * it has no presenter or connection object.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class MineWithDrawActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_with_draw;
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

        // The listener is attached with findViewById because the class has no bound fields; a
        // layout without btn_exit makes this throw a NullPointerException.
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
}
