/*
 * Lists bean-exchange offers from RechargeShowBeansBean items, one row each, and reports taps to a
 * listener set from outside. bindView writes the bean count after "秀豆" and the coin price with no
 * decimals before "秀币". It attaches a click handler to the price view only.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.RechargeShowBeansBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.Locale;

public class MoneyExchangeBeansAdapter extends BaseSingleLayoutListViewAdapter<RechargeShowBeansBean,
        MoneyExchangeBeansAdapter.ExchangeBeansHolder> {

    /**
     * Null until setOnItemClickListener is called, and taps before that are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ExchangeBeansHolder createViewHolder(Context context, View convertView) {
        return new ExchangeBeansHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_exchange_beans;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, ExchangeBeansHolder mHolder, final
    RechargeShowBeansBean bean) {

        mHolder.mCountTV.setText(new StringBuilder("秀豆").append(bean.getBeansnum()));
        // %.0f rounds to a whole number, so 60.0 becomes "60 秀币". Locale.CHINESE fixes the number
        // format regardless of the device locale.
        mHolder.mMoneyTV.setText(String.format(Locale.CHINESE, "%.0f 秀币", bean.getCoinsnum()));

        // Only the price view is clickable. The listener field is read at click time, so setting
        // it after binding still takes effect.
        mHolder.mMoneyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    class ExchangeBeansHolder {
        @BindView(R.id.tv_count)
        TextView mCountTV;
        @BindView(R.id.tv_money)
        TextView mMoneyTV;
    }

    public interface OnItemClickListener {
        void onItemClick(RechargeShowBeansBean bean);
    }
}
