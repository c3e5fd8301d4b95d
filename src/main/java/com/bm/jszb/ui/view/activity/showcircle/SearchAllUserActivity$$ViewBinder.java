/*
 * Binds and releases the one pull-to-refresh list view of SearchAllUserActivity. bind finds the
 * view by its id in the source, casts it, stores it in the target's field and returns an unbinder
 * that holds the target. That unbinder's unbind later clears the field and can succeed only once.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class SearchAllUserActivity$$ViewBinder<T extends SearchAllUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptr_recycle_view, "field 'mPtrRecycleView'");
    target.mPtrRecycleView = finder.castView(view, R.id.ptr_recycle_view, "field 'mPtrRecycleView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchAllUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first call nulls target after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPtrRecycleView = null;
    }
  }
}
