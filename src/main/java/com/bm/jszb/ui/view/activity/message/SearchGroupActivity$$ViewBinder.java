/*
 * Finds the pull-to-refresh list and the search box in a SearchGroupActivity's layout and assigns
 * them to mRefreshView and mSearchET. It returns an Unbinder that nulls both fields. Each lookup
 * fails at bind time, naming its field, if the view is missing.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class SearchGroupActivity$$ViewBinder<T extends SearchGroupActivity> implements ViewBinder<T> {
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

  protected static class InnerUnbinder<T extends SearchGroupActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is cleared, so a second call throws here instead of
      // touching fields of a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshView = null;
      target.mSearchET = null;
    }
  }
}
