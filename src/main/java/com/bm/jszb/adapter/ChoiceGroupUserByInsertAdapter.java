/*
 * List-view adapter that shows each GroupUserBean as a circular avatar and nickname in the
 * adapter_choice_group_user_by_insert layout. createViewHolder returns a holder with empty fields,
 * and the binder for ChoiceGroupUserHolder fills its two view fields. bindView then only writes
 * the bean's image and name into those views and sets no listeners.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.GroupUserBean;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.List;

public class ChoiceGroupUserByInsertAdapter extends BaseSingleLayoutListViewAdapter<GroupUserBean, ChoiceGroupUserByInsertAdapter.ChoiceGroupUserHolder> {


    private SparseIntArray sectionOfPosition;
    private SparseIntArray positionOfSection;
    List<String> list;

    @Override
    protected ChoiceGroupUserHolder createViewHolder(Context context, View convertView) {
        return new ChoiceGroupUserHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choice_group_user_by_insert;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ChoiceGroupUserHolder mHolder, GroupUserBean bean) {
        GlideUtils.loadCircle(mContext, mHolder.mHeaderIV, bean.getHeadImg());
        mHolder.mNickNameTV.setText(bean.getNickName());
    }

    class ChoiceGroupUserHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderIV;
        @BindView(R.id.tv_count)
        TextView mNickNameTV;
    }

}
