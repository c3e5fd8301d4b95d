/*
 * Binds ExchangeShowBeanDialog to its layout with ButterKnife. bind looks up each required view by
 * id, casts it into the dialog's field, and wires the cancel and confirm views to the dialog's
 * onClick. The returned InnerUnbinder keeps those two views so that unbind can later null the four
 * fields and detach their click listeners. It can be unbound only once.
 */
package com.bm.jszb.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ExchangeShowBeanDialog$$ViewBinder<T extends ExchangeShowBeanDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a view missing from the layout is reported
    // against that field.
    view = finder.findRequiredView(source, R.id.tv_show_bean, "field 'mShowBeanTV'");
    target.mShowBeanTV = finder.castView(view, R.id.tv_show_bean, "field 'mShowBeanTV'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.et_input, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.tv_final, "field 'mFinalTV'");
    target.mFinalTV = finder.castView(view, R.id.tv_final, "field 'mFinalTV'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.ll_parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    // A debouncing listener, so rapid repeat taps are not all delivered to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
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

  protected static class InnerUnbinder<T extends ExchangeShowBeanDialog> implements Unbinder {
    private T target;

    View cancelView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call fails here instead of
      // touching fields that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mShowBeanTV = null;
      target.mInputView = null;
      target.mFinalTV = null;
      target.mParent = null;

      // cancelView and confirmView were stored during bind, so unbind has to follow a bind that
      // completed.
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
