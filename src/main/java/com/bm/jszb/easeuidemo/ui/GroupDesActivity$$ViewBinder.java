/*
 * Binds the description EditText of GroupDesActivity by view id and clears it again on unbind.
 * bind returns an InnerUnbinder that holds the target, and that unbinder may be used only once.
 */
package com.bm.jszb.easeuidemo.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupDesActivity$$ViewBinder<T extends GroupDesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no et_des view, so the activity's layout must
    // contain that id.
    view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
    target.et_des = finder.castView(view, R.id.et_des, "field 'et_des'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupDesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_des = null;
    }
  }
}
