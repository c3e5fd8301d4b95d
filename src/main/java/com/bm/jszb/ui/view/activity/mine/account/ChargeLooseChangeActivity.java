/*
 * Screen for topping up the loose-change balance. onBindView puts a non-empty check on the money
 * field through MultipleEditText, binds that check to the recharge button, and makes each click
 * open a pay dialog. This activity is the dialog's listener. A WeChat choice always shows a
 * success toast and an Alipay choice always shows a failure toast, while a loose-change choice
 * does nothing. No presenter or connector is used, so both getters hand the base class null.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.dialog.PayDialog;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 充值零钱界面
 */

public class ChargeLooseChangeActivity extends BaseActivity implements OnPayClickListener<String> {
    @BindView(R.id.et_money)
    EditText mMoneyET;
    private PayDialog<String> mPayDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_loose_change;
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
        // The button is looked up by hand rather than bound, because only mMoneyET has a binding.
        Button rechargeBtn = (Button) findViewById(R.id.btn_recharge);
        new MultipleEditText()
                .addItem(new NotEmptyEditTextCheckBean(mMoneyET))
                .bindView(rechargeBtn);
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRechargeDialog();
            }
        });
    }

    @Override
    protected boolean hasWindowSoft() {
        return true;
    }

    private void showRechargeDialog() {
        String money = CommonUtils.getEditTextContent(mMoneyET);
        // The dialog is built only on the first click, so payEntity keeps the amount typed then.
        // Every click, the first included, passes the current text through show instead.
        if (mPayDialog == null)
            mPayDialog = new PayDialog.Builder<String>()
                    .listener(this)
                    .payEntity(money)
                    .hideLooseChange()
                    .builder(mContext);
        mPayDialog.show(money);
    }

    @Override
    public void onLooseChangeClick(String bean) {
    }

    @Override
    public void onWechatClick(String bean) {
        //假设成功
        rechargeSuccess();
    }

    @Override
    public void onAlipayClick(String bean) {
        //假设失败
        rechargeFailed();
    }

    private void rechargeSuccess() {
        CommonUtils.showCenterToast(getApplicationContext(), R.mipmap.ic_smile, "充值成功");
    }

    private void rechargeFailed() {
        CommonUtils.showCenterToast(getApplicationContext(), R.mipmap.ic_cry, "充值失败");
    }
}
