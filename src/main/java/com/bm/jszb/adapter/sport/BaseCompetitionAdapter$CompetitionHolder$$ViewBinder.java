/*
 * Fills a CompetitionHolder's top flag, background image and status view from the row layout by
 * id. It returns an InnerUnbinder that later clears the same three fields.
 */
package com.bm.jszb.adapter.sport;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class BaseCompetitionAdapter$CompetitionHolder$$ViewBinder<T extends BaseCompetitionAdapter.CompetitionHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mTopFlagIV'");
    target.mTopFlagIV = finder.castView(view, R.id.iv_top, "field 'mTopFlagIV'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mBGIV'");
    target.mBGIV = finder.castView(view, R.id.iv_img, "field 'mBGIV'");
    // castView turns the found view into the field's CheckedTextView type. A view of any other
    // type under ctv_view makes bind fail.
    view = finder.findRequiredView(source, R.id.ctv_view, "field 'mStatusBGView'");
    target.mStatusBGView = finder.castView(view, R.id.ctv_view, "field 'mStatusBGView'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until unbind. After that the reference is null, and another unbind
   * throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends BaseCompetitionAdapter.CompetitionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTopFlagIV = null;
      target.mBGIV = null;
      target.mStatusBGView = null;
    }
  }
}
