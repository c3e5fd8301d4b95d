/*
 * Wires a country row's header letter and name text views into the holder's fields and clears them
 * again on unbind. bind finds each id in the source view, casts it to the field's type and returns
 * an InnerUnbinder that holds the holder until it nulls both fields.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class ChoiceCountryAdapter$ChoiceCountryHolder$$ViewBinder<T extends ChoiceCountryAdapter.ChoiceCountryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder so a subclass can return its own; the quoted string
    // names the field in any lookup error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mHeaderTV'");
    target.mHeaderTV = finder.castView(view, R.id.tv_header, "field 'mHeaderTV'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.tv_content, "field 'mContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceCountryAdapter.ChoiceCountryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mHeaderTV = null;
      target.mContentTV = null;
    }
  }
}
