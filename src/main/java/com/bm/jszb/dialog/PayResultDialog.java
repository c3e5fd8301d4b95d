/*
 * Shows a payment success or failure notice, chosen by the constructor flag, and closes it by
 * itself five seconds after creation.
 */
package com.bm.jszb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

public class PayResultDialog extends BaseAlertDialog {

    boolean isSuccess = false;

    @BindView(R.id.tv_result)
    TextView mTextView;

    @BindView(R.id.iv_result)
    ImageView mImageView;

    public PayResultDialog(Context context, boolean isSuccess) {
        super(context);
        this.isSuccess = isSuccess;
    }

    @Override protected int getLayoutId() {
        return R.layout.toast_pay_result;
    }

    @Override protected void onCreateDialog() {
        // The text and icon follow the flag as it stands when onCreateDialog runs.
        if (isSuccess) {
            mTextView.setText("支付成功");
            mImageView.setImageResource(R.mipmap.ic_pay_success);
        } else {
            mTextView.setText("支付失败");
            mImageView.setImageResource(R.mipmap.ic_failure_to_pay);
        }
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // timer below does.
        setCancelable(false);
        closeDialog(5000, this);
    }

    private void closeDialog(long closetime, final Dialog dialog) {
        // The Handler uses the looper of the thread that creates it. The delayed empty message
        // reaches handleMessage after closetime ms, here 5000.
        Handler handler = new Handler() {
            @Override public void handleMessage(Message msg) {
                // Skips dismiss if the dialog was already closed before the delay ran out.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };

        handler.sendEmptyMessageDelayed(0, closetime);

    }

}
