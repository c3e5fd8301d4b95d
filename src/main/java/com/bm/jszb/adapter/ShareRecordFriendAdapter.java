/*
 * Lists friends from RecordFriendBean items, each row showing a circular avatar and the nickname.
 * The base adapter inflates adapter_share_record_friend, creates a holder whose @BindView fields
 * hold the row's views, and calls bindView for each row.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class ShareRecordFriendAdapter extends BaseSingleLayoutListViewAdapter<RecordFriendBean, ShareRecordFriendAdapter.ShareRecordFriendHolder> {

    @Override
    protected ShareRecordFriendHolder createViewHolder(Context context, View convertView) {
        return new ShareRecordFriendHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_share_record_friend;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ShareRecordFriendHolder mHolder, RecordFriendBean bean) {
        GlideUtils.loadCircle(mContext, mHolder.mHeaderPic, bean.getHeadImg());
        mHolder.mNameTV.setText(bean.getNickName());
    }

    /**
     * Fields are package-visible so the view binder in the same package can assign them.
     */
    class ShareRecordFriendHolder {
        @BindView(R.id.iv_pic)
        ImageView mHeaderPic;
        @BindView(R.id.tv_name)
        TextView mNameTV;
    }
}
