/*
 * Binds SteroidHomeActivity's pull-to-refresh list field to the view with id ptf_list_view and
 * returns an unbinder that later clears that field. The unbinder keeps the activity only until its
 * first unbind call.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class SteroidHomeActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.magazine.SteroidHomeActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description appears in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.ptf_list_view, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.ptf_list_view, "field 'mPullToRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.magazine.SteroidHomeActivity> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes a second unbind call fail with the exception above instead of
      // clearing fields twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
    }
  }
}
