/*
 * A bottom sheet that offers three ways to pay for a payload of type T. Builder collects the
 * payload, the listener and whether to hide the loose-change row, then creates the dialog and
 * copies them in. show(T) can later swap the payload and show the same instance again. Any click
 * dismisses, then the matching listener method receives the current payload; cancel only
 * dismisses.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;

import com.bm.jszb.R;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.showbaselibrary.dialogs.BaseBottomDialog;

/**
 * 选择支付方式（零钱、微信、支付宝）的底部弹框，点击后关闭并把支付对象交给OnPayClickListener
 */
public class PayDialog<T> extends BaseBottomDialog implements View.OnClickListener {
    private T mPayEntity;
    private OnPayClickListener<T> mListener;
    private View mLooseChangeView;

    private PayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mLooseChangeView = rootView.findViewById(R.id.tv_pay_loose_change);
        mLooseChangeView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.tv_pay_alipay).setOnClickListener(this);
        rootView.findViewById(R.id.tv_pay_cancel).setOnClickListener(this);
    }

    @Override
    protected void onCreateDialog() {
    }

    /**
     * 以新的支付对象显示
     */
    public void show(T payEntity) {
        // Set before show(), so the next click reports this payload rather than the one from
        // Builder or from an earlier show.
        mPayEntity = payEntity;
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismisses for all four views, cancel included; with no listener nothing else happens.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        // The ids are checked in turn; the cancel id matches none of them, so cancel only closes
        // the dialog.
        if (id == R.id.tv_pay_loose_change) {
            mListener.onLooseChangeClick(mPayEntity);
        } else if (id == R.id.tv_pay_wechat) {
            mListener.onWechatClick(mPayEntity);
        } else if (id == R.id.tv_pay_alipay) {
            mListener.onAlipayClick(mPayEntity);
        }
    }

    public static class Builder<T> {
        private T payEntity;
        private OnPayClickListener<T> listener;
        /**
         * False by default, so the loose-change row shows unless hideLooseChange() is called.
         */
        private boolean hideLooseChange;

        public Builder<T> payEntity(T payEntity) {
            this.payEntity = payEntity;
            return this;
        }

        public Builder<T> listener(OnPayClickListener<T> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 不提供零钱支付
         */
        public Builder<T> hideLooseChange() {
            hideLooseChange = true;
            return this;
        }

        public PayDialog<T> builder(Context context) {
            PayDialog<T> dialog = new PayDialog<>(context);
            dialog.mPayEntity = payEntity;
            dialog.mListener = listener;
            // Reads the view found in init, so this relies on init having run while the dialog was
            // constructed; GONE also removes the row's space.
            dialog.mLooseChangeView.setVisibility(hideLooseChange ? View.GONE : View.VISIBLE);
            return dialog;
        }
    }
}
