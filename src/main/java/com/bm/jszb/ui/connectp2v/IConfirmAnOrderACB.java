/*
 * View contract for confirming an order: the presenter fills the add and already-paid containers,
 * sets the payable and paid amounts, and receives the payment check result.
 */
package com.bm.jszb.ui.connectp2v;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IConfirmAnOrderACB extends IBaseConnectP2V {
    LinearLayout getAddLinear();

    LinearLayout getAlreadyPayLinear();

    Activity getActivity();

    /**
     * 设置应付款
     */
    void setNeedPayPrice(double needPayMoney);

    /**
     * 设置已付款
     */
    void setAlreadyPayPrice(double alreadyPayMoney);

    /**
     * NullPointerException is unchecked, so this throws clause only documents the case; callers
     * are not forced to catch it.
     */
    void initApplyInfo(CompetitionInfoBean bean) throws NullPointerException;

    void payCheckSuccess(boolean isConfirmBtnShow, CompetitionInfoBean competitionInfoBean);

    void payCheckFail();

    CompetitionAlreadyView getCompetitionAlreadyView(ViewGroup parent);

    void setAddCompetitionVisibility(int visibility);

    void setAlreadyApplyContainerVisibility(int visibility);
}
