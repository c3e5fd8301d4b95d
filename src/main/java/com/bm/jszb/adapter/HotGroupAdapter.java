/*
 * Shows hot groups in a list view, one row per GroupBean, using the single layout
 * adapter_hot_group. The base adapter calls createViewHolder and bindView. bindView fills the
 * circular group image, the owner line, the name and the member count, and makes the whole row
 * open that group's detail screen.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class HotGroupAdapter extends BaseSingleLayoutListViewAdapter<GroupBean, HotGroupAdapter.HotGroupHolder> {

    @Override
    protected HotGroupHolder createViewHolder(Context context, View convertView) {
        return new HotGroupHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_hot_group;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, HotGroupHolder mHolder, final GroupBean
            bean) {
        GlideUtils.loadCircle(mContext, mHolder.mHeaderPic, bean.getGroupImg());
        // The owner line is "群主：" followed by the owner's nickname. bean.getUserInfo() must return
        // non-null here, or getNickName throws.
        mHolder.mGroupIntroTV.setText(TextUtils.concat("群主：" + bean.getUserInfo().getNickName()));
        mHolder.mGroupNameTV.setText(bean.getGroupName());
        // The count is the member size followed by "人", so 12 gives "12人".
        mHolder.mGroupCountTV.setText(bean.getMemberSize() + "人");
        // Set on every bind so that a reused convertView opens the group of its current bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityUtil.JumpToGroupDetailActivity(mContext, bean.getGroupId());
            }
        });
    }

    class HotGroupHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderPic;
        @BindView(R.id.tv_count)
        TextView mGroupCountTV;
        @BindView(R.id.tv_group_name)
        TextView mGroupNameTV;
        @BindView(R.id.tv_group_intro)
        TextView mGroupIntroTV;
    }
}
