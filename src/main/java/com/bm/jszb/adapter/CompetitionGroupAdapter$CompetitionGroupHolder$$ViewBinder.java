/*
 * Connects a CompetitionGroupHolder to a row view. bind finds the required view with id tv_content
 * in source, casts it to the type of mContentTV, assigns it and returns an InnerUnbinder tied to
 * that holder. unbind later sets mContentTV back to null.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class CompetitionGroupAdapter$CompetitionGroupHolder$$ViewBinder<T extends CompetitionGroupAdapter.CompetitionGroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.tv_content, "field 'mContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompetitionGroupAdapter.CompetitionGroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call is refused with
      // IllegalStateException and the released holder is not touched.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContentTV = null;
    }
  }
}
