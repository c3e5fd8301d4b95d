/*
 * Form for withdrawing loose change to Alipay. onBindView registers non-empty checks with two
 * MultipleEditText groups: the count field alone is bound to the tv_money_flag view, and all three
 * fields are bound to the btn_draws view. onAppealDraws compares the typed count with a fixed
 * balance and shows either a failure toast or a success toast. No request is sent and no presenter
 * is used.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.multiple.NotEmptyEditTextCheckBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 提现到支付宝
 */

public class DrawsToZFBActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mNameET;
    @BindView(R.id.et_zfb_account)
    EditText mZFBAccountET;
    @BindView(R.id.et_draws_count)
    EditText mDrawsCountET;
    /**
     * Fixed at 8000 and never changed in this class; it is the only balance that onAppealDraws
     * compares against.
     */
    private int mLooseChangeCount = 8000;//用户零钱账户余额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_to_zfb;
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
        // The flag view depends only on the count field, while the button below waits for all
        // three fields.
        new MultipleEditText()
                .addItem(new NotEmptyEditTextCheckBean(mDrawsCountET))
                .bindView(findViewById(R.id.tv_money_flag));
        new MultipleEditText()
                .addItem(new NotEmptyEditTextCheckBean(mNameET))
                .addItem(new NotEmptyEditTextCheckBean(mZFBAccountET))
                .addItem(new NotEmptyEditTextCheckBean(mDrawsCountET))
                .bindView(findViewById(R.id.btn_draws));
    }

    public void onAppealDraws(View view) {
        // The count is compared with the balance: 9000 leads to checkFailed, while 8000 itself
        // passes, because only a larger value fails.
        int inputCount = Integer.valueOf(CommonUtils.getEditTextContent(mDrawsCountET));
        if (inputCount > mLooseChangeCount) {
            checkFailed();
        } else {
            drawsSuccess();
        }
    }

    private void checkFailed() {
        CommonUtils.showFailedCenterToast(this, "超出账户余额，提取失败");
    }

    private void drawsSuccess() {
        CommonUtils.showSuccessCenterToast(this, "提现申请成功");
    }
}
