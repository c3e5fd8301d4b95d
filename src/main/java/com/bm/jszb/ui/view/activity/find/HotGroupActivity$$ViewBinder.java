/*
 * Attaches the pull-to-refresh list in a HotGroupActivity's layout to its mPullListView field and
 * returns an unbinder that later clears that field. bind must run before the activity touches the
 * field, and each unbinder may be used only once.
 */
package com.bm.jszb.ui.view.activity.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class HotGroupActivity$$ViewBinder<T extends HotGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without ptr_list_view stops the bind instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.ptr_list_view, "field 'mPullListView'");
    target.mPullListView = finder.castView(view, R.id.ptr_list_view, "field 'mPullListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HotGroupActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind call throws
      // instead of clearing twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullListView = null;
    }
  }
}
