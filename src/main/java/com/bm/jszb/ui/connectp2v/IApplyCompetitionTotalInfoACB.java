/*
 * Declares the view side of a competition-apply summary screen. It hands the presenter the host
 * activity and the competition containers, and receives price changes, payment outcomes and
 * applicant info.
 */
package com.bm.jszb.ui.connectp2v;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

public interface IApplyCompetitionTotalInfoACB extends IBaseConnectP2V {
    void onPriceChange(double price);

    Activity getActivity();

    LinearLayout getCompetitionConvertView();

    CompetitionAlreadyView getCompetitionView();

    void onCreateCompetitionAlreadyViewAlready(CompetitionAlreadyView view);

    void toAddCompetition(Intent intent);

    void payFail();

    void paySuccess();

    /**
     * A third payment outcome beside payFail and paySuccess, and the only one of them that carries
     * the applicant info bean.
     */
    void paySuccessNotAuth(ApplyInputInfoBean applyInputInfoBean);

    void onOtherInfo(ApplyInputInfoBean applyInputInfoBean, boolean isSend);
}
