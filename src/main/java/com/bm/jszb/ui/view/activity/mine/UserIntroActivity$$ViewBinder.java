/*
 * Binds the intro screen's single input widget, let_input, to the activity's mInputView field,
 * with no click listeners. The returned InnerUnbinder nulls that field and throws if unbind is
 * called a second time, because its target reference has been cleared.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CharacterChangeEditText;

public class UserIntroActivity$$ViewBinder<T extends UserIntroActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if let_input is missing from the source layout.
    view = finder.findRequiredView(source, R.id.let_input, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.let_input, "field 'mInputView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserIntroActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInputView = null;
    }
  }
}
