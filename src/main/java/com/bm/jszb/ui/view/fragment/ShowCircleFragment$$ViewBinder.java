/*
 * Binds the ShowCircleFragment's pull-to-refresh list view from its layout and clears it again.
 * bind finds the view with id pull_refresh through the Finder, casts it into mPullToRefreshView,
 * and returns an InnerUnbinder that holds the fragment. unbind nulls that field and then releases
 * the fragment, so a second unbind throws.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class ShowCircleFragment$$ViewBinder<T extends com.bm.jszb.ui.view.fragment.ShowCircleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no pull_refresh view; the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.pull_refresh, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.<PullToRefreshListView>castView(view, R.id.pull_refresh, "field 'mPullToRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.fragment.ShowCircleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is already null after one unbind, so a repeated call stops here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
    }
  }
}
