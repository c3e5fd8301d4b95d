/*
 * Binds the alert dialog's two buttons, title and content views for ButterKnife. Each button is
 * stored on the target and given a DebouncingOnClickListener that forwards to target.onClick. The
 * button views are also kept in the unbinder, so unbind can remove those listeners before nulling
 * all four fields.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ToastAlertDialog$$ViewBinder<T extends ToastAlertDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_function01, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.tv_function01, "field 'btnLeft'");
    unbinder.leftView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has settled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_function02, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.tv_function02, "field 'btnRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.tv_content, "field 'mContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ToastAlertDialog> implements Unbinder {
    private T target;

    /**
     * Held by the unbinder so that unbind can clear their click listeners.
     */
    View leftView;
    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is nulled after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      leftView.setOnClickListener(null);
      target.btnLeft = null;
      rightView.setOnClickListener(null);
      target.btnRight = null;
      target.mTitleView = null;
      target.mContentTV = null;
    }
  }
}
