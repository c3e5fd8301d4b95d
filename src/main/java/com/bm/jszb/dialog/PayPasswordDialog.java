/*
 * Shows a payment password prompt with the amount and payment method, then hands the password to a
 * callback in encrypted form. Callers set the callback and method name through Builder, then open
 * the dialog with showAtMoney, which also clears earlier input. Confirm and back both report
 * through the callback and close the dialog, except when the password length is wrong.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.listeners.PayPasswordCallBack;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

public class PayPasswordDialog extends BaseAlertDialog {

    @BindView(R.id.tv_money)
    TextView mMoneyTV; // 支付金额

    @BindView(R.id.et_number)
    EditText mPasswordET;//密码

    @BindView(R.id.tv_pay_name)
    TextView mPayTypeNameTV;// 支付方式名称

    /**
     * Set only through Builder.onCallBack; while null, clicks still close the dialog but report
     * nothing.
     */
    private PayPasswordCallBack mCallBack;

    @Override protected int getLayoutId() {
        return R.layout.dialog_pay_password;
    }

    @Override protected void onCreateDialog() {

    }

    public PayPasswordDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.btn_add_competition, R.id.iv_back}) public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_add_competition:
            String password = CommonUtils.getEditTextContent(mPasswordET);
            // Only the length is checked. "12345" shows a toast and returns before dismiss, so the
            // dialog stays open for a retry, while "abcdef" passes.
            if (password.length() != 6) {
                ToastUtils.show("密码不正确，请重新输入");
                return;
            }

            if (mCallBack != null) {
                // getBytes uses the platform default charset, and the ciphertext string is trimmed
                // before it reaches the callback.
                String encrypt3DES = DESedeUtil.encrypt3DES(password.getBytes());
                mCallBack.onConfirmClick(encrypt3DES.trim());
            }

            break;
        case R.id.iv_back:
            if (mCallBack != null) {
                mCallBack.onBackClick();
            }
            break;
        }
        dismiss();
    }

    public static class Builder {

        private PayPasswordDialog mDialog;

        public Builder(Context context) {
            mDialog = new PayPasswordDialog(context);
        }

        public Builder onCallBack(PayPasswordCallBack callBack) {
            // A null argument is ignored, so an earlier callback is kept.
            if (callBack != null) {
                mDialog.mCallBack = callBack;
            }

            return this;
        }

        public Builder payType(String typeName) {
            if (!TextUtils.isEmpty(typeName)) {
                // Writes straight to the bound view, so the layout must already be bound when this
                // runs.
                mDialog.mPayTypeNameTV.setText(typeName);
            }
            return this;
        }

        public PayPasswordDialog builder() {
            return mDialog;
        }
    }

    @Override public void show() {
        super.show();

    }

    public void showAtMoney(String money) {
        // For "12.50" this shows "￥12.50". Clearing the field drops any password left from the
        // last showing.
        mMoneyTV.setText(TextUtils.concat("￥", money));
        mPasswordET.setText("");
        this.show();
    }
}
