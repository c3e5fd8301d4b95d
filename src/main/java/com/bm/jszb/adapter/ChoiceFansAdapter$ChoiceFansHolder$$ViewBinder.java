/*
 * Wires a fan row's avatar image, check mark, name and label views into the holder's fields and
 * nulls them again on unbind. bind finds each id in the source view, casts it to the field's type
 * (CheckedTextView for the check mark) and returns an InnerUnbinder that holds the holder.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceFansAdapter$ChoiceFansHolder$$ViewBinder<T extends ChoiceFansAdapter.ChoiceFansHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first through createUnbinder, which a subclass can override; each quoted string names
    // the field in the finder's error for a missing or mistyped view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mHeaderIV'");
    target.mHeaderIV = finder.castView(view, R.id.iv_header, "field 'mHeaderIV'");
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'mCheckTV'");
    target.mCheckTV = finder.castView(view, R.id.ctv_check, "field 'mCheckTV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mLabelTV'");
    target.mLabelTV = finder.castView(view, R.id.tv_label, "field 'mLabelTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceFansAdapter.ChoiceFansHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so calling it again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderIV = null;
      target.mCheckTV = null;
      target.mNameTV = null;
      target.mLabelTV = null;
    }
  }
}
