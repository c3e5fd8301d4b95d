/*
 * Wires an appeal row's content text and choice image into the holder's fields, and clears them on
 * unbind. bind looks up each id in the source view, casts it to the field's type and returns an
 * InnerUnbinder that holds the holder.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class AppealAdapter$AppealHolder$$ViewBinder<T extends AppealAdapter.AppealHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The content field is looked up under the tv_count id, the same id its annotation names.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.tv_count, "field 'mContentTV'");
    view = finder.findRequiredView(source, R.id.iv_choice, "field 'mChoicePic'");
    target.mChoicePic = finder.castView(view, R.id.iv_choice, "field 'mChoicePic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppealAdapter.AppealHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind nulls target, another call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContentTV = null;
      target.mChoicePic = null;
    }
  }
}
