/*
 * View contract for the first competition-apply step. It also serves as the AddCompetitionView
 * delete listener, so the view itself handles removal clicks.
 */
package com.bm.jszb.ui.connectp2v;

import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.CompetitionAlreadyView;

import java.util.ArrayList;
import java.util.List;

public interface ICompetitionFirstApplyACB extends IBaseCommpetitonApplyACB, AddCompetitionView.OnDeleteClickListener {

    /**
     * Passes on the chosen competitions, the full grade list and the current amount, which is an
     * int here, unlike the double amounts in other contracts.
     */
    void onToFillInUserInfo(ArrayList<ChoiceCompetitionBean> entry,
                            ArrayList<CompetitionProjectBean> allGradeEntries, int currpayMoney);


    void onFirstInitDataSuccess(List<CompetitionProjectBean> data, boolean isAddCompetition, boolean isAddPendingInfo, int currpayMoney);

    void onAddAlreadyCompetitionChoiceAlready(ArrayList<ChoiceCompetitionBean> choiceCompetitionBeanList);

    void showConfirmContent(String str);

    void showView();

    AddCompetitionView getAddCompetitionView();

    CompetitionAlreadyView getCompetitionAlreadyView();

}
