/*
 * Collects BaseEditTextBean items into one shared list and enables or disables a single bound View
 * through onStatusChange. Each added bean is given, through init, that whole list and this object.
 */
package com.bm.jszb.utils;

import android.view.View;

import com.bm.jszb.bean.multiple.BaseEditTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @package name:com.bm.jszb.utils
 * @class describe: 多输入框
 */

public class MultipleEditText {

    private boolean mCheckStatus = false;
    private View mView;

    private List<BaseEditTextBean> mTotalCheckData = new ArrayList<>();

    public MultipleEditText addItem(BaseEditTextBean bean) {
        mTotalCheckData.add(bean);
        bean.init(mTotalCheckData, this);
        return this;
    }


    /**
     * bindView must come before onStatusChange, which dereferences mView; binding starts the view
     * disabled.
     */
    public MultipleEditText bindView(View view) {
        mView = view;
        onStatusChange(false);
        return this;
    }

    public boolean ismCheckStatus() {
        return mCheckStatus;
    }

    public void setmCheckStatus(boolean mCheckStatus) {
        this.mCheckStatus = mCheckStatus;
    }


    /**
     * Only the view changes here; mCheckStatus is set separately through setmCheckStatus.
     */
    public void onStatusChange(boolean mCheckStatus) {
        mView.setEnabled(mCheckStatus);
    }

    public View getmView() {
        return mView;
    }
}
