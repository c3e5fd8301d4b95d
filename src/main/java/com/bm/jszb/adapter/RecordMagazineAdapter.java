/*
 * Shows magazine records with a cover, title, tag, text, pay icon and new marker, and picks
 * further widgets by item type. bindView first fills the shared fields. For type 1 items it then
 * hides the type label and both status labels. Other items show their update-cycle text and then
 * either a subscription label (online) or a clickable notification label (offline). Row taps and
 * notification taps go to the OnRecordMagazineFunctionClickListener given at construction, which
 * does the actual work.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.RecordMagazineBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class RecordMagazineAdapter extends BaseSingleLayoutListViewAdapter<RecordMagazineBean, RecordMagazineAdapter.RecordHolder> {

    /**
     * Used without a null check by onRootViewClick and by the notification click listeners, so a
     * null listener would fail on the first tap.
     */
    private OnRecordMagazineFunctionClickListener mViewClickListener;

    /**
     * Implemented by the hosting screen. The adapter only reports which bean was tapped and makes
     * no request or state change itself.
     */
    public interface OnRecordMagazineFunctionClickListener {
        void onAddNotificationClick(RecordMagazineBean bean);

        void onCancelNotificationClick(RecordMagazineBean bean);

        void onItemClick(RecordMagazineBean bean);
    }

    public RecordMagazineAdapter(OnRecordMagazineFunctionClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    @Override
    protected RecordHolder createViewHolder(Context context, View parentView) {
        return new RecordHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_record_magazine;
    }

    @Override
    protected void bindView(int position, View itemView, ViewGroup parent, RecordHolder mHolder, final RecordMagazineBean bean) {

        /* 视图1   初始化基本信息 */
        initCommon(bean, mHolder);

        // 是否是联考册
        if (isLKC(bean)) {
            // The labels are hidden explicitly because a recycled view from a magazine row would
            // otherwise keep its type and status labels visible.
            goneLKCNoShowInfo(mHolder);
        } else {
            /* 视图2   期刊  统一基本信息 */
            initMagazineCommonInfo(bean, mHolder);
            // An onlinestatus of 1 selects the subscription label. Any other value, 0 included,
            // falls to the notification label.
            if (isOnLine(bean)) {
                /* 是否线上期刊 */
                initOnlineMagazineStatueAndListener(bean, mHolder);
            } else {
                /* 否则线下期刊 */
                initUnOnlineMagazineStatueAndListener(bean, mHolder);
            }
        }
    }

    @Override
    protected void onRootViewClick(int position, RecordHolder mHolder, RecordMagazineBean bean) {
        super.onRootViewClick(position, mHolder, bean);

        // A tap on the whole row always reaches onItemClick, whatever the item type.
        mViewClickListener.onItemClick(bean);
    }

    @Override
    protected boolean isNeedRootViewClick() {
        return true;
    }

    /* 初始化各个视图基础数据、状态等内容 -------------------------------------------------------------------------------------------------------------------- */
    private void initCommon(RecordMagazineBean bean, RecordHolder mHolder) {
        // A payif of 1 shows the free-admission icon, and any other value shows the pay icon.
        mHolder.mPayStatueTV.setImageResource(bean.getPayif() == 1 ? R.mipmap.ic_free_admission : R.mipmap.ic_pay);
        GlideUtils.loadUrl(mContext, mHolder.mBookPicIV, bean.getImgurl());
        mHolder.mBookNameTV.setText(bean.getTitle());
        mHolder.mTagTV.setText(bean.getTag());
        mHolder.mContent.setText(bean.getContext());
        // An isNew of 1 shows the marker. Otherwise it is GONE and takes no space.
        mHolder.mNewStatueIV.setVisibility(bean.getIsNew() == 1 ? View.VISIBLE : View.GONE);
    }

    private boolean isLKC(RecordMagazineBean bean) {
        return bean.getType() == 1;
    }

    private boolean isOnLine(RecordMagazineBean bean) {
        return bean.getOnlinestatus() == 1;
    }

    private void goneLKCNoShowInfo(RecordHolder mHolder) {
        // INVISIBLE keeps the type label's space, while the two status labels are removed with
        // GONE.
        mHolder.mTypeTV.setVisibility(View.INVISIBLE);
        mHolder.mSubscriptionTV.setVisibility(View.GONE);
        mHolder.mNotificationTV.setVisibility(View.GONE);
    }

    private void initMagazineCommonInfo(RecordMagazineBean bean, RecordHolder mHolder) {
        // Set VISIBLE again here because a recycled view may come from a type 1 row, where this
        // label was made INVISIBLE.
        mHolder.mTypeTV.setVisibility(View.VISIBLE);
        mHolder.mTypeTV.setText(CommonUtils.getTypeContentByFlag(bean.getUpdatecycle()));
    }

    private void initOnlineMagazineStatueAndListener(RecordMagazineBean bean, RecordHolder mHolder) {
        mHolder.mNotificationTV.setVisibility(View.GONE);
        mHolder.mSubscriptionTV.setVisibility(View.VISIBLE);

        // An isOrder of 2 shows 已订阅 unselected; any other value shows 未订阅 selected. This label
        // gets no click listener in this adapter.
        if (bean.getIsOrder() == 2) {
            mHolder.mSubscriptionTV.setSelected(false);
            mHolder.mSubscriptionTV.setText("已订阅");
        } else {
            mHolder.mSubscriptionTV.setSelected(true);
            mHolder.mSubscriptionTV.setText("未订阅");
        }
    }

    /**
     * Both branches set a fresh listener, so on a recycled view the tap always reports this row's
     * bean and the action that matches its current isNotice.
     */
    private void initUnOnlineMagazineStatueAndListener(final RecordMagazineBean bean, RecordHolder mHolder) {
        mHolder.mNotificationTV.setVisibility(View.VISIBLE);
        mHolder.mSubscriptionTV.setVisibility(View.GONE);

        // An isNotice of 2 shows 已通知, and a tap requests cancellation. Any other value shows 通知,
        // and a tap requests a new notice.
        if (bean.getIsNotice() == 2) {
            mHolder.mNotificationTV.setSelected(false);
            mHolder.mNotificationTV.setText("已通知");
            mHolder.mNotificationTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewClickListener.onCancelNotificationClick(bean);
                }
            });
        } else {
            mHolder.mNotificationTV.setSelected(true);
            mHolder.mNotificationTV.setText("通知");
            mHolder.mNotificationTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewClickListener.onAddNotificationClick(bean);
                }
            });
        }
    }

    public class RecordHolder {

        @BindView(R.id.iv_book_pic)
        ImageView mBookPicIV;
        @BindView(R.id.iv_pay_statue)
        ImageView mPayStatueTV;
        @BindView(R.id.tv_book_name)
        TextView mBookNameTV;
        @BindView(R.id.tv_type)
        TextView mTypeTV;
        @BindView(R.id.tv_tag)
        TextView mTagTV;
        @BindView(R.id.tv_content)
        TextView mContent;
        @BindView(R.id.iv_new)
        ImageView mNewStatueIV;
        @BindView(R.id.tv_notification)
        TextView mNotificationTV;
        @BindView(R.id.tv_subscription_statue)
        TextView mSubscriptionTV;

    }

}
