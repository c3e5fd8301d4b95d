/*
 * Binds the four view fields of the hot-group holder to the views with matching ids: header image,
 * member count, group name and intro. It returns an Unbinder that later nulls them. bind resolves
 * each id in source through the Finder and casts the view to the field's type. InnerUnbinder keeps
 * the target until its single unbind call.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

// Generated code from Butter Knife. Do not modify!
public class HotGroupAdapter$HotGroupHolder$$ViewBinder<T extends com.bm.jszb.adapter.HotGroupAdapter.HotGroupHolder> implements ViewBinder<T> {
  /**
   * Every id is required. A layout without one fails at bind time, with the quoted field name in
   * the message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderPic'");
    target.mHeaderPic = finder.castView(view, R.id.iv_header, "field 'mHeaderPic'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mGroupCountTV'");
    target.mGroupCountTV = finder.castView(view, R.id.tv_count, "field 'mGroupCountTV'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupNameTV'");
    target.mGroupNameTV = finder.castView(view, R.id.tv_group_name, "field 'mGroupNameTV'");
    view = finder.findRequiredView(source, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    target.mGroupIntroTV = finder.castView(view, R.id.tv_group_intro, "field 'mGroupIntroTV'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.bm.jszb.adapter.HotGroupAdapter.HotGroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields and drops the target, so a repeated call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mHeaderPic = null;
      target.mGroupCountTV = null;
      target.mGroupNameTV = null;
      target.mGroupIntroTV = null;
    }
  }
}
