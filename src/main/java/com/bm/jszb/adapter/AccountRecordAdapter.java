/*
 * Shows one account record per list row. The constructor resolves the two amount colors once, and
 * bindView fills the remark, amount and time text, then colors the amount by its sign. The
 * holder's fields match the ids that AccountRecordAdapter$AccountRecordHolder$$ViewBinder looks up
 * and assigns.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.AccountRecordBean;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public class AccountRecordAdapter extends BaseSingleLayoutListViewAdapter<AccountRecordBean, AccountRecordAdapter.AccountRecordHolder> {

    /**
     * Looked up once in the constructor and reused on every bind.
     */
    private int mIncomeColor, mExpendColor;

    public AccountRecordAdapter(Context context) {
        mIncomeColor = context.getResources().getColor(R.color.main_blue);
        mExpendColor = context.getResources().getColor(R.color.main_orange_red);
    }

    @Override
    protected AccountRecordHolder createViewHolder(Context context, View convertView) {
        return new AccountRecordHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_account_record;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, AccountRecordHolder mHolder, AccountRecordBean bean) {
        String show = bean.getShow();
        mHolder.mRemarkTV.setText(bean.getRemark());
        mHolder.mCountTV.setText(show);
        mHolder.mAccountTimeTV.setText(bean.getCreateTime());
        // show must be non-null. "+50" takes the income color and "-20" the expense color, while
        // any other text leaves the view's current color unchanged.
        if (show.startsWith("+")) {
            mHolder.mCountTV.setTextColor(mIncomeColor);
        } else if (show.startsWith("-")) {
            mHolder.mCountTV.setTextColor(mExpendColor);
        }
    }


    class AccountRecordHolder {
        @BindView(R.id.tv_account_time)
        TextView mAccountTimeTV;
        @BindView(R.id.tv_remark)
        TextView mRemarkTV;
        @BindView(R.id.tv_count)
        TextView mCountTV;
    }
}
