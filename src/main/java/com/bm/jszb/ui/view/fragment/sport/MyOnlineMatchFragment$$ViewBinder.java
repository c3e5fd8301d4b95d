/*
 * Connects MyOnlineMatchFragment to its inflated layout through Butter Knife's ViewBinder
 * interface. bind finds the required rv_match view through the Finder, casts it and stores it in
 * mPullToRefreshView, then returns an InnerUnbinder holding the fragment. Calling unbind on that
 * object clears the field and drops the fragment reference, so it may run only once.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class MyOnlineMatchFragment$$ViewBinder<T extends MyOnlineMatchFragment> implements ViewBinder<T> {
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

  protected static class InnerUnbinder<T extends MyOnlineMatchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than touching a released
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
    }
  }
}
