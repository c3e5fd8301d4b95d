/*
 * A CheckBox whose state can be changed without notifying its listener. init installs one internal
 * CompoundButton listener that forwards changes to mListener only while mNotify is true.
 * setChecked(checked, notify) sets that flag for the duration of one call.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 可选择是否通知监听的CheckBox：setChecked(checked, false)只改状态，不回调OnCheckedChangeListener
 */
public class CheckBoxSpecial extends AppCompatCheckBox {
    private OnCheckedChangeListener mListener;
    private boolean mNotify = true;

    public CheckBoxSpecial(Context context) {
        super(context);
        init();
    }

    public CheckBoxSpecial(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxSpecial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // All three constructors call init, so the forwarding listener is always installed.
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mNotify && mListener != null) {
                    mListener.onCheckedChanged(CheckBoxSpecial.this, isChecked);
                }
            }
        });
    }

    /**
     * Takes this class's own listener type and stores it for the internal listener to call. It
     * does not replace the internal listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * @param notify 状态改变时是否回调监听
     */
    public void setChecked(boolean checked, boolean notify) {
        mNotify = notify;
        try {
            // CompoundButton invokes its listener synchronously inside setChecked when the state
            // actually changes, so mNotify is read while it still holds the requested value.
            setChecked(checked);
        } finally {
            // The finally block restores notification even if setChecked throws, so later user
            // clicks still reach the listener.
            mNotify = true;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBoxSpecial buttonView, boolean isChecked);
    }
}
