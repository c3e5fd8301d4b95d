/*
 * Connects the content text view of a system-push row to SystemPushHolder.mContentTV, and clears
 * it again. bind finds the required view R.id.tv_content in the source, casts it into the field,
 * and returns an InnerUnbinder for that holder.
 */
package com.bm.jszb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SystemPushAdapter$SystemPushHolder$$ViewBinder<T extends SystemPushAdapter.SystemPushHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTV'");
    target.mContentTV = finder.castView(view, R.id.tv_content, "field 'mContentTV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemPushAdapter.SystemPushHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind may run only once. It nulls mContentTV through the overridable unbind(target), then
     * drops the target, so a second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContentTV = null;
    }
  }
}
