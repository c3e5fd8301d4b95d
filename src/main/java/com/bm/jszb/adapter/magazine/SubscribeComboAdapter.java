/*
 * Lists a magazine's subscription packages in a ListView, one item_subscribe_magazine row per
 * package. Each row shows a check box, the name, the description, the current price, the
 * struck-through old price and a recommend badge. A tap on the check box or on the whole row
 * reports the row's position to the OnCheckedChangeListener set through
 * setOnItemCheckedChangeListener. The adapter never writes isSelect, so the listener owns the
 * selection and each bind restores the check box from the bean.
 */
package com.bm.jszb.adapter.magazine;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.magazine.SubscribeMagazineBean;
import com.bm.jszb.widgets.CheckBoxSpecial;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

/**
 * 说明:杂志套餐信息适配器
 */
public class SubscribeComboAdapter extends BaseSingleLayoutListViewAdapter<SubscribeMagazineBean.SubscribeComboBean, SubscribeComboAdapter.SubscribeComboHolder> {

    /**
     * Stays null until set, and both click paths check for null, so taps before then are ignored.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    @Override
    protected SubscribeComboHolder createViewHolder(Context context, View convertView) {
        return new SubscribeComboHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subscribe_magazine;
    }

    @Override
    protected void bindView(final int position, View convertView, ViewGroup parent, SubscribeComboHolder mHolder, SubscribeMagazineBean.SubscribeComboBean bean) {
        mHolder.tvName.setText(bean.title);
        mHolder.tvDesc.setText(bean.describe);
        mHolder.tvPrice.setText("￥" + bean.realprice);
        // The strike-through makes the old price read as crossed out beside the realprice in
        // tvPrice.
        mHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mHolder.tvOldPrice.setText("￥" + bean.oldprice);

        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not they
        // are recommended. Only isrecommend == 1 shows the badge.
        mHolder.ivRecommend.setVisibility(bean.isrecommend == 1 ? View.VISIBLE : View.INVISIBLE);
        // The check box is reset from the bean on every bind, because reused row views would
        // otherwise keep another position's state.
        mHolder.cbItem.setChecked(bean.isSelect, false);
        // position is final so this listener reports the row it was bound for, and the next bind
        // replaces it.
        mHolder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChange(position);
                }
            }
        });
    }

    @Override
    protected boolean isNeedRootViewClick() {
        return true;
    }

    @Override
    protected void onRootViewClick(int position, SubscribeComboHolder mHolder, SubscribeMagazineBean.SubscribeComboBean bean) {
        // The base handling runs first, and then the same position is reported as for a check-box
        // tap, so both paths reach the listener the same way.
        super.onRootViewClick(position, mHolder, bean);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChange(position);
        }
    }

    class SubscribeComboHolder extends BaseRecycleHolder {

        @BindView(R.id.cb_item)
        CheckBoxSpecial cbItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_real_price)
        TextView tvOldPrice;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;

        public SubscribeComboHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemCheckedChangeListener(OnCheckedChangeListener changeListener) {
        mOnCheckedChangeListener = changeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(int position);
    }
}
