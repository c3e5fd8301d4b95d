/*
 * Shows group members with a check mark so the user can pick which ones to delete, and lets the
 * list be narrowed by nickname. Picks are kept in deleteList, and each row is checked by looking
 * its bean up there, so picks survive filtering. Each toggle is also reported to the
 * OnGroupUserChoiceListener when one is set. setmData must run before any filtering, because
 * MyFilter searches totalList and then replaces mData with the matches.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.listeners.OnGroupUserChoiceListener;
import com.bm.jszb.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteGroupUserAdapter extends BaseRecycleAdapter<GroupUserBean, DeleteGroupUserAdapter.DeleteGroupUserHolder> implements Filterable {

    /**
     * Holds the beans the user has checked. Lookups use contains and remove, so they depend on how
     * GroupUserBean defines equals.
     */
    private ArrayList<GroupUserBean> deleteList = new ArrayList<>();

    private OnGroupUserChoiceListener mListener;
    private MyFilter filter;
    // Unfiltered data, kept so the filter always searches the whole list
    private List<GroupUserBean> totalList;

    public void setmListener(OnGroupUserChoiceListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected DeleteGroupUserHolder onCreateHolder(View rootView, int viewType) {
        return new DeleteGroupUserHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_delete_group_user;
    }

    @Override
    protected void onBindViewHolder(final GroupUserBean bean, DeleteGroupUserHolder holder, int position) {

        // isChoice is fixed when the row is bound, and the click handler uses it to decide between
        // add and remove. This stays correct because notifyDataSetChanged rebinds every row after
        // each toggle.
        final boolean isChoice = deleteList.contains(bean);
        holder.mChoiceCTV.setChecked(isChoice);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChoice){
                    deleteList.remove(bean);
                    if (mListener != null){
                        mListener.onRemoveGroupUser(bean);
                    }
                }else{
                    deleteList.add(bean);
                    if (mListener != null){
                        mListener.onAddGroupUser(bean);
                    }
                }
                notifyDataSetChanged();
            }
        });
        GlideUtils.loadCircle(holder.mContext,holder.mHeaderView,bean.getHeadImg());
        holder.mUserName.setText(bean.getNickName());
    }

    @Override
    public Filter getFilter() {
        if(filter == null){
            filter = new MyFilter();
        }
        return filter;
    }

    @Override
    public void setmData(List<GroupUserBean> data) {
        super.setmData(data);
        // totalList is kept apart from mData because publishResults overwrites mData. For example,
        // after a query narrows 10 members to 2, the next query still searches all 10.
        totalList = data;
    }

    public ArrayList<GroupUserBean> getDeleteList() {
        return deleteList;
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults result = new FilterResults();

            List<GroupUserBean> list = new ArrayList<>();

            for(GroupUserBean bean : totalList){
                // This is a case-sensitive substring test, so a name matches only when the query's
                // characters appear in it in the same case and order.
                if(bean.getNickName().contains(constraint)){
                    list.add(bean);
                }
            }

            result.count = list.size();
            result.values = list;

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            List<GroupUserBean> list = (List<GroupUserBean>) results.values;

            if(list != null){

                // The adapter now shows only the matches. deleteList is not changed, so checked
                // members that are now hidden stay selected.
                mData = list;
                notifyDataSetChanged();

            }

        }
    }


    class DeleteGroupUserHolder extends BaseRecycleHolder {

        @BindView(R.id.ctv_check)
        CheckedTextView mChoiceCTV;

        @BindView(R.id.iv_header)
        ImageView mHeaderView;

        @BindView(R.id.tv_name)
        TextView mUserName;

        public DeleteGroupUserHolder(View itemView) {
            super(itemView);
        }
    }
}
