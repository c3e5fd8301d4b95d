/*
 * Connects SettingPayPasswordActivity to its layout. bind finds the required et_number view, casts
 * it and stores it in mPasswordET. It returns an InnerUnbinder whose unbind nulls that field, and
 * unbind may run only once; no click listener is bound here.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SettingPayPasswordActivity$$ViewBinder<T extends SettingPayPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'mPasswordET'");
    target.mPasswordET = finder.castView(view, R.id.et_number, "field 'mPasswordET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingPayPasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call always throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPasswordET = null;
    }
  }
}
