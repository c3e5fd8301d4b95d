/*
 * Binds the five view fields of the group-info screen by finding each required view in the source
 * by id and casting it to the field's type; no click listeners are set. The unbinder only
 * remembers the target and, on unbind, nulls those fields.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

 public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field name when the layout lacks that id.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'mHeaderIV'");
    target.mHeaderIV = (ImageView) finder.castView(view, R.id.iv_user_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mUserNameTV'");
    target.mUserNameTV = (TextView) finder.castView(view, R.id.tv_name, "field 'mUserNameTV'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTV'");
    target.mTimeTV = (TextView) finder.castView(view, R.id.tv_time, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupNameTV'");
    target.mGroupNameTV = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mGroupNameTV'");
    view = finder.findRequiredView(source, R.id.tv_group_content, "field 'mGroupContentTV'");
    target.mGroupContentTV = (TextView) finder.castView(view, R.id.tv_group_content, "field 'mGroupContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared, so unbinding twice throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept protected so a subclass binder can clear further fields after calling this.
     */
    protected void unbind(T target) {
      target.mHeaderIV = null;
      target.mUserNameTV = null;
      target.mTimeTV = null;
      target.mGroupNameTV = null;
      target.mGroupContentTV = null;
    }
  }
}
