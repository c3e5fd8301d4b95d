/*
 * Binds the views of MyCollectionNewActivity with ButterKnife. bind finds the list and the bottom
 * delete bar, stores them on the target, and sends taps on the bar to target.onClick through a
 * debouncing listener. InnerUnbinder keeps the bar view so unbind can detach its listener and null
 * both fields, and a second unbind throws.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class MyCollectionNewActivity$$ViewBinder<T extends MyCollectionNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_bottom_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = finder.castView(view, R.id.ll_bottom_delete, "field 'llDelete'");
    // The bar itself is the clickable view, so it is kept here to clear its listener after
    // target.llDelete has been nulled.
    unbinder.llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectionNewActivity> implements Unbinder {
    private T target;

    View llDeleteView;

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
      target.mPullToRefreshView = null;
      llDeleteView.setOnClickListener(null);
      target.llDelete = null;
    }
  }
}
