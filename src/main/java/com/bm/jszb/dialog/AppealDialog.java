/*
 * Bottom dialog offering a single complaint option; its Builder stores an OnAppealItemListener and
 * hands it to the new dialog through a private setter. Tapping the option calls onAppealItem when
 * a listener is set, and the dialog closes in every case.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bm.jszb.listeners.OnAppealItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉dialog
 */

public class AppealDialog extends BaseBottomItemDialog {

    private OnAppealItemListener mListener;

    private void setmListener(OnAppealItemListener mListener) {
        this.mListener = mListener;
    }

    public AppealDialog(Context context) {
        super(context);
    }

    @Override
    public List<ItemBean> initData() {
        List<ItemBean> list = new ArrayList<>(1);
        list.add(new ItemBean("投诉", 1));
        return list;
    }

    @Override
    public void onItemClick(TextView mView, ItemBean bean, int position) {
        // Position 0 is the only row initData creates; a null listener just skips the callback.
        if (mListener != null && position == 0) {
            mListener.onAppealItem();
        }
        dismiss();
    }

    public static class Builder {
        private OnAppealItemListener mListener;

        public Builder onCallBack(OnAppealItemListener mListener) {
            this.mListener = mListener;
            return this;
        }

        /**
         * Call onCallBack first; a Builder without it yields a dialog whose tap only dismisses.
         */
        public AppealDialog builder(Context context) {
            AppealDialog mDialog = new AppealDialog(context);
            mDialog.setmListener(mListener);
            return mDialog;
        }
    }
}
