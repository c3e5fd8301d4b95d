/*
 * Fills the six view fields of a DrawsToLooseChangeActivity from its layout and clears them again.
 * bind looks up each required id in the source, casts the view to the field's declared type and
 * stores it on the target. It then returns an InnerUnbinder that keeps the target. Calling unbind
 * nulls every one of those fields and forgets the target, and a second call throws
 * IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.AccountTitleLinearLayout;

public class DrawsToLooseChangeActivity$$ViewBinder<T extends DrawsToLooseChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if all six required views
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is given the field description so that a missing id can be reported against
    // mAccountCount.
    view = finder.findRequiredView(source, R.id.account_count, "field 'mAccountCount'");
    target.mAccountCount = finder.castView(view, R.id.account_count, "field 'mAccountCount'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mRMBCountTV'");
    target.mRMBCountTV = finder.castView(view, R.id.tv_money, "field 'mRMBCountTV'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'mInputCountET'");
    target.mInputCountET = finder.castView(view, R.id.et_count, "field 'mInputCountET'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.et_third_account, "field 'mAccountET'");
    target.mAccountET = finder.castView(view, R.id.et_third_account, "field 'mAccountET'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mHintTV'");
    target.mHintTV = finder.castView(view, R.id.tv_hint, "field 'mHintTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DrawsToLooseChangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeated call fail loudly
      // rather than silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields set in bind, so that the views can be released with the
     * activity.
     */
    protected void unbind(T target) {
      target.mAccountCount = null;
      target.mRMBCountTV = null;
      target.mInputCountET = null;
      target.mNameTV = null;
      target.mAccountET = null;
      target.mHintTV = null;
    }
  }
}
