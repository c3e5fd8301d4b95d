/*
 * Shows an advertisement image in an alert dialog that closes only through its close button when
 * it is built with Builder. GlideUtils loads the image, either through setAdImage with the
 * constructor's context or through Builder.loadUrl with the builder's context. Both write into
 * ivAdvertisement, so that view has to be bound first.
 */
package com.bm.jszb.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

/**
 * 广告弹出窗
 */
public class HomeAdvertisementDialog extends BaseAlertDialog {

    @BindView(R.id.iv_ad)
    ImageView ivAdvertisement;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_advertisement;
    }

    @Override
    protected void onCreateDialog() {

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    Context mContext;

    public HomeAdvertisementDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setAdImage(String url) {
        GlideUtils.loadUrl(mContext, ivAdvertisement, url);
    }

    public static class Builder {
        private HomeAdvertisementDialog mDialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.mDialog = new HomeAdvertisementDialog(context);
            // Not cancelable, so neither back nor an outside tap closes it; only the close button
            // does.
            mDialog.setCancelable(false);
        }

        public HomeAdvertisementDialog builder() {
            return mDialog;
        }

        public Builder loadUrl(String url) {
            GlideUtils.loadUrl(context, mDialog.ivAdvertisement, url);
            return this;
        }
    }

}
