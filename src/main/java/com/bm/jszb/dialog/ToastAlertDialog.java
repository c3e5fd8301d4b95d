/*
 * A two-button alert whose left and right buttons swap between the cancel and confirm roles. The
 * Builder collects the title, content, button labels, cancel colour, order flag and listener. It
 * copies them onto a new dialog and calls onCreateDialog to label the buttons. onClick maps a tap
 * on either button to the listener's confirm or cancel callback according to isReset and then
 * dismisses; getCancelButton and getConfirmButton use the same mapping.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * An alert dialog
 */

public class ToastAlertDialog extends BaseAlertDialog {
    @BindView(R.id.tv_function01)
    TextView btnLeft;
    @BindView(R.id.tv_function02)
    TextView btnRight;
    /**
     * False puts cancel on the left and confirm on the right; true swaps them.
     */
    private boolean isReset;
    private OnToastAlertDialogClickListener mClickListener;
    @BindView(R.id.tv_content)
    TextView mContentTV;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    private String title;
    /**
     * Default labels, replaced by the Builder only when it is given non-empty text.
     */
    private String confirmContent = "是";
    private String cancelContent = "否";

    private ToastAlertDialog(Context context) {
        super(context);
    }

    protected int getLayoutId() {
        return R.layout.dialog_toast_alert_dialog;
    }

    /**
     * Example: with isReset false and the default labels, the left button reads 否 and the right
     * one reads 是.
     */
    protected void onCreateDialog() {
        if (isReset) {
            btnLeft.setText(confirmContent);
            btnRight.setText(cancelContent);
        } else {
            btnLeft.setText(cancelContent);
            btnRight.setText(confirmContent);
        }
        // Only the title field is checked here; a title given to the Builder is written straight
        // to mTitleView instead.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    @OnClick({R.id.tv_function01, R.id.tv_function02})
    void onClick(View view) {
        // With no listener, any tap just closes the dialog.
        if (mClickListener == null) {
            dismiss();
            return;
        }
        // Example: with isReset false, tapping tv_function01 calls onCancelClick; with isReset
        // true, the same tap calls onConfirmClick.
        switch (view.getId()) {
            case R.id.tv_function01:
                if (isReset) {
                    mClickListener.onConfirmClick();
                    break;
                }
                mClickListener.onCancelClick();
                break;
            case R.id.tv_function02:
                if (isReset) {
                    mClickListener.onCancelClick();
                    break;
                }
                mClickListener.onConfirmClick();
                break;
        }
        dismiss();
    }

    /**
     * Also stores the title in the field, so a later onCreateDialog keeps it.
     */
    public void showAtTitle(String content) {
        title = content;
        mTitleView.setText(title);
        show();
    }

    public static class Builder {
        private String cancelBtnContent;
        /**
         * Zero means no colour was set and leaves the button's colour unchanged.
         */
        private int cancelBtnTextColor;
        private String confirmTVContent;
        private String content;
        private boolean isReset;
        private OnToastAlertDialogClickListener mClickListener;
        private String titleContent;

        public Builder title(String content) {
            titleContent = content;
            return this;
        }

        public Builder onTextViewClickListener(OnToastAlertDialogClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }

        public Builder cancelViewContent(String content) {
            cancelBtnContent = content;
            return this;
        }

        public Builder cancelViewTextColor(@ColorInt int resourceId) {
            cancelBtnTextColor = resourceId;
            return this;
        }

        public Builder confirmViewContent(String content) {
            confirmTVContent = content;
            return this;
        }

        public Builder resetFunctionButton(boolean reset) {
            isReset = reset;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public ToastAlertDialog builder(Context context) {
            final ToastAlertDialog mDialog = new ToastAlertDialog(context);
            // Set first, because getCancelButton below picks the button by isReset.
            mDialog.isReset = isReset;
            if (mClickListener != null) {
                mDialog.mClickListener = mClickListener;
            }
            if (!TextUtils.isEmpty(titleContent)) {
                // The views are used right after construction, so they must already be bound when
                // the constructor returns.
                mDialog.mTitleView.setText(titleContent);
            }
            if (!TextUtils.isEmpty(cancelBtnContent)) {
                mDialog.cancelContent = cancelBtnContent;
            }
            if (cancelBtnTextColor != 0) {
                mDialog.getCancelButton().setTextColor(cancelBtnTextColor);
            }
            if (!TextUtils.isEmpty(confirmTVContent)) {
                mDialog.confirmContent = confirmTVContent;
            }
            // Labels the buttons now that the labels and the order flag have been copied.
            mDialog.onCreateDialog();
            if (!TextUtils.isEmpty(content)) {
                // The content view is shown only when the content is non-empty.
                mDialog.mContentTV.setVisibility(View.VISIBLE);
                mDialog.mContentTV.setText(content);
            }
            return mDialog;
        }

    }

    public TextView getCancelButton() {
        // Same mapping as onCreateDialog and onClick, so the returned view is the one labelled as
        // cancel.
        return isReset ? btnRight : btnLeft;
    }

    public TextView getConfirmButton() {
        return isReset ? btnLeft : btnRight;
    }
}
