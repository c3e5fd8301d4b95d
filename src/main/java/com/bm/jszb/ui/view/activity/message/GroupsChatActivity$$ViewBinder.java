/*
 * Binds the group-list RecyclerView in a GroupsChatActivity's layout to its mGroupsChatRV field
 * and returns an Unbinder that clears the field again. bind must run before the activity uses the
 * field, and the Unbinder may be used only once.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupsChatActivity$$ViewBinder<T extends GroupsChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails here, naming the quoted field, if the layout has no rc_view, so a
    // missing view shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.rc_view, "field 'mGroupsChatRV'");
    target.mGroupsChatRV = finder.castView(view, R.id.rc_view, "field 'mGroupsChatRV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupsChatActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of writing
      // into a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupsChatRV = null;
    }
  }
}
