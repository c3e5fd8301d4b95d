/*
 * Wires a RechargeBeansHolder's count and price text fields to the tv_count and tv_price views
 * found in a source object through Butter Knife's Finder. It returns an Unbinder that later sets
 * those fields back to null. bind must run before the holder's fields are read.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class RechargeBeansAdapter$RechargeBeansHolder$$ViewBinder<T extends RechargeBeansAdapter.RechargeBeansHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no view with this id, and the quoted field name
    // goes into that error message; castView fails in the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTV'");
    target.mCountTV = finder.castView(view, R.id.tv_count, "field 'mCountTV'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTV'");
    target.mPriceTV = finder.castView(view, R.id.tv_price, "field 'mPriceTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeBeansAdapter.RechargeBeansHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the fields again. Nulling target
      // afterwards stops the unbinder from keeping the holder reachable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCountTV = null;
      target.mPriceTV = null;
    }
  }
}
