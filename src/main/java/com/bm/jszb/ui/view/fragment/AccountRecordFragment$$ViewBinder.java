/*
 * Wires the account-record fragment's pull-to-refresh list into its field and returns an unbinder
 * that later nulls that field. Bind has to run before the fragment touches the list, and unbind
 * may run only once.
 */
package com.bm.jszb.ui.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class AccountRecordFragment$$ViewBinder<T extends com.bm.jszb.ui.view.fragment.AccountRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks ptr_list_view, so a successful bind never
    // leaves the field null.
    view = finder.findRequiredView(source, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.<PullToRefreshListView>castView(view, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.fragment.AccountRecordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets the target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
    }
  }
}
