/*
 * Binds the three input fields of a DrawsToZFBActivity and releases them. bind finds each required
 * id in the source, casts it to EditText, stores it on the target, and returns an InnerUnbinder
 * holding that target. unbind nulls mNameET, mZFBAccountET and mDrawsCountET and then drops the
 * target, so a repeated call throws IllegalStateException.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class DrawsToZFBActivity$$ViewBinder<T extends DrawsToZFBActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but is returned only after all three required lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameET'");
    target.mNameET = finder.castView(view, R.id.et_name, "field 'mNameET'");
    view = finder.findRequiredView(source, R.id.et_zfb_account, "field 'mZFBAccountET'");
    target.mZFBAccountET = finder.castView(view, R.id.et_zfb_account, "field 'mZFBAccountET'");
    view = finder.findRequiredView(source, R.id.et_draws_count, "field 'mDrawsCountET'");
    target.mDrawsCountET = finder.castView(view, R.id.et_draws_count, "field 'mDrawsCountET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DrawsToZFBActivity> implements Unbinder {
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

    /**
     * Clears exactly the fields that bind set.
     */
    protected void unbind(T target) {
      target.mNameET = null;
      target.mZFBAccountET = null;
      target.mDrawsCountET = null;
    }
  }
}
