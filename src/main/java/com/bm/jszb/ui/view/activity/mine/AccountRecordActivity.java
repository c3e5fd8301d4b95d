/*
 * Builds a two-tab account record screen: each tab is an AccountRecordFragment that receives its
 * entry from types under the "FROM" argument, and titles supplies the tab labels in the same index
 * order.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bm.jszb.ui.BaseTitleTabActivity;
import com.bm.jszb.ui.view.fragment.AccountRecordFragment;

/**
 * 账户记录
 */

public class AccountRecordActivity extends BaseTitleTabActivity {
    /**
     * types and titles are paired by index, so both arrays must keep the same length and order;
     * getFragments sizes its array from types.
     */
    private Integer[] types = {2, 3};
    private String[] titles = {"秀豆", "秀币"};

    @Override
    protected Fragment[] getFragments() {
        AccountRecordFragment[] fragments = new AccountRecordFragment[types.length];
        for (int i = 0; i < types.length; i++) {
            AccountRecordFragment fragment = new AccountRecordFragment();
            Bundle args = new Bundle();
            args.putInt("FROM", types[i]);
            fragment.setArguments(args);
            fragments[i] = fragment;
        }
        return fragments;
    }

    @Override
    protected String[] getTypes() {
        return titles;
    }

}
