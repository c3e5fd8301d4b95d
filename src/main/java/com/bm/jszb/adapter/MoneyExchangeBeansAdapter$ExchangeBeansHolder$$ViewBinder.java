/*
 * Binds the count and money TextViews of the exchange-beans holder to tv_count and tv_money in the
 * row view. It returns an Unbinder that later nulls both fields. bind looks up each id through the
 * Finder as a required view and casts it. InnerUnbinder holds the target only until its one
 * allowed unbind.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

// Generated code from Butter Knife. Do not modify!
public class MoneyExchangeBeansAdapter$ExchangeBeansHolder$$ViewBinder<T extends com.bm.jszb.adapter.MoneyExchangeBeansAdapter.ExchangeBeansHolder> implements ViewBinder<T> {
  /**
   * A row layout without either id fails at this point, naming the field in the error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTV'");
    target.mCountTV = finder.castView(view, R.id.tv_count, "field 'mCountTV'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoneyTV'");
    target.mMoneyTV = finder.castView(view, R.id.tv_money, "field 'mMoneyTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.adapter.MoneyExchangeBeansAdapter.ExchangeBeansHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws IllegalStateException on a second call, because the first call set target to null.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mCountTV = null;
      target.mMoneyTV = null;
    }
  }
}
