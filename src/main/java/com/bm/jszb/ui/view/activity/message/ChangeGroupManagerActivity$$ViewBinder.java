/*
 * Binds ChangeGroupManagerActivity's user RecyclerView and search EditText from the layout into
 * its fields, then hands back an unbinder that clears both. bind looks each view up by id through
 * the Finder and casts it to the field's type, and the quoted text names the field in any error
 * the Finder raises.
 */
package com.bm.jszb.ui.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChangeGroupManagerActivity$$ViewBinder<T extends ChangeGroupManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_group_user, "field 'mGroupUsersRV'");
    target.mGroupUsersRV = finder.castView(view, R.id.rv_group_user, "field 'mGroupUsersRV'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSeacherET'");
    target.mSeacherET = finder.castView(view, R.id.et_search, "field 'mSeacherET'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangeGroupManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupUsersRV = null;
      target.mSeacherET = null;
    }
  }
}
