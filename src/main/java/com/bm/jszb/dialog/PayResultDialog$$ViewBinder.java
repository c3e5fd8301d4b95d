/*
 * Binds a PayResultDialog's result text and icon views by id into its fields; the unbinder only
 * clears those two fields and refuses a second call.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class PayResultDialog$$ViewBinder<T extends PayResultDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails at bind time with the quoted description if the layout has no such view.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv_result, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.iv_result, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_result, "field 'mImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayResultDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextView = null;
      target.mImageView = null;
    }
  }
}
