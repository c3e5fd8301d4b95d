/*
 * Stores the group name text and group picture of an owned-group row in GroupChatHolder's fields
 * by resource id, and returns an unbinder that clears them again.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class GroupsChatAdapter$GroupChatHolder$$ViewBinder<T extends GroupsChatAdapter.GroupChatHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup pairs findRequiredView with castView, so a missing id or a view of the wrong
    // type fails while binding, and the message names the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mGroupNameTV'");
    target.mGroupNameTV = finder.castView(view, R.id.tv_name, "field 'mGroupNameTV'");
    view = finder.findRequiredView(source, R.id.iv_group_pic, "field 'mGroupPicIV'");
    target.mGroupPicIV = finder.castView(view, R.id.iv_group_pic, "field 'mGroupPicIV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupsChatAdapter.GroupChatHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGroupNameTV = null;
      target.mGroupPicIV = null;
    }
  }
}
