/*
 * Shows the user's offline matches in a recycler list and tracks which rows are checked while
 * editing. Each bound row loads the rounded cover, writes the status text and shows the top icon
 * for a positive weight. Tapping a row opens OffLineActivity with the match id. In edit mode the
 * row's checkbox is shown, and its listener writes the checked state back into the bean at that
 * position, so the selection lives in the data list rather than in the views. setIsEdit only
 * stores the flag, and rows pick it up the next time they are bound.
 */
package com.bm.jszb.adapter.sport;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.sport.MyOfflineMatchBean;
import com.bm.jszb.ui.view.activity.competition.OffLineActivity;
import com.bm.jszb.utils.glide.GlideUtils;

public class MyOffLineMatchAdapter extends BaseRecycleAdapter<MyOfflineMatchBean, MyOffLineMatchAdapter.MyOffLineVideoHolder> {
    private boolean isEdit;
    private boolean isSellectAll;

    @Override
    protected MyOffLineVideoHolder onCreateHolder(View rootView, int viewType) {
        return new MyOffLineVideoHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_my_offline_competition;
    }

    @Override
    protected void onBindViewHolder(final MyOfflineMatchBean bean, MyOffLineVideoHolder holder, final int position) {
        final Context context = holder.getContext();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOffLineActivity(context, bean);
            }
        });
        GlideUtils.loadUrlNormalCenterRound(context, holder.ivBg, bean.coverUrl);
        holder.ctvView.setText(competitionStatuesContent(bean));
        holder.ivTop.setVisibility(isTop(bean.weight) ? View.VISIBLE : View.GONE);
        // The new listener is attached before setChecked restores the saved state. A recycled
        // checkbox may still carry the listener of its previous row, for example position 5, and
        // setting it first would write row 2's state into bean 5.
        if (isEdit) {
            holder.cbItem.setVisibility(View.VISIBLE);
            // Records the row's current adapter position in the bean; it is refreshed on every
            // bind in edit mode.
            bean.index = position;
            holder.cbItem.setOnCheckedChangeListener(new CheckChangeListener(position, holder, bean.offlinematchid));
            if (bean.isChecked) {
                holder.cbItem.setChecked(true);
            } else {
                holder.cbItem.setChecked(false);
            }
        } else {
            holder.cbItem.setVisibility(View.GONE);
        }
    }

    /**
     * matchstatus 1 maps to '进行中' (in progress), and every other value, including 0 or unknown
     * codes, gives '已结束' (ended).
     */
    protected String competitionStatuesContent(MyOfflineMatchBean bean) {
        int statues = bean.matchstatus;
        return 1 == statues ? "进行中" : "已结束";
    }

    private void toOffLineActivity(Context context, MyOfflineMatchBean bean) {
        context.startActivity(new Intent(context, OffLineActivity.class)
                .putExtra("ID", bean.offlinematchid));
    }

    /**
     * Any weight above zero shows ivTop, and zero or a negative weight hides it.
     */
    private boolean isTop(int weight) {
        return weight > 0 ? true : false;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setSellectAll(boolean isSellectAll) {
        this.isSellectAll = isSellectAll;
    }

    public class MyOffLineVideoHolder extends BaseRecycleHolder {
        @BindView(R.id.ctv_view)
        CheckedTextView ctvView;
        @BindView(R.id.iv_img)
        ImageView ivBg;
        @BindView(R.id.iv_top)
        ImageView ivTop;
        @BindView(R.id.cb_item)
        CheckBox cbItem;

        public MyOffLineVideoHolder(View itemView) {
            super(itemView);
        }
    }

    private class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;
        MyOffLineVideoHolder holder;
        int matchId;

        public CheckChangeListener(int position, MyOffLineVideoHolder holder, int matchId) {
            this.position = position;
            this.holder = holder;
            this.matchId = matchId;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Looks the bean up by the position captured at bind time, so the selection is stored
            // in the adapter's data list rather than in the recycled view.
            MyOfflineMatchBean bean = getmData().get(position);
            bean.isChecked = isChecked;
        }
    }

}
