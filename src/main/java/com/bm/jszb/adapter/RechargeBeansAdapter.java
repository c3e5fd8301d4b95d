/*
 * Lists recharge packages, each showing a bean count and a yuan price, and lets the user pick one.
 * Tapping a row stores its bean as the single choice and redraws the list so only that row gets
 * the highlighted background. The same tap enables the button registered through bindView(Button).
 * Callers read the pick with getChoiceItem, which stays null until a row is tapped.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.RechargeShowBeansBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.Locale;

public class RechargeBeansAdapter extends BaseSingleLayoutListViewAdapter<RechargeShowBeansBean, RechargeBeansAdapter.RechargeBeansHolder> {

    /**
     * Compared by reference in bindView, so after the list is reloaded with new bean objects no
     * row is highlighted, even if the values match.
     */
    private RechargeShowBeansBean choiceItem;
    private Button vBindView;

    @Override
    protected RechargeBeansHolder createViewHolder(Context context, View parentView) {
        return new RechargeBeansHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recharge_beans;
    }

    @Override
    protected void bindView(int position, View itemView, ViewGroup parent, RechargeBeansHolder mHolder, final RechargeShowBeansBean bean) {
        mHolder.mCountTV.setText(String.valueOf(bean.getBeansnum()));
        // Example: a coinsnum of 6 shows as ￥6.00. Locale.CHINESE keeps the dot as the decimal
        // separator.
        mHolder.mPriceTV.setText(String.format(Locale.CHINESE, "￥%.2f", Double.valueOf(bean.getCoinsnum())));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceItem = bean;
                // Redraws every row so that the previously chosen row switches back to the plain
                // background.
                notifyDataSetChanged();

                // The button is enabled on the first pick, and nothing in this adapter disables it
                // again.
                if (null != vBindView && !vBindView.isEnabled()) {
                    vBindView.setEnabled(true);
                }
            }
        });

        if (choiceItem == bean) {
            itemView.setBackgroundResource(R.drawable.shape_orange_red_round_px6);
        } else {
            itemView.setBackgroundResource(R.drawable.shape_d6_round_6px);
        }
    }

    /**
     * Registers the button that becomes enabled once a row is chosen. It is overloaded with the
     * list bindView but is unrelated to it.
     */
    public void bindView(Button button) {
        vBindView = button;
    }

    public RechargeShowBeansBean getChoiceItem() {
        return choiceItem;
    }

    class RechargeBeansHolder {
        @BindView(R.id.tv_count)
        TextView mCountTV;
        @BindView(R.id.tv_price)
        TextView mPriceTV;
    }
}
