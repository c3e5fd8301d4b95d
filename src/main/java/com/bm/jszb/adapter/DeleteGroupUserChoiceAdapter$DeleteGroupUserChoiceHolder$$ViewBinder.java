/*
 * Connects a DeleteGroupUserChoiceHolder to its item view. bind finds the required views iv_header
 * and tv_name in source, casts them to the types of mHeaderView and mNameView, assigns them and
 * returns an InnerUnbinder that holds the holder. unbind sets both fields to null and then drops
 * the holder, so the views can be released once the row is gone.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class DeleteGroupUserChoiceAdapter$DeleteGroupUserChoiceHolder$$ViewBinder<T extends DeleteGroupUserChoiceAdapter.DeleteGroupUserChoiceHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.iv_header, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.tv_name, "field 'mNameView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeleteGroupUserChoiceAdapter.DeleteGroupUserChoiceHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws IllegalStateException instead of
      // clearing a holder twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderView = null;
      target.mNameView = null;
    }
  }
}
