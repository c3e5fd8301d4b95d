/*
 * Sets and clears the view field of a ChargeLooseChangeActivity. bind finds the required et_money
 * view in the given source, casts it into mMoneyET and returns an InnerUnbinder that holds the
 * target. unbind nulls that field and then drops the target, so the binding can be cleared only
 * once.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChargeLooseChangeActivity$$ViewBinder<T extends ChargeLooseChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'mMoneyET'");
    target.mMoneyET = finder.castView(view, R.id.et_money, "field 'mMoneyET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChargeLooseChangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMoneyET = null;
    }
  }
}
