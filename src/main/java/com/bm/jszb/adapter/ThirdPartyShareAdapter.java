/*
 * Shows one row per social share platform, with its icon and label, and passes taps to a
 * dialog-level item listener. At bind time the icon and label are looked up by name through
 * ResContainer, using the platform's mIcon and mShowWord. The listeners come in through the
 * constructor, and a tap hands the tapped SnsPlatform to onItemClickListener.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 三方分享
 */

public class ThirdPartyShareAdapter extends BaseSingleLayoutListViewAdapter<SnsPlatform, ThirdPartyShareAdapter.ThirdPartShareHolder> {

    private UMShareListener mCallBackListener;
    private ThirdPartyShareDialog.OnItemClickListener onItemClickListener;

    /**
     * Either listener may be null. With a null item listener, taps on a row do nothing.
     */
    public ThirdPartyShareAdapter(UMShareListener mCallBackListener, ThirdPartyShareDialog.OnItemClickListener onItemClickListener) {
        this.mCallBackListener = mCallBackListener;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ThirdPartShareHolder createViewHolder(Context context, View convertView) {
        return new ThirdPartShareHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_third_party_item;
    }

    @Override
    protected void bindView(int position, final View convertView, ViewGroup parent, final ThirdPartShareHolder mHolder, final SnsPlatform bean) {
        // The resource is looked up by type and by the platform's name for it. Icons are read from
        // mipmap and labels from string resources of mContext.
        mHolder.ivShareIcon.setImageResource(ResContainer.getResourceId(mContext, "mipmap", bean.mIcon));
        mHolder.tvShareName.setText(ResContainer.getResourceId(mContext, "string", bean.mShowWord));
        // The listener sits on the whole row and passes the platform bean, not the position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(bean);
                }

            }
        });

    }

    class ThirdPartShareHolder {

        @BindView(R.id.iv_share_icon)
        ImageView ivShareIcon;
        @BindView(R.id.tv_share_name)
        TextView tvShareName;
    }
}
