/*
 * Binds the OnLineVideoListFragment's pull-to-refresh RecyclerView wrapper from its layout and
 * clears it again. bind finds the view with id pull_view through the Finder, casts it into the
 * target's mPullView field, and returns an InnerUnbinder that holds the target. unbind nulls that
 * field and then drops the target, so calling unbind a second time throws.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class OnLineVideoListFragment$$ViewBinder<T extends com.bm.jszb.ui.view.fragment.OnLineVideoListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no pull_view, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.pull_view, "field 'mPullView'");
    target.mPullView = finder.<PullToRefreshRecycleView>castView(view, R.id.pull_view, "field 'mPullView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.fragment.OnLineVideoListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call ends here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullView = null;
    }
  }
}
