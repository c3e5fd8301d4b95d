/*
 * After an offline payment fails, lets the user retry or give up, and reports the choice to the
 * caller through the result. Retry copies every launch extra into a RESULT_OK result, so the
 * caller gets its own data back. Giving up sets ConfirmAnOrderActivity.RESULT_PAY_FAIL with no
 * data. Both choices close the screen.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 线下赛支付失败：重新支付时以RESULT_OK带回启动时的数据（如支付宝订单），
 * 放弃支付时以ConfirmAnOrderActivity.RESULT_PAY_FAIL返回
 */
public class OfflinePayFailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_pay_fail;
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
        findViewById(R.id.btn_repay).setOnClickListener(this);
        findViewById(R.id.btn_give_up).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_repay:
                Intent data = new Intent();
                // When the screen was launched with no extras, the RESULT_OK Intent carries
                // nothing.
                if (getIntent().getExtras() != null) {
                    data.putExtras(getIntent().getExtras());
                }
                setResult(RESULT_OK, data);
                back();
                break;
            case R.id.btn_give_up:
                // No data Intent is attached, so the caller must decide from the result code
                // alone.
                setResult(ConfirmAnOrderActivity.RESULT_PAY_FAIL);
                back();
                break;
            default:
                break;
        }
    }
}
