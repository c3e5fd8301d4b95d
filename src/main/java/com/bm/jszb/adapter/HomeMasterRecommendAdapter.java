/*
 * Fills recommended-user cards in a recycler list from HomeMasterRecommendBean items.
 * onBindViewHolder loads the avatar as a circle and sets the name and signature. It hands the tag
 * list to the holder's setFlag, opens the user's center when the item is tapped, and shows an
 * authentication icon for role types of 3 and up. The holder keeps its two tag TextViews in a
 * fixed array, so setFlag can fill them by index and hide the slots it does not need.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.HomeMasterRecommendBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.List;

public class HomeMasterRecommendAdapter extends BaseRecycleAdapter<HomeMasterRecommendBean, HomeMasterRecommendAdapter.HomeMasterRecommendHolder> {

    /**
     * Passed to the user-center jump on each item click.
     */
    private IBaseConnectP2V iBaseConnectP2V;

    @Override
    protected HomeMasterRecommendHolder onCreateHolder(View rootView, int viewType) {
        return new HomeMasterRecommendHolder(rootView);
    }

    public HomeMasterRecommendAdapter(IBaseConnectP2V iBaseConnectP2V) {
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_home_master_recommend;
    }

    @Override
    protected void onBindViewHolder(HomeMasterRecommendBean bean, HomeMasterRecommendHolder holder, int position) {

        final Context mContext = holder.mContext;
        GlideUtils.loadCircle(mContext, holder.mHeaderView, bean.getHeadImg());
        holder.mNameTV.setText(bean.getNickName());
        holder.setFlag(bean.getAdvantags());
        holder.mSignTV.setText(bean.getSignName());
        // The listener captures this bean and context, so rebinding a recycled holder replaces it
        // with one for the new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityUtil.JumpToUserCenter(mContext, String.valueOf(bean.getUserid()), App.getInstance().getToken
                        (), iBaseConnectP2V);
            }
        });
        // Roles below 3 hide the icon with GONE, so a recycled holder does not keep the previous
        // item's badge. For example, role 4 shows the icon CommonUtils picks for 4, and role 2
        // hides it.
        if (bean.getRoleType() >= 3) {
            holder.mAuthStatueIV.setVisibility(View.VISIBLE);
            holder.mAuthStatueIV.setImageResource(CommonUtils.getIconResourceByAuthState(bean.getRoleType()));
        } else {
            holder.mAuthStatueIV.setVisibility(View.GONE);
        }


    }

    public class HomeMasterRecommendHolder extends BaseRecycleHolder {
        @BindView(R.id.iv_header)
        ImageView mHeaderView;
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_sign)
        TextView mSignTV;
        @BindView(R.id.iv_auth_state)
        ImageView mAuthStatueIV;
        @BindView(R.id.tv_label01)
        TextView mLabel01;
        @BindView(R.id.tv_label02)
        TextView mLabel02;

        /**
         * The array order matches the tag slots on screen, and its length of 2 caps how many tags
         * are shown.
         */
        private TextView[] labels = new TextView[2];

        public HomeMasterRecommendHolder(View itemView) {
            super(itemView);
            labels[0] = mLabel01;
            labels[1] = mLabel02;
        }

        /**
         * Shows at most labels.length tags and hides the rest. A list that ListUtil.isEmpty treats
         * as empty hides both. Otherwise count is the smaller of the list size and 2. With ["a"],
         * label01 shows "a" and label02 is hidden. With ["a","b","c"], both labels show "a" and
         * "b", and "c" is dropped. Hiding unused slots matters because holders are reused.
         */
        public void setFlag(List<String> flag) {
            if (ListUtil.isEmpty(flag)) {
                for (int i = 0; i < labels.length; i++) {
                    labels[i].setVisibility(View.GONE);
                }
            } else {
                int count;
                if (flag.size() > labels.length) {
                    count = labels.length;
                } else {
                    count = flag.size();
                }
                for (int i = 0; i < count; i++) {
                    TextView mView = labels[i];
                    // Visibility is restored here because an earlier bind of this holder may have
                    // hidden the slot.
                    if (mView.getVisibility() != View.VISIBLE) {
                        mView.setVisibility(View.VISIBLE);
                    }
                    mView.setText(flag.get(i));
                }
                if (count <= flag.size()) {
                    for (int i = count; i < labels.length; i++) {
                        labels[i].setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
