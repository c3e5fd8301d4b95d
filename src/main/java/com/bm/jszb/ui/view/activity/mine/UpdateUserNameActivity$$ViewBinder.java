/*
 * Binds the nickname screen's input and character-count views into an UpdateUserNameActivity by
 * id. unbind nulls both fields again. No click listeners are attached here, so the unbinder holds
 * only the target. A second unbind throws.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class UpdateUserNameActivity$$ViewBinder<T extends UpdateUserNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when et_input is absent from source, and castView gives the view the
    // field's DeleteEditText type.
    view = finder.findRequiredView(source, R.id.et_input, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.et_input, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountView'");
    target.mCountView = finder.castView(view, R.id.tv_count, "field 'mCountView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdateUserNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings are already cleared, so a repeated unbind fails at once
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mInputView = null;
      target.mCountView = null;
    }
  }
}
