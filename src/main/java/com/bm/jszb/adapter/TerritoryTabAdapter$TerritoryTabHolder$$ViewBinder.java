/*
 * Connects the checkable tab text of a territory tag row to TerritoryTabHolder.mTabTV, and clears
 * it again. bind finds the required view R.id.ctv_tab, casts it to the field's CheckedTextView
 * type, and returns an InnerUnbinder holding the holder.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class TerritoryTabAdapter$TerritoryTabHolder$$ViewBinder<T extends TerritoryTabAdapter.TerritoryTabHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ctv_tab, "field 'mTabTV'");
    target.mTabTV = finder.castView(view, R.id.ctv_tab, "field 'mTabTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TerritoryTabAdapter.TerritoryTabHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice throws
      // IllegalStateException instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabTV = null;
    }
  }
}
