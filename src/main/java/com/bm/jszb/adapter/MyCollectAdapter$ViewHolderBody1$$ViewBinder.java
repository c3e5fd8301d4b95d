/*
 * Extends the shared header bindings for the multi-image row with one MultiImageViewForCollection.
 * bind runs the parent bind for the six common views, then looks up multiImagView into
 * multiImageView. The overridden createUnbinder makes the parent return this class's unbinder,
 * which clears the common fields and then multiImageView.
 */
package com.bm.jszb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.MultiImageViewForCollection;

public class MyCollectAdapter$ViewHolderBody1$$ViewBinder<T extends MyCollectAdapter.ViewHolderBody1> extends MyCollectAdapter$ViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Safe to downcast only because createUnbinder is overridden below and the parent bind calls
    // it.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'multiImageView'");
    target.multiImageView = finder.castView(view, R.id.multiImagView, "field 'multiImageView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectAdapter.ViewHolderBody1> extends MyCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.multiImageView = null;
    }
  }
}
