/*
 * Screen for getting beans that shows a fixed number in its header and sends the user to recharge
 * or to the coin exchange. Unlike MineAccountActivity it uses startActivity, so their results are
 * not received and nothing here refreshes.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.widgets.AccountTitleLinearLayout;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 获取秀豆 界面
 */

public class ObtainShowBeansActivity extends BaseActivity {

    @BindView(R.id.at_beans)
    AccountTitleLinearLayout mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_obtain_show_beans;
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

        // The header always shows the constant 1000; no balance is loaded here.
        mTitle.setNum(1000);
    }

    /**
     * Both rows are wired to this method through the ViewBinder's debounced listeners; any other
     * id falls to the empty default.
     */
    @OnClick({R.id.prt_recharge, R.id.prt_exchange})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.prt_recharge:
                // 充值
                startActivity(new Intent(this, RechargeShowBeansActivity.class));

                break;
            case R.id.prt_exchange:
                // 秀币兑换秀豆
                startActivity(new Intent(this, ExchangeBeansByMoneyActivity.class));
                break;
            default:
                break;
        }
    }
}
