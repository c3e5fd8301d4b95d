/*
 * Lists the user's online match videos in a recycler view with rank badges, view counts and vote
 * counts, and lets rows be checked while editing. Binding a row loads the cover and a circular
 * avatar, formats the counts through CommonUtils and draws the rank through setRankView. Tapping a
 * row opens VideoDetailActivity with the video id. setOnIsEdit stores the mode and rebinds every
 * row, so the checkboxes appear or hide at once. CheckChangeListener writes the checked state back
 * into the beans of the data list, keyed by the position captured at bind time.
 */
package com.bm.jszb.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.ui.view.activity.competition.VideoDetailActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.widgets.CheckBoxSpecial;

public class MyOnLineMatchAdapter extends BaseRecycleAdapter<OnLineVideoBean, MyOnLineMatchAdapter.MyOnLineVideoHolder> {
    private boolean isEdit;
    private boolean isSellectAll;

    @Override
    protected MyOnLineVideoHolder onCreateHolder(View rootView, int viewType) {
        return new MyOnLineVideoHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_my_online_competition;
    }

    @Override
    protected void onBindViewHolder(final OnLineVideoBean bean, MyOnLineVideoHolder holder, final int position) {
        final Context context = holder.getContext();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toVideoActivity(context, bean);
            }
        });
        GlideUtils.loadUrl(context, holder.ivBg, bean.coverUrl);
        setRankView(bean.ranks, holder);
        // The suffix '人看过' means 'people have watched' and follows the formatted count.
        holder.tvPv.setText(CommonUtils.filterNumberForLarge(bean.pV) + "人看过");
        GlideUtils.loadCircle(context, holder.ivHeadIcon, bean.headImgUrl);
        holder.tvName.setText(bean.macthName);
        holder.tvVotes.setText(CommonUtils.filterNumberForLarge((bean.votesNumber)));
        if (isEdit) {
            holder.cbItem.setVisibility(View.VISIBLE);
            bean.index = position;
            // The new listener replaces the one left from the holder's previous row before the
            // saved state is applied, so setChecked cannot write into the bean of another
            // position.
            holder.cbItem.setOnCheckedChangeListener(new CheckChangeListener(position, holder, bean.videoId));
            if (bean.isChecked) {
                holder.cbItem.setChecked(true, true);
            } else {
                holder.cbItem.setChecked(false, true);
            }
        } else {
            holder.cbItem.setVisibility(View.GONE);
        }
    }

    private void setRankView(int position, MyOnLineVideoHolder holder) {
        // Ranks 1 to 3 use a medal image and hide the text: rank 1 shows icon_first, rank 2
        // icon_second and rank 3 icon_third.
        if (position > 0 && position <= 3) {
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRank.setVisibility(View.VISIBLE);
            if (position == 1) {
                holder.ivRank.setImageResource(R.mipmap.icon_first);
            } else if (position == 2) {
                holder.ivRank.setImageResource(R.mipmap.icon_second);
            } else if (position == 3) {
                holder.ivRank.setImageResource(R.mipmap.icon_third);
            }
        } else {
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.ivRank.setVisibility(View.GONE);
            // The layout's text size is captured once per holder, on its first text-rank bind.
            // Ranks above 10 shrink the text to 24 sp, and the saved size lets a recycled holder
            // restore the original size for TOP ranks.
            if (holder.defaultRankTextSize == 0f) {
                holder.defaultRankTextSize = holder.tvRank.getTextSize();
            }
            // Rank 7 shows 'TOP7' on the badge background, and rank 12 falls to the else branch
            // and shows plain '12'. Ranks of zero or below also take this branch, so rank 0 shows
            // 'TOP0'.
            if (position <= 10) {
                holder.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultRankTextSize);
                holder.tvRank.setText("TOP" + position);
                holder.tvRank.setBackgroundResource(R.mipmap.mine_match_top_bg);
            } else {
                // Background resource 0 removes the badge image behind plain numbers.
                holder.tvRank.setBackgroundResource(0);
                holder.tvRank.setTextSize(24f);
                holder.tvRank.setText(String.valueOf(position));
            }
        }
    }

    private void toVideoActivity(Context context, OnLineVideoBean onLineVideoBean) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("video_id", onLineVideoBean.videoId);
        context.startActivity(intent);
    }

    public void setOnIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setSellectAll(boolean isSellectAll) {
        this.isSellectAll = isSellectAll;
    }

    public class MyOnLineVideoHolder extends BaseRecycleHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.iv_head_icon)
        ImageView ivHeadIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_votes)
        TextView tvVotes;
        @BindView(R.id.cb_item_online)
        CheckBoxSpecial cbItem;
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        float defaultRankTextSize;

        public MyOnLineVideoHolder(View itemView) {
            super(itemView);
        }
    }

    private class CheckChangeListener implements CheckBoxSpecial.OnCheckedChangeListener {
        int position;
        int videoId;
        MyOnLineVideoHolder holder;

        public CheckChangeListener(int position, MyOnLineVideoHolder holder, int videoId) {
            this.position = position;
            this.videoId = videoId;
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CheckBoxSpecial buttonView, boolean isChecked) {
            // Reads the bean from the adapter's data list at the position captured when the row
            // was bound, and stores the new checked state there.
            OnLineVideoBean fmBean = getmData().get(position);
            fmBean.isChecked = isChecked;
        }
    }
}
