/*
 * Connects RechargeShowBeansActivity to its layout. bind looks up the grid and the title widget by
 * id and stores them on the activity's fields. It then attaches a debounced click listener to the
 * recharge button that forwards to target.onClick. The returned InnerUnbinder keeps that button so
 * that unbind can detach its listener and null both fields, and unbind may run only once.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.AccountTitleLinearLayout;

public class RechargeShowBeansActivity$$ViewBinder<T extends RechargeShowBeansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, so a layout without one of these
    // views fails here at bind time and not on first use.
    view = finder.findRequiredView(source, R.id.gv_item, "field 'mRechargeGV'");
    target.mRechargeGV = finder.castView(view, R.id.gv_item, "field 'mRechargeGV'");
    view = finder.findRequiredView(source, R.id.at_show_beans, "field 'mBeans'");
    target.mBeans = finder.castView(view, R.id.at_show_beans, "field 'mBeans'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    // Kept on the unbinder because unbind needs this exact button to clear its click listener.
    unbinder.view2131820830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeShowBeansActivity> implements Unbinder {
    private T target;

    View view2131820830;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Since target is set to null after the first unbind, a second call always ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRechargeGV = null;
      target.mBeans = null;
      view2131820830.setOnClickListener(null);
    }
  }
}
