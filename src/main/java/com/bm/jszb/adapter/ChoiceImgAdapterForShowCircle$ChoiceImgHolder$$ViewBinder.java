/*
 * Binds the view with id iv_img in the source to the holder's ivPic field and returns an unbinder
 * that later clears that field. bind must run first. The returned unbinder's unbind may be called
 * only once, because it drops its target afterward and a second call throws.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceImgAdapterForShowCircle$ChoiceImgHolder$$ViewBinder<T extends ChoiceImgAdapterForShowCircle.ChoiceImgHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the failure message if iv_img is absent from the source.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_img, "field 'ivPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceImgAdapterForShowCircle.ChoiceImgHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) clears the field before the target reference is dropped.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPic = null;
    }
  }
}
