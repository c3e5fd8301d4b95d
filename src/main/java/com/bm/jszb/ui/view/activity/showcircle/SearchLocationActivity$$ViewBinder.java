/*
 * Binds SearchLocationActivity's search field and result list by id, casting each view to its
 * field type, and returns an unbinder tied to the target. Unbinding nulls both fields and then
 * drops the target, so a repeated unbind throws instead of touching the activity again.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SearchLocationActivity$$ViewBinder<T extends SearchLocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The view id here is ptr_rv_show while the field is rvShow; findRequiredView throws at bind
    // time if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.ptr_rv_show, "field 'rvShow'");
    target.rvShow = finder.castView(view, R.id.ptr_rv_show, "field 'rvShow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchLocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etSearch = null;
      target.rvShow = null;
    }
  }
}
