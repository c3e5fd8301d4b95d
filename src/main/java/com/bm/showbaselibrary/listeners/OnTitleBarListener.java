package com.bm.showbaselibrary.listeners;

import android.widget.TextView;

/**
 * @描 述 ：标题栏-点击回调接口
 */
public interface OnTitleBarListener {

    /** 点击左边统一回调接口 */
    void onLeftViewClick(TextView mLeftView);

    /** 点击右边统一回调接口 */
    void onRightViewClick(TextView mRightView);
}
