/*
 * Binds the one OK text view of SubscribeMagazineActivity.RenewMagazineDialog, looked up by the
 * tv_function01 id, and returns an unbinder that clears it. The lookup is required, so a missing
 * view throws, and the unbinder may be used only once.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SubscribeMagazineActivity$RenewMagazineDialog$$ViewBinder<T extends com.bm.jszb.ui.view.activity.magazine.SubscribeMagazineActivity.RenewMagazineDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The view with id tv_function01 fills the btnOk field; the quoted text is used only in error
    // messages.
    view = finder.findRequiredView(source, R.id.tv_function01, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.tv_function01, "field 'btnOk'");
    return innerUnbinder;
  }

  /** Creates a unbinder for the view bindings of SubscribeMagazineActivity.RenewMagazineDialog. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** The unbinder for the view bindings of SubscribeMagazineActivity.RenewMagazineDialog. */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.magazine.SubscribeMagazineActivity.RenewMagazineDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a repeated unbind, since target is nulled right after btnOk is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.btnOk = null;
    }
  }
}
