/*
 * Binds the list view of a SystemPushActivity to mListView and returns an Unbinder that nulls the
 * field. The required lookup fails at bind time if lv_list_view is missing, and a second unbind
 * throws.
 */
package com.bm.jszb.ui.view.activity.message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class SystemPushActivity$$ViewBinder<T extends SystemPushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_list_view, "field 'mListView'");
    // castView checks the found view against the field's ListView type and reports the field name
    // if it does not match.
    target.mListView = finder.castView(view, R.id.lv_list_view, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemPushActivity> implements Unbinder {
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
      target.mListView = null;
    }
  }
}
