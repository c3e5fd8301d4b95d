/*
 * ButterKnife binder for RealNameAuthActivity: bind looks up the name and ID card EditTexts by id,
 * casts each into the activity's fields and fails if either view is missing. It returns an
 * unbinder that later clears those fields.
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RealNameAuthActivity$$ViewBinder<T extends RealNameAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mRealNameET'");
    target.mRealNameET = finder.castView(view, R.id.et_real_name, "field 'mRealNameET'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'mIdCardNumberET'");
    target.mIdCardNumberET = finder.castView(view, R.id.et_card, "field 'mIdCardNumberET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.mine.auth.RealNameAuthActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields so the activity no longer holds references to them.
     */
    protected void unbind(T target) {
      target.mRealNameET = null;
      target.mIdCardNumberET = null;
    }
  }
}
