/*
 * Wires an account-record row's three text views into the holder's fields and later clears them.
 * bind finds each id in the source view, casts it to the field's type and stores it, then returns
 * an InnerUnbinder that keeps the holder until unbind nulls those fields.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class AccountRecordAdapter$AccountRecordHolder$$ViewBinder<T extends AccountRecordAdapter.AccountRecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first through createUnbinder, so a subclass can supply its own; each quoted string
    // names the field in the finder's error for a missing or mistyped view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_time, "field 'mAccountTimeTV'");
    target.mAccountTimeTV = finder.castView(view, R.id.tv_account_time, "field 'mAccountTimeTV'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mRemarkTV'");
    target.mRemarkTV = finder.castView(view, R.id.tv_remark, "field 'mRemarkTV'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTV'");
    target.mCountTV = finder.castView(view, R.id.tv_count, "field 'mCountTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountRecordAdapter.AccountRecordHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAccountTimeTV = null;
      target.mRemarkTV = null;
      target.mCountTV = null;
    }
  }
}
