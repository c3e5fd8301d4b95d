/*
 * View contract for confirming a subscription order; it exposes the activity and receives the
 * payment check outcome.
 */
package com.bm.jszb.ui.connectp2v;

import android.app.Activity;

import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IConfirmSubscribeOrderACB extends IBaseConnectP2V {
    Activity getActivity();

    /**
     * 支付验证成功
     */
    void payCheckSuccess();

    /**
     * 支付验证失败
     */
    void payCheckFail();
}
