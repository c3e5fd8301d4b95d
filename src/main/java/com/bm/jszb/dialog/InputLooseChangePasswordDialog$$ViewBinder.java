/*
 * Binds InputLooseChangePasswordDialog's password field into mPasswordET. Taps on the back view
 * and the confirm button go to the dialog's onClick, each through a debouncing listener. The
 * InnerUnbinder keeps both clickable views so that unbind can detach their listeners after nulling
 * the field. unbind works once; a repeat call throws IllegalStateException because target is then
 * null.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class InputLooseChangePasswordDialog$$ViewBinder<T extends InputLooseChangePasswordDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_input, "field 'mPasswordET'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view has id btn_add_competition. The dialog looks it up by the same id when it
    // links it to the password check.
    view = finder.findRequiredView(source, R.id.btn_add_competition, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InputLooseChangePasswordDialog> implements Unbinder {
    private T target;

    View backView;

    View confirmView;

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
      target.mPasswordET = null;

      // Both views must come from a finished bind, because unbind uses them without checks.
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
