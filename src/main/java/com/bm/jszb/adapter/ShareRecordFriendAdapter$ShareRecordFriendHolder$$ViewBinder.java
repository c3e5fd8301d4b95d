/*
 * Binds the avatar and name views of a friend row to the holder's fields and returns an unbinder
 * that clears them. Each view is found in source by id through the Finder, then cast and assigned.
 * The Finder fails, naming the field, if the id is missing. The unbinder allows a single unbind
 * call.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ShareRecordFriendAdapter$ShareRecordFriendHolder$$ViewBinder<T extends ShareRecordFriendAdapter.ShareRecordFriendHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mHeaderPic'");
    target.mHeaderPic = finder.castView(view, R.id.iv_pic, "field 'mHeaderPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareRecordFriendAdapter.ShareRecordFriendHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mHeaderPic = null;
      target.mNameTV = null;
    }
  }
}
