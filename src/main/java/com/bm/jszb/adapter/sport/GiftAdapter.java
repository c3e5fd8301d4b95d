/*
 * Lists GiftListBean items as gift cells with a picture, a name and a price in beans, and gives
 * the selected one a different background. One click handler, the adapter itself, serves every
 * row. Binding stores the bean and position as view tags, and onClick reads them back to call the
 * listener.
 */
package com.bm.jszb.adapter.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.sport.GiftListBean;
import com.bm.jszb.utils.glide.GlideUtils;

public class GiftAdapter extends BaseRecycleAdapter<GiftListBean,GiftAdapter.GiftViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * The listener is registered once per created row view. The tags written later in
     * onBindViewHolder tell onClick which item that view holds now.
     */
    @Override
    protected GiftViewHolder onCreateHolder(View rootView, int viewType) {
        //设置点击事件
        rootView.setOnClickListener(this);
        return new GiftViewHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gift_list;
    }

    @Override
    protected void onBindViewHolder(GiftListBean bean, GiftViewHolder holder, int position) {
        GlideUtils.loadUrl(holder.getContext(),holder.ivPic,bean.giftpictureUrl);
        if(bean.isSelector){
            holder.itemView.setBackgroundResource(R.drawable.shape_circle_gift_bg);
        }else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bottom_item_line_bg);
        }
        holder.tvName.setText(bean.giftName);
        // unitPrice is joined to the 豆 suffix, so a price of 10 shows as 10豆.
        holder.tvPrice.setText(bean.unitPrice+"豆");
        // Both tags are rewritten on every bind, so a reused view always carries its current bean
        // and position. The position is stored boxed, and onClick unboxes it from Integer.
        holder.itemView.setTag(R.id.key_bean,bean);
        holder.itemView.setTag(R.id.key_position,position);

    }

    class GiftViewHolder extends BaseRecycleHolder{

        @BindView(R.id.iv_icon)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public GiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemCliick(v, (GiftListBean) v.getTag(R.id.key_bean),(Integer) v.getTag(R.id.key_position));
        }
    }
    public interface OnItemClickListener{
        void onItemCliick(View view, GiftListBean listBean,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
