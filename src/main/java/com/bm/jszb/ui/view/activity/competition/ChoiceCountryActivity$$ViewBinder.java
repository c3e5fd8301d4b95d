/*
 * Binds the list and side-bar views of a ChoiceCountryActivity into its fields, looking each up by
 * id in the given source. findRequiredView fails if the id is absent, and castView converts the
 * view to the field's type. The returned unbinder clears those same two fields and can be used
 * once.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.RecycleViewSideBar;

public class ChoiceCountryActivity$$ViewBinder<T extends ChoiceCountryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_country, "field 'mCountryRV'");
    target.mCountryRV = finder.castView(view, R.id.rv_country, "field 'mCountryRV'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.sidebar, "field 'mSideBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceCountryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call lands here and throws
      // instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCountryRV = null;
      target.mSideBar = null;
    }
  }
}
