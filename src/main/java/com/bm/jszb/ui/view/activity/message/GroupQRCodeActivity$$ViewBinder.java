/*
 * Looks up the three views of the group QR-code screen by resource ID and stores them in the
 * activity's package-visible fields. It returns an unbinder that later clears those same fields.
 * findRequiredView is the Butter Knife lookup that fails when an ID is missing from the layout,
 * and the quoted field name goes into that failure message.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupQRCodeActivity$$ViewBinder<T extends GroupQRCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, so the object returned always points at the same target whose
    // fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_group_pic, "field 'mGroupPicIV'");
    target.mGroupPicIV = finder.castView(view, R.id.iv_group_pic, "field 'mGroupPicIV'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mCodeIV'");
    target.mCodeIV = finder.castView(view, R.id.iv_code, "field 'mCodeIV'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mGroupNameTV'");
    target.mGroupNameTV = finder.castView(view, R.id.tv_group_name, "field 'mGroupNameTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupQRCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any second unbind throw here instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mGroupPicIV = null;
      target.mCodeIV = null;
      target.mGroupNameTV = null;
    }
  }
}
