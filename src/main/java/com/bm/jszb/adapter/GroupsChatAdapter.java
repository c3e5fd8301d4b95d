/*
 * Lists the groups a user owns, drawing each row's round group image and name from an
 * OwnerGroupsBean. Row taps go to the adapter's item click listener along with the row's position
 * and bean.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.OwnerGroupsBean;
import com.bm.jszb.utils.glide.GlideUtils;

public class GroupsChatAdapter extends BaseRecycleAdapter<OwnerGroupsBean, GroupsChatAdapter.GroupChatHolder> {
    @Override
    protected GroupChatHolder onCreateHolder(View rootView, int viewType) {
        return new GroupChatHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_owner_groups;
    }

    @Override
    protected void onBindViewHolder(OwnerGroupsBean bean, GroupChatHolder holder, final int position) {
        GlideUtils.loadCircle(holder.mContext,holder.mGroupPicIV, bean.getGroupImg());
        holder.mGroupNameTV.setText(bean.getGroupName());
        // setOnClickListener replaces any listener left from the holder's earlier row, so a reused
        // row reports its current position and bean.
        final OwnerGroupsBean groupsBean=bean;
        //群列表点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener has been set on the adapter.
                if (onRecycleItemClickListener!=null){
                    onRecycleItemClickListener.onRecycleItemClick(GroupsChatAdapter.this,position,groupsBean);
                }
            }
        });
    }

    class GroupChatHolder extends BaseRecycleHolder {
        @BindView(R.id.tv_name)
        TextView mGroupNameTV;
        @BindView(R.id.iv_group_pic)
        ImageView mGroupPicIV;

        public GroupChatHolder(View itemView) {
            super(itemView);
        }
    }


}
