/*
 * Connects a CommonCountryHolder to its item view. bind looks up the view with id tv_name inside
 * source, casts it to the type of mCountryNameTV, stores it there and returns an InnerUnbinder.
 * Calling unbind on that object sets the field back to null and drops the target, so a second
 * unbind throws.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class CommonCountryAdapter$CommonCountryHolder$$ViewBinder<T extends CommonCountryAdapter.CommonCountryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mCountryNameTV'");
    target.mCountryNameTV = finder.castView(view, R.id.tv_name, "field 'mCountryNameTV'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonCountryAdapter.CommonCountryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCountryNameTV = null;
    }
  }
}
