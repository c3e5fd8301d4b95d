/*
 * Connects a ReadLGBBannerActivity to its layout: bind looks up the title function strip, the
 * title container and the flip banner by id, casts two of them to their widget types, and writes
 * all three into the activity's fields. The returned unbinder later sets those same fields back to
 * null.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;
import com.bm.jszb.widgets.CenterFlipBGABanner;
import com.bm.jszb.widgets.TitleFunctionImgLinear;

public class ReadLGBBannerActivity$$ViewBinder<T extends ReadLGBBannerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field name is the description used when the view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    target.mTitleFunctionContainerView = (TitleFunctionImgLinear) finder.castView(view, R.id.v_title_container, "field 'mTitleFunctionContainerView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleContainerView'");
    target.mTitleContainerView = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = (CenterFlipBGABanner) finder.castView(view, R.id.banner, "field 'mBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReadLGBBannerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared afterwards, so a second call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleFunctionContainerView = null;
      target.mTitleContainerView = null;
      target.mBanner = null;
    }
  }
}
