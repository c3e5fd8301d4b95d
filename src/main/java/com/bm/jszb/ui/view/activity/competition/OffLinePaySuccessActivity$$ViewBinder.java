/*
 * Connects OffLinePaySuccessActivity's three annotated fields to the matching views in its layout,
 * and routes clicks on the auth and return buttons to the activity's onClick. bind must run before
 * the fields are used. It returns an InnerUnbinder that remembers the two clickable views, so
 * unbind can detach their listeners and null every field. A second unbind call throws.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class OffLinePaySuccessActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.competition.OffLinePaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not of the
    // field's type, so a layout mismatch surfaces at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.btn_apply_auth, "field 'mRealAuthBtn' and method 'onClick'");
    target.mRealAuthBtn = finder.castView(view, R.id.btn_apply_auth, "field 'mRealAuthBtn'");
    unbinder.applyAuthView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mHintTV'");
    target.mHintTV = finder.castView(view, R.id.tv_hint, "field 'mHintTV'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'mBackView' and method 'onClick'");
    target.mBackView = finder.castView(view, R.id.btn_return, "field 'mBackView'");
    unbinder.returnView = view;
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

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.competition.OffLinePaySuccessActivity> implements Unbinder {
    private T target;

    View applyAuthView;

    View returnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Once target is null the bindings count as cleared, so a repeated unbind throws instead of
     * detaching listeners again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      applyAuthView.setOnClickListener(null);
      target.mRealAuthBtn = null;
      target.mHintTV = null;
      returnView.setOnClickListener(null);
      target.mBackView = null;
    }
  }
}
