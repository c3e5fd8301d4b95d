/*
 * A two-button alert made only through its Builder, which stores the listener in the private field
 * after construction. Both buttons close the dialog. Only the confirm button then calls the
 * listener, and a null listener is skipped.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;

import com.bm.jszb.R;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * 余额不足提示框：确定时回调（去充值），取消只关闭
 */
public class NotSufficientFundsDialog extends BaseAlertDialog implements View.OnClickListener {
    private com.bm.jszb.listeners.OnConfirmClickListener mListener;

    /**
     * Private, so that instances come only from Builder.builder().
     */
    private NotSufficientFundsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_not_sufficient_funds;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        rootView.findViewById(R.id.tv_funds_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_funds_confirm).setOnClickListener(this);
    }

    @Override
    protected void onCreateDialog() {
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for either button, so the dialog closes even when no listener is set.
        dismiss();
        if (v.getId() == R.id.tv_funds_confirm && mListener != null) {
            mListener.onConfirmViewClick(v);
        }
    }

    /**
     * Extends the shared listener with no members of its own; Builder takes the shared type, so
     * either one can be passed.
     */
    public interface OnConfirmClickListener extends com.bm.jszb.listeners.OnConfirmClickListener {
    }

    public static class Builder {
        private final Context context;
        private com.bm.jszb.listeners.OnConfirmClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Named after the listener type; it stores the listener and returns this for chaining.
         */
        public Builder OnConfirmClickListener(com.bm.jszb.listeners.OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NotSufficientFundsDialog builder() {
            NotSufficientFundsDialog dialog = new NotSufficientFundsDialog(context);
            dialog.mListener = listener;
            return dialog;
        }
    }
}
