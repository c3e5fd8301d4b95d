/*
 * Shows a bottom item dialog with one red delete entry and reports a tap on it to an
 * OnDeleteItemListener. The setter is private, so the listener can only be set through Builder.
 * Builder.builder creates the dialog and copies whatever listener onCallBack stored, null
 * included.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bm.jszb.listeners.OnDeleteItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除的弹出框
 */
public class DeleteDialog extends BaseBottomItemDialog {
    private OnDeleteItemListener mListener;

    private void setmListener(OnDeleteItemListener mListener) {
        this.mListener = mListener;
    }

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    public List<ItemBean> initData() {
        List<ItemBean> data = new ArrayList<>(1);
        data.add(new ItemBean("删除", 1, BottomItemColor.WARING_RED));
        return data;
    }

    @Override
    public void onItemClick(TextView mView, ItemBean bean, int position) {
        // Only position 0, the single delete entry, fires the callback. With no listener, the tap
        // only closes the dialog.
        if (mListener != null && position == 0) {
            mListener.onDeleteItem();
        }
        dismiss();
    }

    public static class Builder {
        private OnDeleteItemListener mListener;

        public Builder onCallBack(OnDeleteItemListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public DeleteDialog builder(Context context) {
            DeleteDialog dialog = new DeleteDialog(context);
            dialog.setmListener(mListener);
            return dialog;
        }
    }
}
