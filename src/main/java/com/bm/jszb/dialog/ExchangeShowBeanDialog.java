/*
 * Lets the user type how many show beans to exchange, shows the converted amount as they type, and
 * reports both amounts on confirm. setTotalCount and setConversionRate supply the limit and the
 * rate. Each text change runs setFinalInfo, which keeps exchangeCount and count in step with the
 * field. Confirm checks the input against totalCount before calling the listener, while cancel
 * only closes the dialog.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;
import com.bm.showbaselibrary.utils.DensityUtils;

/**
 * 秀豆兑换的功能
 */
public class ExchangeShowBeanDialog extends BaseAlertDialog {
    @BindView(R.id.tv_show_bean)
    TextView mShowBeanTV;
    @BindView(R.id.et_input)
    EditText mInputView;
    @BindView(R.id.tv_final)
    TextView mFinalTV;
    @BindView(R.id.ll_parent)
    LinearLayout mParent;
    /**
     * Stays 0.0 until setConversionRate is called, so every converted amount is 0 before then. A
     * later change of rate is picked up only on the next text edit.
     */
    private double conversionRate;
    private int exchangeCount = 0;
    private int totalCount = 0;
    private int count = 0;
    private ExchangeShowBeanListener mListener;

    public interface ExchangeShowBeanListener {
        /**
         * 确认回调
         */
        void onConfirm(int showBean, int convertedBean);
    }

    public ExchangeShowBeanDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exchange_show_bean;
    }

    @Override
    protected void onCreateDialog() {
        mParent.setMinimumWidth(DensityUtils.getWidth() * 4 / 5);
        setFinalInfo(0);
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets both counts to 0 rather than keeping the last value.
                if (!TextUtils.isEmpty(s)) {
                    final int value = Integer.parseInt(s.toString());
                    setFinalInfo(value);
                } else {
                    setFinalInfo(0);
                }
            }
        });
    }

    private void setFinalInfo(int value) {
        exchangeCount = value;
        // The cast truncates toward zero: a value of 3 at rate 0.5 gives 1.5, which is shown as 1.
        count = (int) (value * conversionRate);
        mFinalTV.setText(String.valueOf(count));
    }

    public ExchangeShowBeanDialog setmListener(ExchangeShowBeanListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public ExchangeShowBeanDialog setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Writes to a bound view, so it must be called after the views are bound.
        mShowBeanTV.setText(String.valueOf(totalCount));
        return this;
    }

    public ExchangeShowBeanDialog setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_confirm:
                // An amount above the total shows a toast and returns before dismiss, so the
                // dialog stays open for a new entry.
                if (totalCount < exchangeCount) {
                    ToastUtils.show("请重新输入");
                    return;
                }
                // A zero amount closes the dialog without a callback. The first argument passed is
                // the converted count and the second is the typed amount.
                if (exchangeCount != 0 && mListener != null) {
                    mListener.onConfirm(count, exchangeCount);
                }
                break;
        }
        dismiss();
    }
}
