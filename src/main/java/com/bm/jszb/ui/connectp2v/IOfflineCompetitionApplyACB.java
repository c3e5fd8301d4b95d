/*
 * View contract for an offline competition application form. The presenter creates and removes
 * AddCompetitionView rows in the add container and fills already-applied entries into their own
 * container. Gender, country and card-type pickers return their picks through the matching
 * onChoice callbacks. It also sets the payable and already-applied amounts, collects the user info
 * fields, and passes a bundle with a request code to the order confirmation screen.
 */
package com.bm.jszb.ui.connectp2v;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.jszb.bean.CardTypeBean;
import com.bm.jszb.bean.ChoiceCountryLocalBean;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.bean.GenderBean;
import com.bm.jszb.widgets.AddCompetitionView;
import com.bm.jszb.widgets.ApplyInfoView;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;

public interface IOfflineCompetitionApplyACB extends IBaseConnectP2V {

    AddCompetitionView createAddCompetitionView(ViewGroup parent);

    void deleteAddCompetition(AddCompetitionView addCompetitionView);

    ApplyInfoView getGenderView();

    void onChoiceGenderSuccess(GenderBean bean);

    /**
     * The wildcard type accepts an ArrayList of any Parcelable subtype, so differently typed bean
     * lists can go through this one method.
     */
    void toChoiceSingleActivity(ArrayList<? extends Parcelable> entries, int which);

    void setPayMoneyCount(double payMoneyCount);

    void onChoiceCountrySuccess(ChoiceCountryLocalBean bean);

    void setHintUserInfoContent(CharSequence content);

    void onChoiceCardTypeSuccess(CardTypeBean bean);

    LinearLayout getAddContainerView();

    LinearLayout getAlreadyContainerView();

    void setPayMoneyTvVisibility(int visibility);

    void toConfirmOrderActivity(Bundle bundle, int requestCode);

    void setAlreadyTotalContainerVisibility(int visibility);

    void setAlreadyApplyMoney(double alreadyApplyMoney);

    CompetitionAlreadyView getCompetitionAlreadyView(ViewGroup parent);

    ApplyInfoView[] getUserInfoApplyView();

    void onPutApplyInfo(CompetitionInfoBean competitionInfoBean);

    void showTotalView();

    /**
     * REQ_CHOICE_COUNTRY is an ordinary int parameter despite its constant-style name, and it goes
     * with the ApplyInfoView that asked for the country.
     */
    void toChoiceCountryActivity(ApplyInfoView applyInfoView, int REQ_CHOICE_COUNTRY);

    ApplyInfoView getCardView();
}
