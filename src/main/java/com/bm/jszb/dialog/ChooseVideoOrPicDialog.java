/*
 * Bottom dialog with photo and video rows whose taps call the matching method on an
 * OnChooseVideoOrPicListener supplied through its Builder; the dialog closes after any tap.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChooseVideoOrPicDialog extends BaseBottomItemDialog {

    private OnChooseVideoOrPicListener mListener;

    public ChooseVideoOrPicDialog(Context context) {
        super(context);
    }

    private void setmListener(OnChooseVideoOrPicListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public List<ItemBean> initData() {
        List<ItemBean> list = new ArrayList<>();
        list.add(new ItemBean("照片", 1));
        list.add(new ItemBean("视频", 2));
        return list;
    }

    @Override
    public void onItemClick(TextView mView, ItemBean bean, int position) {
        if (mListener != null) {
            // Dispatch is by position, matching initData's fixed order: 0 is photo, 1 is video;
            // reordering the list means changing this too.
            if (position == 0) {
                mListener.onChoosePic();
            } else if (position == 1) {
                mListener.onChooseVideo();
            }
        }
        dismiss();
    }

    public static class Builder {
        private OnChooseVideoOrPicListener mListener;

        public Builder() {
        }

        public Builder onCallBack(OnChooseVideoOrPicListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public ChooseVideoOrPicDialog builder(Context context) {
            ChooseVideoOrPicDialog mDialog = new ChooseVideoOrPicDialog(context);
            mDialog.setmListener(mListener);
            return mDialog;
        }
    }

    /**
     * Callback pair for the two rows; a Builder without onCallBack leaves it null, and taps then
     * only dismiss.
     */
    public interface OnChooseVideoOrPicListener {
        void onChoosePic();

        void onChooseVideo();
    }
}
