/*
 * Looks up the refresh list and the search box in a HotGroupSearchActivity's layout, stores them
 * in mRefreshView and mSearchET, and returns an unbinder that nulls both fields. Each lookup is
 * required, so a missing ptf_refresh or et_search view stops binding; a field bound before the
 * failing lookup stays set.
 */
package com.bm.jszb.ui.view.activity.find;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class HotGroupSearchActivity$$ViewBinder<T extends HotGroupSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptf_refresh, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.ptf_refresh, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchET'");
    target.mSearchET = finder.castView(view, R.id.et_search, "field 'mSearchET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HotGroupSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind: the target reference is cleared after the first call, so
      // the second call finds it null and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshView = null;
      target.mSearchET = null;
    }
  }
}
