/*
 * Butter Knife binder that looks up the part_version view in the activity's layout, assigns it to
 * mVersionPrt, and returns an unbinder that clears that field again.
 */
package com.bm.jszb.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PartyItemView;

/** Generated code from Butter Knife. Do not modify! */
public class AboutShowActivity$$ViewBinder<T extends AboutShowActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so mVersionPrt is
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.part_version, "field 'mVersionPrt'");
    target.mVersionPrt = finder.castView(view, R.id.part_version, "field 'mVersionPrt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AboutShowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVersionPrt = null;
    }
  }
}
