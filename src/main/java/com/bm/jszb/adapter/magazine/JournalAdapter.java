/*
 * Shows magazines as list rows built from item_journal_view, each with a cover image, a status
 * badge, the title, the update day and the price. Row taps pass the magazine id to the
 * OnClickListener set through setOnClickListener. With no listener set, taps do nothing.
 */
package com.bm.jszb.adapter.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.magazine.JournalBean;
import com.bm.jszb.utils.glide.GlideUtils;

/**
 * 说明:杂志列表适配器
 */
public class JournalAdapter extends BaseRecycleAdapter<JournalBean.EveryJournalBean, JournalAdapter.JournalViewHolder> {

    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after binding
     * still receives clicks.
     */
    private OnClickListener mOnClickListener;

    @Override
    protected JournalViewHolder onCreateHolder(View convertView, int viewType) {
        return new JournalViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_journal_view;
    }

    /**
     * The badge checks subscribe first, so a subscribed free magazine still shows ic_subscribe.
     * Only unsubscribed rows look at payif: 1 gives ic_free_admission and any other value gives
     * ic_pay.
     */
    @Override
    protected void onBindViewHolder(JournalBean.EveryJournalBean bean, JournalViewHolder holder, int position) {
        // 加载图片
        GlideUtils.loadUrl(holder.getContext(), holder.ivCover, bean.imgurl);

        // 1:已订阅
        if (bean.subscribe == 1) {
            holder.ivSubscribeState.setImageResource(R.mipmap.ic_subscribe);
        } else {
            // payif 1:免费杂志 其他:付费杂志
            if (bean.payif == 1) {
                holder.ivSubscribeState.setImageResource(R.mipmap.ic_free_admission);
            } else {
                holder.ivSubscribeState.setImageResource(R.mipmap.ic_pay);
            }
        }

        holder.tvName.setText(bean.title);
        // Keeps only the text before the first space, so "day time" shows as "day更新", and a value
        // without a space is shown whole. updatetime must not be null.
        String[] times = bean.updatetime.split(" ");
        holder.tvDesc.setText(times[0] + "更新");
        holder.tvPrice.setText("付费:￥" + bean.price);
        // Each bind sets a new listener, so a recycled row reports its current bean's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(bean.id);
                }
            }
        });
    }

    class JournalViewHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_subscribe_state)
        ImageView ivSubscribeState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public JournalViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(int id);
    }
}
