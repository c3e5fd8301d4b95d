/*
 * Finds the lv_group_user ListView via the Finder, stores it in ChoiceGroupUserActivity's
 * mGroupUser field and returns an unbinder that clears that field again.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceGroupUserActivity$$ViewBinder<T extends ChoiceGroupUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_group_user, "field 'mGroupUser'");
    target.mGroupUser = finder.castView(view, R.id.lv_group_user, "field 'mGroupUser'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceGroupUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so calling unbind again throws rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point for subclasses; it only nulls the field and does not touch the view itself.
     */
    protected void unbind(T target) {
      target.mGroupUser = null;
    }
  }
}
