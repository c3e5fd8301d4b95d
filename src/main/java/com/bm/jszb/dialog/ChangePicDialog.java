/*
 * Bottom dialog offering take photo and local upload, where the take photo row can be hidden. Its
 * Builder sets the listener and hide flag before returning, and taps are matched to callbacks by
 * flag, 1 for take photo and 2 for upload.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bm.jszb.listeners.OnChoicePicListener;

import java.util.ArrayList;
import java.util.List;

public class ChangePicDialog extends BaseBottomItemDialog {

    private OnChoicePicListener mListener;
    private boolean isHideTakePhoto;

    private void setHideTakePhoto(boolean hideTakePhoto) {
        isHideTakePhoto = hideTakePhoto;
    }

    private void setmListener(OnChoicePicListener mListener) {
        this.mListener = mListener;
    }

    public ChangePicDialog(Context context) {
        super(context);
    }

    @Override
    public List<ItemBean> initData() {
        List<ItemBean> list = new ArrayList<>(2);
        if (!isHideTakePhoto) {
            list.add(new ItemBean("拍照", 1));
        }
        list.add(new ItemBean("本地上传", 2));
        return list;
    }

    @Override
    public void onItemClick(TextView mView, ItemBean bean, int position) {
        if (mListener != null) {
            // Testing flag rather than position keeps upload working when take photo is hidden,
            // since upload then sits at position 0.
            if (bean.getFlag() == 1) {
                mListener.onTakePhoto();
            } else if (bean.getFlag() == 2) {
                mListener.onChoicePic();
            }
        }
        dismiss();
    }

    public static class Builder {
        private OnChoicePicListener mListener;
        private boolean isHideTakePhoto;

        public Builder onCallBack(OnChoicePicListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public ChangePicDialog builder(Context context) {
            ChangePicDialog mDialog = new ChangePicDialog(context);
            mDialog.setmListener(mListener);
            mDialog.setHideTakePhoto(isHideTakePhoto);
            // initView clears and rebuilds the rows, so calling it once the flag is set leaves
            // only the upload row, whatever was built before.
            if (isHideTakePhoto)
                mDialog.initView();
            return mDialog;
        }

        public Builder hideTagePhoto(boolean isHideTakePhoto) {
            this.isHideTakePhoto = isHideTakePhoto;
            return this;
        }
    }
}
