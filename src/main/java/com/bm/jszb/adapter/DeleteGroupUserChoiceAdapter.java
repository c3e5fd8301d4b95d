/*
 * Shows the members already picked for deletion, each as an avatar and nickname. addUser and
 * removeUser keep it in step with the picker: each changes mData by one item and notifies only the
 * affected position.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.utils.glide.GlideUtils;

import java.util.ArrayList;

public class DeleteGroupUserChoiceAdapter extends BaseRecycleAdapter<GroupUserBean, DeleteGroupUserChoiceAdapter.DeleteGroupUserChoiceHolder> {

    @Override
    protected DeleteGroupUserChoiceHolder onCreateHolder(View rootView, int viewType) {
        return new DeleteGroupUserChoiceHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adapter_delete_group_user_choice;
    }

    @Override
    protected void onBindViewHolder(GroupUserBean bean, DeleteGroupUserChoiceHolder holder, int position) {
        GlideUtils.loadCircle(holder.mContext,holder.mHeaderView,bean.getHeadImg());
        holder.mNameView.setText(bean.getNickName());
    }


    public void addUser(GroupUserBean bean){
        if(mData == null){
            mData = new ArrayList<>();
        }
        mData.add(bean);
        // The new bean is last, so its position is size minus one. With two items before the add,
        // size becomes 3 and position 2 is announced.
        notifyItemInserted(mData.size() - 1);
    }

    public void removeUser(GroupUserBean bean){
        // The index is read before removing because notifyItemRemoved needs the old position. A
        // bean that is not in the list gives -1, and nothing changes.
        int index = mData.indexOf(bean);
        if(index != -1){
            mData.remove(bean);
            notifyItemRemoved(index);
        }
    }

    class DeleteGroupUserChoiceHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_header)
        ImageView mHeaderView;

        @BindView(R.id.tv_name)
        TextView mNameView;

        public DeleteGroupUserChoiceHolder(View itemView) {
            super(itemView);
        }
    }
}
