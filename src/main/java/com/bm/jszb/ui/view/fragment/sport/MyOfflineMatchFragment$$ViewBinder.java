/*
 * Finds the required view with id rv_match in the source, casts it and assigns it to the
 * fragment's mPullToRefreshView field. It returns an unbinder that keeps the fragment. That
 * unbinder's unbind nulls the field and forgets the fragment, so each binding can be cleared only
 * once.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class MyOfflineMatchFragment$$ViewBinder<T extends MyOfflineMatchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_match, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.rv_match, "field 'mPullToRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOfflineMatchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws instead of touching a fragment whose binding is already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
    }
  }
}
