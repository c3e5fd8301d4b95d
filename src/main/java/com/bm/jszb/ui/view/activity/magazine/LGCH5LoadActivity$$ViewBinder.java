/*
 * Binds the three views of the essay web page (title bar, progress bar, web view) into the
 * activity's fields and hands back an unbinder that clears them. bind looks up each required view
 * by id and casts it to the field's type. InnerUnbinder keeps the target until unbind runs, and a
 * second unbind call throws.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.TitleFunctionImgLinear;

public class LGCH5LoadActivity$$ViewBinder<T extends LGCH5LoadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed with each lookup and cast so that a failure can name
    // the field it was for.
    view = finder.findRequiredView(source, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    target.mTitleFunctionContainerView = finder.<TitleFunctionImgLinear>castView(view, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.<ProgressBar>castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.web, "field 'mWebView'");
    target.mWebView = finder.<WebView>castView(view, R.id.web, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LGCH5LoadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so unbinding twice is an error
      // rather than a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleFunctionContainerView = null;
      target.mProgress = null;
      target.mWebView = null;
    }
  }
}
