/*
 * Looks up the lv_fans PullToRefreshListView through the Finder, casts it into
 * ChoiceFansActivity's mFansLV and returns an unbinder that sets the field back to null.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class ChoiceFansActivity$$ViewBinder<T extends ChoiceFansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_fans, "field 'mFansLV'");
    target.mFansLV = finder.castView(view, R.id.lv_fans, "field 'mFansLV'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can supply its own InnerUnbinder; bind calls it before any field
   * is set.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceFansActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the target reference is dropped afterwards, so a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFansLV = null;
    }
  }
}
