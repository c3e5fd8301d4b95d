/*
 * Connects ObtainShowBeansActivity to its layout through ButterKnife. The at_beans header is
 * assigned to mTitle. The recharge and exchange rows get debounced listeners that forward to
 * onClick. The unbinder stores both rows so unbind can strip their listeners and clear mTitle; it
 * works once and throws on a second call.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.AccountTitleLinearLayout;

public class ObtainShowBeansActivity$$ViewBinder<T extends ObtainShowBeansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when at_beans is missing from the source, and castView fails when the
    // view is not an AccountTitleLinearLayout; the quoted text names the member in that error.
    view = finder.findRequiredView(source, R.id.at_beans, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.at_beans, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.prt_recharge, "method 'onClick'");
    unbinder.rechargeView = view;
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

  protected static class InnerUnbinder<T extends ObtainShowBeansActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can detach the listener set in bind.
     */
    View rechargeView;

    View exchangeView;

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
      target.mTitle = null;

      // Detaching both listeners stops the rows from holding the activity after unbinding.
      rechargeView.setOnClickListener(null);

      exchangeView.setOnClickListener(null);
    }
  }
}
