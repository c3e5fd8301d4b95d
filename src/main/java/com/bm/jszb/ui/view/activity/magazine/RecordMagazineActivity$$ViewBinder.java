/*
 * Connects a RecordMagazineActivity to its layout: bind finds the pull-to-refresh list by id,
 * casts it to PullToRefreshListView and stores it in mPullListView. The returned unbinder sets
 * that field back to null.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class RecordMagazineActivity$$ViewBinder<T extends RecordMagazineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target until unbind runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.prt_list, "field 'mPullListView'");
    target.mPullListView = (PullToRefreshListView) finder.castView(view, R.id.prt_list, "field 'mPullListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecordMagazineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullListView = null;
    }
  }
}
