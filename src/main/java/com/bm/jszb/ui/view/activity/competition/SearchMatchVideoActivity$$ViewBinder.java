/*
 * Binds SearchMatchVideoActivity's views and clicks. bind looks up each required view in the
 * source and casts the refresh list and the search box into the activity's fields. Clicks on the
 * back icon and the search text go through debouncing listeners to the activity's onClick. The
 * returned InnerUnbinder keeps those two clicked views so unbind can clear the fields and detach
 * their listeners, and it can be used only once.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshRecycleView;

public class SearchMatchVideoActivity$$ViewBinder<T extends SearchMatchVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pull_view, "field 'mPullView'");
    target.mPullView = finder.castView(view, R.id.pull_view, "field 'mPullView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_search, "field 'etContent'");
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names what was being bound, so a missing view stops bind at once.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBack = view;
    // The debouncing listener drops a click that arrives too soon after another, so rapid taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    unbinder.tvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchMatchVideoActivity> implements Unbinder {
    private T target;

    View ivBack;

    View tvSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call throw here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullView = null;
      target.etContent = null;

      // The listeners are removed through the stored views because the activity has no fields for
      // these two views.
      ivBack.setOnClickListener(null);
      tvSearch.setOnClickListener(null);
    }
  }
}
