/*
 * Finds the member-grid RecyclerView by its ID and assigns it to the activity's mGroupUserRV
 * field. It returns an unbinder that nulls that field. The lookup is required, so a layout without
 * rv_group_user fails at bind.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupUserActivity$$ViewBinder<T extends GroupUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_user, "field 'mGroupUserRV'");
    target.mGroupUserRV = finder.castView(view, R.id.rv_group_user, "field 'mGroupUserRV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once; after target is cleared, a repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mGroupUserRV = null;
    }
  }
}
