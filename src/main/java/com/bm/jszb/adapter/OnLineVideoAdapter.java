/*
 * Shows online competition videos in a recycler list from OnLineVideoBean items. onBindViewHolder
 * sets the cover, role icon, rank badge, view and vote counts, avatar and name. A tap on the item
 * opens VideoDetailActivity, while a tap on the avatar frame or the name opens the uploader's user
 * center. setHeaderAndTitle should be called before items are tapped, because toVideoActivity
 * reads the share image and title at click time.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.OnLineVideoBean;
import com.bm.jszb.ui.view.activity.competition.VideoDetailActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public class OnLineVideoAdapter extends BaseRecycleAdapter<OnLineVideoBean,
        OnLineVideoAdapter.OnLineVideoHolder> {
    private IBaseConnectP2V iBaseConnectP2V;
    private String shareImg;
    private String shareTitle;

    public OnLineVideoAdapter(IBaseConnectP2V iBaseConnectP2V) {

        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    /**
     * These values go into every video intent started afterwards. Until they are set, both extras
     * are null.
     */
    public void setHeaderAndTitle(String shareImg, String shareTitle) {
        this.shareImg = shareImg;
        this.shareTitle = shareTitle;
    }

    @Override
    protected OnLineVideoHolder onCreateHolder(View rootView, int viewType) {
        return new OnLineVideoHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_on_line_video;
    }

    @Override
    protected void onBindViewHolder(final OnLineVideoBean bean, OnLineVideoHolder holder, int position) {
        final Context context = holder.getContext();
        // Rebound on every bind, so a recycled holder opens the video of its current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toVideoActivity(context, bean);
            }
        });

        GlideUtils.loadUrl(context, holder.ivBg, bean.coverUrl);
        holder.ivRoleType.setImageResource(CommonUtils.getHomeRecommendIconResourceByAuthState(bean.roleType));


        setRankView(bean.ranks, holder);
        // The view count is followed by "浏览", so 230 gives "230浏览".
        holder.tvPv.setText(bean.watchNumber + "浏览");


        GlideUtils.loadCircle(context, holder.ivHeadIcon, bean.headImgUrl);

        holder.tvName.setText(bean.nickName);
        holder.tvVotes.setText(CommonUtils.filterNumberForLarge(bean.votesNumber));
        // Separate listener instances for the frame and the name both jump to the same uid.
        holder.flIcon.setOnClickListener(new OnClickListener(context, bean.uid));
        holder.tvName.setOnClickListener(new OnClickListener(context, bean.uid));

    }

    /**
     * Ranks 1 to 3 show a medal image and hide the text, and every other value shows text. Up to
     * 10, the text is "TOP" plus the rank on a badge background at the original size: 7 gives
     * "TOP7", and 0 gives "TOP0". Above 10, the background is removed and the plain number is
     * drawn at 24 sp, so 15 gives "15".
     */
    private void setRankView(int rank, OnLineVideoHolder holder) {
        if (rank > 0 && rank <= 3) {
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRank.setVisibility(View.VISIBLE);
            if (rank == 1) {
                holder.ivRank.setImageResource(R.mipmap.icon_first);
            } else if (rank == 2) {
                holder.ivRank.setImageResource(R.mipmap.icon_second);
            } else if (rank == 3) {
                holder.ivRank.setImageResource(R.mipmap.icon_third);
            }
        } else {
            holder.tvRank.setVisibility(View.VISIBLE);
            holder.ivRank.setVisibility(View.GONE);
            // Caches the layout's pixel size the first time this holder shows text, before any
            // setTextSize(24) call changes it. A recycled holder can then return to that size for
            // ranks up to 10.
            if (holder.rankTextSize == null) {
                holder.rankTextSize = holder.tvRank.getTextSize();
            }
            if (rank <= 10) {
                // COMPLEX_UNIT_PX is needed because getTextSize returned pixels, and the default
                // sp unit would scale the value again.
                holder.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.rankTextSize);
                holder.tvRank.setText("TOP" + rank);
                holder.tvRank.setBackgroundResource(R.mipmap.mine_match_top_bg);
            } else {
                // Resource 0 clears the background left from a TOP badge.
                holder.tvRank.setBackgroundResource(0);
                holder.tvRank.setTextSize(24);
                holder.tvRank.setText(String.valueOf(rank));
            }
        }
    }


    /**
     * Passes the video id together with the adapter-wide share image and title, all read when the
     * click happens.
     */
    private void toVideoActivity(Context context, OnLineVideoBean bean) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("video_id", bean.videoId);
        intent.putExtra("share_img", shareImg);
        intent.putExtra("share_title", shareTitle);
        context.startActivity(intent);
    }


    public class OnLineVideoHolder extends BaseRecycleHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.iv_head_icon)
        ImageView ivHeadIcon;
        @BindView(R.id.iv_role_type)
        ImageView ivRoleType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_votes)
        TextView tvVotes;
        @BindView(R.id.fl_icon)
        FrameLayout flIcon;
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        /**
         * Boxed so that null means not yet measured. setRankView sets it once.
         */
        Float rankTextSize;

        public OnLineVideoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inside this adapter, the simple name OnClickListener refers to this class, not
     * View.OnClickListener. It carries an int user id to the user-center jump, together with the
     * adapter's iBaseConnectP2V and the current token.
     */
    private class OnClickListener implements View.OnClickListener {

        private Context context;
        private int userId;

        public OnClickListener(Context context, int userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            JumpActivityUtil.JumpToUserCenter(context, userId, App.getInstance().getToken(),
                    iBaseConnectP2V);
        }
    }
}
