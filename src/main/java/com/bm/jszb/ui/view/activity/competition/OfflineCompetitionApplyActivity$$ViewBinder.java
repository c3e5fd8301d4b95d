/*
 * Connects the seventeen annotated view fields of OfflineCompetitionApplyActivity to the views
 * with matching ids in its layout, and clears them again on unbind. bind looks up each id in turn,
 * checks the view's type against the field and assigns it. None of these views gets a click
 * listener here, so the returned InnerUnbinder keeps only the target. unbind nulls every field
 * that bind set and can run once; a second call throws because the target reference has already
 * been cleared.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.ApplyInfoView;

public class OfflineCompetitionApplyActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.competition.OfflineCompetitionApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subtype that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at once if the id is missing from the layout. castView fails if the found
    // view cannot be assigned to the field's type, for example if apply_name were a plain TextView
    // rather than an ApplyInfoView.
    view = finder.findRequiredView(source, R.id.apply_name, "field 'mNameApplyInfo'");
    target.mNameApplyInfo = finder.castView(view, R.id.apply_name, "field 'mNameApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_age, "field 'mAgeApplyInfo'");
    target.mAgeApplyInfo = finder.castView(view, R.id.apply_age, "field 'mAgeApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_gender, "field 'mGenderApplyInfo'");
    target.mGenderApplyInfo = finder.castView(view, R.id.apply_gender, "field 'mGenderApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_country, "field 'mCountryApplyInfo'");
    target.mCountryApplyInfo = finder.castView(view, R.id.apply_country, "field 'mCountryApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_card_type, "field 'mCardTypeApplyInfo'");
    target.mCardTypeApplyInfo = finder.castView(view, R.id.apply_card_type, "field 'mCardTypeApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_card_num, "field 'mCardNumberApplyInfo'");
    target.mCardNumberApplyInfo = finder.castView(view, R.id.apply_card_num, "field 'mCardNumberApplyInfo'");
    view = finder.findRequiredView(source, R.id.apply_mobile_num, "field 'mMobileApplyInfo'");
    target.mMobileApplyInfo = finder.castView(view, R.id.apply_mobile_num, "field 'mMobileApplyInfo'");
    view = finder.findRequiredView(source, R.id.ll_competition_convert_view, "field 'mAddCompetitionContainerView'");
    target.mAddCompetitionContainerView = finder.castView(view, R.id.ll_competition_convert_view, "field 'mAddCompetitionContainerView'");
    view = finder.findRequiredView(source, R.id.ll_pay_parent, "field 'mAlreadyContainerView'");
    target.mAlreadyContainerView = finder.castView(view, R.id.ll_pay_parent, "field 'mAlreadyContainerView'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.scroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mPayBtn'");
    target.mPayBtn = finder.castView(view, R.id.btn_pay, "field 'mPayBtn'");
    // mAddCompetitionView is declared as a plain View, so the found view is assigned without a
    // castView type check.
    view = finder.findRequiredView(source, R.id.tv_add_competition, "field 'mAddCompetitionView'");
    target.mAddCompetitionView = view;
    view = finder.findRequiredView(source, R.id.tv_need_pay, "field 'mPayMoneyTV'");
    target.mPayMoneyTV = finder.castView(view, R.id.tv_need_pay, "field 'mPayMoneyTV'");
    view = finder.findRequiredView(source, R.id.ll_already_parent, "field 'mAlreadyApplyContainerView'");
    target.mAlreadyApplyContainerView = finder.castView(view, R.id.ll_already_parent, "field 'mAlreadyApplyContainerView'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'mAlreadyPayMoneyTV'");
    target.mAlreadyPayMoneyTV = finder.castView(view, R.id.tv_pay_money, "field 'mAlreadyPayMoneyTV'");
    view = finder.findRequiredView(source, R.id.ll_bottom_pay, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.ll_bottom_pay, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mHintUserCompetitionContentTV'");
    target.mHintUserCompetitionContentTV = finder.castView(view, R.id.tv_content, "field 'mHintUserCompetitionContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.competition.OfflineCompetitionApplyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding: after the first call target is null, so a second call
      // throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seventeen fields that bind set, so the activity holds no view references
     * afterwards. A field added to bind must also be cleared here, or its reference outlives the
     * unbind.
     */
    protected void unbind(T target) {
      target.mNameApplyInfo = null;
      target.mAgeApplyInfo = null;
      target.mGenderApplyInfo = null;
      target.mCountryApplyInfo = null;
      target.mCardTypeApplyInfo = null;
      target.mCardNumberApplyInfo = null;
      target.mMobileApplyInfo = null;
      target.mAddCompetitionContainerView = null;
      target.mAlreadyContainerView = null;
      target.mScroll = null;
      target.mPayBtn = null;
      target.mAddCompetitionView = null;
      target.mPayMoneyTV = null;
      target.mAlreadyApplyContainerView = null;
      target.mAlreadyPayMoneyTV = null;
      target.mBottomView = null;
      target.mHintUserCompetitionContentTV = null;
    }
  }
}
