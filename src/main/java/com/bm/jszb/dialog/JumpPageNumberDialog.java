/*
 * Asks for a page number. init finds the input field and wires both buttons to onClick, and show
 * clears the previous entry. A confirm whose text parses as an int dismisses the dialog and passes
 * the number on. Empty or non-numeric input leaves the dialog open and calls nothing.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bm.jszb.R;
import com.bm.jszb.listeners.OnConfirmClickListener;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * 输入页码跳转：确定时把输入的页码（Integer）交给OnConfirmClickListener，页码范围由调用方判断
 */
public class JumpPageNumberDialog extends BaseAlertDialog implements View.OnClickListener {
    private final OnConfirmClickListener mListener;
    private EditText mPageNumberET;

    public JumpPageNumberDialog(Context context, OnConfirmClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jump_page_number;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mPageNumberET = (EditText) rootView.findViewById(R.id.et_page_number);
        rootView.findViewById(R.id.tv_page_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_page_confirm).setOnClickListener(this);
    }

    @Override
    protected void onCreateDialog() {
    }

    @Override
    public void show() {
        // Clears the last entry, because the same dialog instance can be shown again.
        mPageNumberET.setText("");
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_page_confirm) {
            String input = mPageNumberET.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                return;
            }
            int pageNumber;
            try {
                // "12" gives 12. "abc", or a number beyond int range, throws here and returns
                // without dismissing. "-3" parses and is passed on.
                pageNumber = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onConfirmViewClick(v, pageNumber);
            }
        } else {
            // Any other clicked view, which here is the cancel button, only closes the dialog.
            dismiss();
        }
    }
}
