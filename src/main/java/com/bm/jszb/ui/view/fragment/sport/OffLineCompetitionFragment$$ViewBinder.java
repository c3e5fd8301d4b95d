/*
 * Connects OffLineCompetitionFragment to its inflated layout through Butter Knife's ViewBinder
 * interface. bind finds the required ptf_refresh view through the Finder, casts it and stores it
 * in mRefreshView, then returns an InnerUnbinder holding the fragment. Calling unbind on that
 * object clears the field and drops the fragment reference, so it may run only once.
 */
package com.bm.jszb.ui.view.fragment.sport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class OffLineCompetitionFragment$$ViewBinder<T extends OffLineCompetitionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptf_refresh, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.ptf_refresh, "field 'mRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OffLineCompetitionFragment> implements Unbinder {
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
      target.mRefreshView = null;
    }
  }
}
