/*
 * Bottom dialog that collects a payment password and hands the typed text to an
 * OnInputPasswordListener. onCreateDialog wraps the password field in a PayPasswordCheckBean and
 * links it to the confirm button through MultipleEditText. onClick closes the dialog for both back
 * and confirm, and calls the listener only for confirm.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.bean.multiple.PayPasswordCheckBean;
import com.bm.jszb.listeners.OnInputPasswordListener;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.MultipleEditText;
import com.bm.showbaselibrary.dialogs.BaseBottomDialog;

/**
 * 输入密码的底部弹出框
 */
public class InputLooseChangePasswordDialog extends BaseBottomDialog {
    @BindView(R.id.et_input)
    EditText mPasswordET;
    private String password;
    private OnInputPasswordListener onInputPasswordListener;

    public InputLooseChangePasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_loose_change_password;
    }

    @Override
    protected void onCreateDialog() {
        // Must run after binding, since it reads mPasswordET and finds the confirm button by the
        // same id the click binding uses.
        new MultipleEditText().addItem(new PayPasswordCheckBean(mPasswordET)).bindView(findViewById(R.id.btn_add_competition));
    }

    @OnClick({R.id.iv_back, R.id.btn_add_competition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.btn_add_competition:
                if (onInputPasswordListener != null) {
                    // The listener gets the field's content as read by
                    // CommonUtils.getEditTextContent. With no listener set, confirm only closes
                    // the dialog.
                    onInputPasswordListener.onInputPasswordAlready(CommonUtils.getEditTextContent(mPasswordET));
                }
                break;
        }
        dismiss();
    }

    public InputLooseChangePasswordDialog setOnInputPasswordListener(OnInputPasswordListener onInputPasswordListener) {
        this.onInputPasswordListener = onInputPasswordListener;
        return this;
    }

    public InputLooseChangePasswordDialog setPassword(String string) {
        password = string;
        return this;
    }
}
