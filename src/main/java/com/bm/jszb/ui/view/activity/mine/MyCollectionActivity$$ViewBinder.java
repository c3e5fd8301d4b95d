/*
 * Binds the views of MyCollectionActivity with ButterKnife. bind looks up the list, the bottom
 * delete bar and the delete and select-all labels in source, and stores them in the target's
 * fields. Taps on the two labels go to target.onClick through debouncing listeners. The returned
 * InnerUnbinder keeps both clickable views, so unbind can detach their listeners and null the
 * fields, and it can be used only once.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.PullToRefreshListView;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // removing any of these ids from the layout breaks binding as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.ptr_list_view, "field 'mPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_bottom_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_bottom_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.tv_delete, "field 'mDelete'");
    // The view is also kept on the unbinder, so its click listener can still be cleared after
    // unbind has nulled target.mDelete.
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mSelectAll'");
    unbinder.selectAllView = view;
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

  protected static class InnerUnbinder<T extends MyCollectionActivity> implements Unbinder {
    private T target;

    View deleteView;

    View selectAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here rather than working on a target that has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshView = null;
      target.llDelete = null;
      deleteView.setOnClickListener(null);
      target.mDelete = null;
      selectAllView.setOnClickListener(null);
      target.mSelectAll = null;
    }
  }
}
