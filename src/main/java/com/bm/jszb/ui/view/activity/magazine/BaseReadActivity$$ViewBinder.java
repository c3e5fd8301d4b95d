/*
 * Connects BaseReadActivity's title bar container and page container fields to views found by id,
 * and returns an unbinder that clears them. Both lookups are required, so a layout missing either
 * id fails during bind rather than later. No listener is attached, so unbind only nulls the two
 * fields. A second unbind throws, because the target reference is cleared after the first.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.TitleFunctionImgLinear;

public class BaseReadActivity$$ViewBinder<T extends BaseReadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    target.mTitleFunctionContainerView = finder.castView(view, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    view = finder.findRequiredView(source, R.id.fl_page_container, "field 'mPageContainerView'");
    target.mPageContainerView = finder.castView(view, R.id.fl_page_container, "field 'mPageContainerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseReadActivity> implements Unbinder {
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
      target.mTitleFunctionContainerView = null;
      target.mPageContainerView = null;
    }
  }
}
