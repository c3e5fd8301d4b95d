/*
 * Looks up five required views by id in source, stores them in the target's fields, and returns an
 * unbinder that sets those fields back to null. The id and field name passed with each lookup
 * appear in the error raised when a view is missing or has the wrong type.
 */
package com.bm.jszb.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

/**
 * Binds the title-tab views of BaseTitleTabActivity; subclasses bind their own views after these.
 */
public class BaseTitleTabActivity$$ViewBinder<T extends BaseTitleTabActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_tab_back, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.iv_title_tab_back, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.tl_title_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tl_title_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_title_tab, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_title_tab, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title_tab_right, "field 'mRightText'");
    target.mRightText = finder.castView(view, R.id.tv_title_tab_right, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.iv_title_tab_right, "field 'mRightIcon'");
    target.mRightIcon = finder.castView(view, R.id.iv_title_tab_right, "field 'mRightIcon'");
    return unbinder;
  }

  /**
   * Protected, so an extending binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseTitleTabActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mBackView = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mRightText = null;
      target.mRightIcon = null;
    }
  }
}
