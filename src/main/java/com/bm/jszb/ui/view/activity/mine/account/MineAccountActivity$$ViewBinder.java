/*
 * Wires MineAccountActivity to its layout through ButterKnife. The two balance TextViews are
 * assigned to fields. The recharge, drawings and exchange rows each get a
 * DebouncingOnClickListener that forwards to the activity's onClick. The returned unbinder keeps
 * the three row views so unbind can detach their listeners as well as null the fields.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class MineAccountActivity$$ViewBinder<T extends MineAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_beans, "field 'mBeansTV'");
    target.mBeansTV = finder.castView(view, R.id.tv_account_beans, "field 'mBeansTV'");
    view = finder.findRequiredView(source, R.id.tv_account_money, "field 'mMoneyTV'");
    target.mMoneyTV = finder.castView(view, R.id.tv_account_money, "field 'mMoneyTV'");
    view = finder.findRequiredView(source, R.id.prt_recharge, "method 'onClick'");
    unbinder.rechargeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_drawings, "method 'onClick'");
    unbinder.drawingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prt_exchange, "method 'onClick'");
    unbinder.exchangeView = view;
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

  protected static class InnerUnbinder<T extends MineAccountActivity> implements Unbinder {
    private T target;

    /**
     * Row views are kept here only so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    View rechargeView;

    View drawingsView;

    View exchangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a repeated unbind reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBeansTV = null;
      target.mMoneyTV = null;

      // Removing the listeners stops the rows from holding the activity through the anonymous
      // listeners.
      rechargeView.setOnClickListener(null);

      drawingsView.setOnClickListener(null);

      exchangeView.setOnClickListener(null);
    }
  }
}
