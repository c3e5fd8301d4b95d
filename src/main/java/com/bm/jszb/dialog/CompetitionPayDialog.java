/*
 * Bottom dialog subclass with a type parameter T that returns layout id 0 and does nothing when
 * created.
 */
package com.bm.jszb.dialog;

import android.content.Context;

import com.bm.showbaselibrary.dialogs.BaseBottomDialog;

/**
 * 支付完弹框
 */

public class CompetitionPayDialog<T> extends BaseBottomDialog {

    public CompetitionPayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreateDialog() {

    }
}
