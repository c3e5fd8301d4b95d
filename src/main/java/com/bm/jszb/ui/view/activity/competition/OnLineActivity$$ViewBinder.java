/*
 * Binds the online competition screen's views to OnLineActivity fields and sends clicks on the
 * refresh and demo icons to its onClick(View). bind looks up each view by id and casts it to the
 * field's type. It returns an InnerUnbinder that keeps the two clickable views so their listeners
 * can be removed later. unbind clears every bound field and both listeners, and may run only once.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bm.jszb.R;

public class OnLineActivity$$ViewBinder<T extends com.bm.jszb.ui.view.activity.competition.OnLineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that the clickable views can be stored on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted text names the field in
    // that error, so every field here must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mVP'");
    target.mVP = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mVP'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBackground'");
    target.mBackground = (ImageView) finder.castView(view, R.id.iv_bg, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'mButton'");
    target.mButton = (TextView) finder.castView(view, R.id.tv_function, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.tv_constitution, "field 'mTvGo'");
    target.mTvGo = (TextView) finder.castView(view, R.id.tv_constitution, "field 'mTvGo'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = (ImageView) finder.castView(view, R.id.iv_refresh, "field 'ivRefresh'");
    // The view is kept so that unbind can remove its click listener; the field on the target is
    // cleared separately.
    unbinder.refreshView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap triggers only
    // one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The demo icon has no field, only a click handler, so the view is stored on the unbinder and
    // nowhere else.
    view = finder.findRequiredView(source, R.id.iv_demo, "method 'onClick'");
    unbinder.demoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, along with the two views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.bm.jszb.ui.view.activity.competition.OnLineActivity> implements Unbinder {
    private T target;

    View refreshView;

    View demoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all seven fields and removes both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.mVP = null;
      target.mTabs = null;
      target.mBackground = null;
      target.mButton = null;
      target.mTvGo = null;
      target.etContent = null;
      // refreshView and demoView were set during bind, so this assumes bind finished before unbind
      // runs.
      refreshView.setOnClickListener(null);
      target.ivRefresh = null;
      demoView.setOnClickListener(null);
    }
  }
}
