/*
 * Wires the views of the order confirmation layout into ConfirmAnOrderActivity's fields and clears
 * them again later. bind looks up each of the thirteen views by id on the source, casts it to the
 * field's declared type and stores it on the target, then returns an InnerUnbinder holding the
 * target. Calling unbind on that object nulls the same thirteen fields so the activity no longer
 * holds its views, and it may be called only once.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.ApplyInfoView;

public class ConfirmAnOrderActivity$$ViewBinder<T extends ConfirmAnOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can be returned once every field is set; it keeps
        // only the target reference.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the quoted field description when the id is absent from the
        // source, so a layout missing any of these ids stops binding at that view and the later
        // fields stay unset.
        view = finder.findRequiredView(source, R.id.ll_already_pay, "field 'mAlreadyContainerView'");
        // castView checks the found view against the field type and reports the same description
        // on a mismatch; for example, ll_already_pay must be a LinearLayout.
        target.mAlreadyContainerView = finder.castView(view, R.id.ll_already_pay, "field 'mAlreadyContainerView'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'mAddContainerView'");
        target.mAddContainerView = finder.castView(view, R.id.ll_add, "field 'mAddContainerView'");
        view = finder.findRequiredView(source, R.id.ll_already_parent, "field 'mAlreadyTotalContainer'");
        target.mAlreadyTotalContainer = finder.castView(view, R.id.ll_already_parent, "field 'mAlreadyTotalContainer'");
        // The seven apply_* ids all go into ApplyInfoView fields, which initApplyInfo in the
        // activity fills with the applicant's details.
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
        // The two price TextViews and the add-competition row follow. The view variable is reused
        // for every lookup because only the cast result is kept.
        view = finder.findRequiredView(source, R.id.tv_need_pay, "field 'mNeedPayTV'");
        target.mNeedPayTV = finder.castView(view, R.id.tv_need_pay, "field 'mNeedPayTV'");
        view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'mAlreadyPayTV'");
        target.mAlreadyPayTV = finder.castView(view, R.id.tv_pay_money, "field 'mAlreadyPayTV'");
        view = finder.findRequiredView(source, R.id.rl_add_competition, "field 'mAddCompetitionView'");
        target.mAddCompetitionView = finder.castView(view, R.id.rl_add_competition, "field 'mAddCompetitionView'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subclass, for
     * example one that clears extra fields by overriding unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ConfirmAnOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first run. A second call then finds null and throws
         * instead of clearing the fields twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Only writes nulls into the target's fields, in the order bind set them; the views
         * themselves are left untouched.
         */
        protected void unbind(T target) {
            target.mAlreadyContainerView = null;
            target.mAddContainerView = null;
            target.mAlreadyTotalContainer = null;
            target.mNameApplyInfo = null;
            target.mAgeApplyInfo = null;
            target.mGenderApplyInfo = null;
            target.mCountryApplyInfo = null;
            target.mCardTypeApplyInfo = null;
            target.mCardNumberApplyInfo = null;
            target.mMobileApplyInfo = null;
            target.mNeedPayTV = null;
            target.mAlreadyPayTV = null;
            target.mAddCompetitionView = null;
        }
    }
}
