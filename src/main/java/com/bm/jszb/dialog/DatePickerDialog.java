/*
 * Alert dialog subclass that returns layout id 0 and does no setup in onCreateDialog.
 */
package com.bm.jszb.dialog;

import android.content.Context;

import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

public class DatePickerDialog extends BaseAlertDialog {


    public DatePickerDialog(Context context) {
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
