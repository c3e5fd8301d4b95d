/*
 * Finds the gender radio group in the source and stores it in ChangeGenderActivity's mGenderGroup.
 * The returned unbinder nulls that field once; a second unbind throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChangeGenderActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.mine.ChangeGenderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'mGenderGroup'");
    target.mGenderGroup = finder.castView(view, R.id.rg_group, "field 'mGenderGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the target, because no click listeners are bound and nothing else needs releasing.
   */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.mine.ChangeGenderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGenderGroup = null;
    }
  }
}
