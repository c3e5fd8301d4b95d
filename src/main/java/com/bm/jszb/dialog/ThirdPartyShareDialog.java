/*
 * A bottom sheet that offers seven share targets in a grid. showAtShareBean stores the ShareBean
 * and shows the sheet. onCreateDialog fills the grid from getShareData and routes each tap either
 * into a web share through ShareAction or, for the custom chat and circle entries, to the
 * OnShareSuccessListener. The dialog is its own share callback, so onStart, onResult, onError and
 * onCancel drive a shared progress dialog, which onResume can also close. Builder creates the
 * dialog and attaches the listener.
 */
package com.bm.jszb.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.ThirdPartyShareAdapter;
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.dialogs.BaseBottomDialog;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyShareDialog extends BaseBottomDialog implements UMShareListener {
    /**
     * Indexes of the two custom entries; the click handler compares against the literals 10 and
     * 11, so these values must stay in step with it.
     */
    private static final int CIRCLE_SHARE = 10;
    private static final int CHAT_SHARE = 11;
    /**
     * Kept as an Activity because ShareAction and ProcessDialog are both built from it.
     */
    private Activity activity;
    /**
     * Progress dialog, created on the first onStart and reused afterwards.
     */
    private ProcessDialog mDialog;
    private ShareBean mShareBean;
    @BindView(R.id.lv_share)
    GridView mShareGridView;
    private OnShareSuccessListener onShareSuccessListener;

    public ThirdPartyShareDialog(Activity context) {
        super(context);
        activity = context;
    }

    protected int getLayoutId() {
        return R.layout.dialog_third_party;
    }

    protected void onCreateDialog() {
        rootView.setMinimumWidth(DensityUtils.getWidth());
        ThirdPartyShareAdapter mAdapter = new ThirdPartyShareAdapter(this, new OnItemClickListener() {
            public void onClick(SnsPlatform snsPlatform) {
                // With no bean set, taps do nothing and the sheet stays open.
                if (ThirdPartyShareDialog.this.mShareBean != null) {
                    // The custom entries carry index 10 or 11, so they never reach this web share
                    // branch; they have no platform to hand to ShareAction.
                    if (snsPlatform.mIndex <= 2) {
                        // The link gets a thirdType parameter from getTypeBySnsPlayform: a WEIXIN
                        // tap appends "&thirdType=1" and a QQ tap appends "&thirdType=2".
                        UMWeb web = new UMWeb(ThirdPartyShareDialog.this.mShareBean.getShareurl().concat("&thirdType=") + ThirdPartyShareDialog.this.getTypeBySnsPlayform(snsPlatform));
                        web.setTitle(ThirdPartyShareDialog.this.mShareBean.getTitle());
                        web.setDescription(ThirdPartyShareDialog.this.mShareBean.getContent());
                        web.setThumb(new UMImage(ThirdPartyShareDialog.this.getContext(), ThirdPartyShareDialog.this.mShareBean.getLogurl()));
                        ShareAction action = new ShareAction(ThirdPartyShareDialog.this.activity);
                        action.withMedia(web);
                        action.setPlatform(snsPlatform.mPlatform);
                        action.setCallback(ThirdPartyShareDialog.this);
                        action.share();
                    } else if (ThirdPartyShareDialog.this.onShareSuccessListener != null) {
                        if (snsPlatform.mIndex == 11) {
                            ThirdPartyShareDialog.this.onShareSuccessListener.onShareChatClick(ThirdPartyShareDialog.this.mShareBean);
                        } else if (snsPlatform.mIndex == 10) {
                            ThirdPartyShareDialog.this.onShareSuccessListener.onShareShowCircleClick(ThirdPartyShareDialog.this.mShareBean);
                        }
                    }
                    // Every tap made while a bean is set closes the sheet, whichever branch ran.
                    ThirdPartyShareDialog.this.dismiss();
                }
            }
        });
        mShareGridView.setAdapter(mAdapter);
        mAdapter.setData(getShareData());
        rootView.findViewById(R.id.v_delete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ThirdPartyShareDialog.this.dismiss();
            }
        });
    }

    private List<SnsPlatform> getShareData() {
        // The capacity matches the seven entries added below; the custom chat and circle entries
        // come first in the grid, followed by the five SDK platforms.
        List<SnsPlatform> mShareDates = new ArrayList(7);
        mShareDates.add(createPrivateShare("show_share_chat_key", "umeng_socialize_group", "umeng_socialize_group", "chat", CHAT_SHARE));
        mShareDates.add(createPrivateShare("show_share_circle", "umeng_socialize_ring", "umeng_socialize_ring", "circle", CIRCLE_SHARE));
        mShareDates.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());
        mShareDates.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());
        mShareDates.add(SHARE_MEDIA.QQ.toSnsPlatform());
        mShareDates.add(SHARE_MEDIA.QZONE.toSnsPlatform());
        mShareDates.add(SHARE_MEDIA.SINA.toSnsPlatform());
        return mShareDates;
    }

    /**
     * Returns 1 for both WeChat platforms and 2 for every other platform, including a null one.
     */
    private int getTypeBySnsPlayform(SnsPlatform snsPlatform) {
        return (snsPlatform.mPlatform == SHARE_MEDIA.WEIXIN_CIRCLE || snsPlatform.mPlatform == SHARE_MEDIA.WEIXIN) ? 1 : 2;
    }

    private SnsPlatform createPrivateShare(String mShowWord, String mIcon, String mGrayIcon, String mKeyWord, int mIndex) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = mShowWord;
        platform.mIcon = mIcon;
        platform.mGrayIcon = mGrayIcon;
        platform.mKeyword = mKeyWord;
        platform.mIndex = mIndex;
        // A null platform marks an entry the SDK cannot share to; the click handler sends such
        // entries to the listener by index instead.
        platform.mPlatform = null;
        return platform;
    }

    /**
     * The bean must be set before the sheet is shown, because taps read it.
     */
    public void showAtShareBean(ShareBean bean) {
        mShareBean = bean;
        show();
    }

    public void onStart(SHARE_MEDIA share_media) {
        if (mDialog == null) {
            mDialog = new ProcessDialog(activity);
        }
        mDialog.show();
    }

    /**
     * Dismisses mDialog without a null check, so it relies on onStart having run first to create
     * it.
     */
    public void onResult(SHARE_MEDIA share_media) {
        if (onShareSuccessListener != null) {
            onShareSuccessListener.onShareSuccess();
        }
        mDialog.dismiss();
    }

    /**
     * Unlike onResult and onCancel, this checks that the progress dialog exists and is showing
     * before it dismisses it.
     */
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("取消分享");
        mDialog.dismiss();
    }

    /**
     * Lets the host close a leftover progress dialog; it does nothing if none was created or if it
     * is hidden.
     */
    public void onResume() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The dialog is created once in the constructor, so every builder() call returns the same
     * instance, and onSuccess takes effect whether it is called before or after builder().
     */
    public static class Builder {
        private ThirdPartyShareDialog mDialog;

        public Builder(Activity activity) {
            mDialog = new ThirdPartyShareDialog(activity);
        }

        public ThirdPartyShareDialog builder() {
            return this.mDialog;
        }
        public Builder onSuccess(OnShareSuccessListener onShareSuccessListener) {
            this.mDialog.onShareSuccessListener = onShareSuccessListener;
            return this;
        }
    }

    public interface OnItemClickListener {
        void onClick(SnsPlatform snsPlatform);
    }
}
